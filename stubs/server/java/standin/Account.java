// Stand-in server area: the start (update check), home page, cities and regions, and the user account.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Server.fail;
import static standin.Server.o;
import static standin.Server.ok;
import static standin.Server.page;
import static standin.Server.pick;

final class Account {

    static void routes(final Server s) {
        // ---- start and home page ----
        s.on("/api.php/homev2/user/isupdate", r -> {
            JSONObject app = s.cat.getJSONObject("app");
            boolean need = compareVersions(r.s("version"), app.getString("version")) < 0;
            return o("status", "0", "msg", "ok", "data",
                    o("need", need ? "1" : "0", "must", need ? app.getString("must") : "0", "text", app.getString("text")));
        });
        // the distribution service (Pgyer): the latest build, whose version code is what follows "1." in app.version
        s.on("/pgyer/app/latest", r -> {
            JSONObject app = s.cat.getJSONObject("app");
            String v = app.getString("version");
            return o("versionCode", num(v.substring(v.indexOf('.') + 1)), "downloadURL", app.getString("url"));
        });
        s.on("/api.php/home/index/ad_new", r -> {
            JSONArray out = new JSONArray();
            for (Object a : s.list("ads")) {
                JSONObject ad = (JSONObject) a;
                if (ad.getString("city").isEmpty() || sameCity(ad.getString("city"), r.s("city")))
                    out.add(pick(ad, "ad_id", "ad_imgurl", "ad_company"));
            }
            return ok(out);
        });
        s.on("/api.php/home/index/popUp", r -> {
            JSONObject p = s.cat.getJSONObject("popup");
            return p == null ? o("status", "1", "msg", "暂无活动") : o("status", "0", "msg", "ok", "data", p);
        });
        s.on("/hcwy_bx/get_share_url.do", r -> o("code", "0", "msg", s.cat.getString("share_url")));
        s.on("/insurance/is_show.do", r -> String.valueOf(s.cat.getBooleanValue("insurance_show")));
        s.on("/api.php/home/user/contact", r -> ok(s.cat.getJSONObject("contact")));

        // ---- cities and regions ----
        s.on("/api.php/home/city/getcity", r -> {
            JSONArray history = new JSONArray(), citylist = new JSONArray(), hot = new JSONArray();
            for (JSONObject h : s.rows("cityhistory", "imei", r.s("imei"))) history.add(cityRow(s, h.getString("city")));
            for (JSONObject c : cities(s))
                citylist.add(o("id", c.getString("id"), "ci_id", c.getString("id"), "ci_name", c.getString("name"), "pingYing", c.getString("pinyin")));
            for (Object name : s.cat.getJSONArray("hotcity")) hot.add(cityRow(s, (String) name));
            return ok(o("cityhistory", history, "citylist", citylist, "hotcity", hot));
        });
        s.on("/api.php/home/city/addcityhistory", r -> {
            if (r.s("city").isEmpty()) return fail(1, "城市不能为空");
            for (JSONObject h : s.rows("cityhistory", "imei", r.s("imei")))
                if (h.getString("city").equals(r.s("city"))) s.table("cityhistory").remove(h);
            s.table("cityhistory").add(o("imei", r.s("imei"), "city", r.s("city")));
            return ok("");
        });
        s.on("/api.php/home/city/delcityhistory", r -> {
            for (JSONObject h : s.rows("cityhistory", "imei", r.s("imei")))
                if (r.s("city").isEmpty() || h.getString("city").equals(r.s("city"))) s.table("cityhistory").remove(h);
            return ok("");
        });
        s.on("/api.php/homev2/address/getprovince", r -> ok(nodes(s.list("regions"))));
        s.on("/api.php/homev2/address/findprovince", r -> ok(nodes(s.list("regions"))));
        s.on("/api.php/homev2/address/getcity_id", r -> ok(children(s, r.s("provinceid"))));
        s.on("/api.php/homev2/address/getcounty_id", r -> ok(children(s, r.s("cityid"))));
        s.on("/api.php/homev2/address/gettown_id", r -> ok(children(s, r.s("countyid"))));
        s.on("/api.php/homev2/address/findcity", r -> ok(children(s, r.s("pid"))));
        s.on("/api.php/home/address/findtarea", r -> ok(children(s, r.s("pid"))));
        s.on("/api.php/home/city/findtown_new", r -> {
            JSONObject city = city(s, r.s("city"));
            return city == null ? fail(1, "没有该城市") : ok(nodes(city.getJSONArray("children")));
        });
        s.on("/hcwy_bx/get_citycode.do", r -> {
            List<JSONObject> all = cities(s);
            all.sort((a, b) -> a.getString("pinyin").compareTo(b.getString("pinyin")));
            JSONArray out = new JSONArray();
            for (JSONObject c : all)
                if (r.s("body").isEmpty() || r.s("body").equalsIgnoreCase(c.getString("plate")))
                    out.add(o("city", c.getString("name"), "code", c.getString("code"), "level", c.getString("pinyin").substring(0, 1).toUpperCase()));
            return out.isEmpty() ? o("code", "1", "msg", "没有该车牌对应的城市") : o("code", "0", "msg", "处理成功", "citys", out);
        });

        // ---- account ----
        s.on("/api.php/home/user/verify", r -> {
            String phone = r.s("user");
            if (!phone.matches("1\\d{10}")) return o("status", "10001", "msg", "手机号格式不正确");
            boolean known = s.row("users", "phone", phone) != null;
            if ("1".equals(r.s("type")) && !known) return o("status", "10014", "msg", "该手机号尚未注册");
            if (!"1".equals(r.s("type")) && known) return o("status", "10016", "msg", "该手机号已注册");
            s.codes.put(phone, s.randomDigits(6));
            // no SMS gateway: the code goes to the console
            System.out.println("verify code for " + phone + ": " + s.codes.get(phone));
            return o("status", "0", "msg", "验证码已发送");
        });
        s.on("/api.php/home/user/register", r -> {
            String phone = r.s("user");
            if (s.row("users", "phone", phone) != null) return fail(10016, "该手机号已注册");
            if (!r.s("code").equals(s.codes.get(phone))) return fail(10015, "验证码错误");
            if (r.s("pass").isEmpty()) return fail(10002, "密码不能为空");
            s.codes.remove(phone);
            JSONObject u = s.insert("users", "id", "phone", phone, "pass", r.s("pass"), "username", phone, "headerimg", "",
                    "sex", "1", "birthday", "", "points", "0", "partner_state", "0",
                    "us_card", "9" + phone.substring(1), "us_money", "0.00", "created", Server.now());
            s.points(u, s.cat.getIntValue("points_on_register"), "注册赠送");
            s.message(u.getString("id"), "欢迎注册，已赠送" + s.cat.getIntValue("points_on_register") + "积分和新人礼包");
            for (Object v : s.list("vouchers_on_register")) Shop.giveVoucher(s, u.getString("id"), (String) v);
            for (Object c : s.list("cards_on_register")) Shop.giveCard(s, u.getString("id"), (String) c);
            return ok("");
        });
        s.on("/api.php/home/user/login", r -> {
            JSONObject u = s.row("users", "phone", r.s("user"));
            if (u == null) return Server.failData(10010, "用户不存在");
            if (!u.getString("pass").equals(r.s("pass"))) return Server.failData(10011, "密码错误");
            u.put("online", "1");
            u.put("registration_id", r.s("registration_id"));
            return ok(loginData(s, u));
        });
        s.on("/api.php/sellerv2/user/logout", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "用户不存在");
            u.put("online", "0");
            return ok("");
        });
        s.on("/api.php/home/user/forget", r -> {
            JSONObject u = s.row("users", "phone", r.s("user"));
            if (u == null) return fail(10014, "该手机号尚未注册");
            if (!r.s("code").equals(s.codes.get(r.s("user")))) return fail(10015, "验证码错误或已过期");
            s.codes.remove(r.s("user"));
            u.put("pass", r.s("pass"));
            return ok("");
        });
        s.on("/api.php/home/user/uppassword", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "用户不存在");
            if (!u.getString("pass").equals(r.s("oldpass"))) return fail(10011, "原密码错误");
            u.put("pass", r.s("newpass"));
            return ok("");
        });
        s.on("/api.php/home/user/setmobile", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "用户不存在");
            if (s.row("users", "phone", r.s("mobile")) != null) return fail(10016, "该手机号已注册");
            if (!r.s("code").equals(s.codes.get(r.s("mobile")))) return fail(10015, "验证码错误");
            u.put("phone", r.s("mobile"));
            return ok("");
        });
        s.on("/api.php/home/user/user_safe", r -> {
            JSONObject u = s.user(r.s("us_id"));
            return u == null ? fail(10010, "用户不存在") : ok(o("mobile", u.getString("phone"), "password", "1"));
        });
        s.on("/api.php/home/user/upuserinfo", r -> {
            JSONObject u = s.user(r.s("id"));
            if (u == null) return fail(10010, "用户不存在");
            if (r.s("nickname").isEmpty()) return fail(10003, "昵称不能为空");
            u.put("username", r.s("nickname"));
            u.put("sex", r.s("sex"));
            u.put("birthday", r.s("birthday"));
            String img = r.s("headerimg");
            if (img.startsWith(Shop.UPLOADS)) img = img.substring(Shop.UPLOADS.length());
            if (s.uploads.containsKey(img)) u.put("headerimg", img);   // only an image uploaded here (not a path on the phone)
            return o("status", 0, "msg", "更新成功", "data", "");
        });
        s.on("/api.php/home/user/setheaderimg", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "用户不存在");
            if (r.files.isEmpty()) return fail(10004, "请选择图片");
            String name = "head/" + u.getString("id") + "_" + s.next("upload") + ".png";
            s.uploads.put(name, r.files.values().iterator().next().bytes);
            u.put("headerimg", name);
            return ok(o("headerimg", name));
        });
        s.on("/api.php/home/user/pvcs", r -> {
            JSONObject u = s.user(r.s("user"));
            if (u == null) return fail(10010, "用户不存在");
            JSONObject d = loginData(s, u);
            return ok(o("collect", d.get("collect"), "message", d.get("message"), "points", d.get("points"),
                    "partner", "1".equals(u.getString("partner_state")) ? 1 : 0, "voucherlist", d.get("vol")));
        });
        s.on("/api.php/home/user/get_user_upoint", r -> {
            JSONObject u = s.user(r.s("id"));
            return u == null ? fail(10010, "用户不存在") : ok(o("points", u.getString("points")));
        });
        s.on("/api.php/home/user/user_shoplog", r -> {
            List<JSONObject> all = s.rows("upoint", "up_user", r.s("id"));
            JSONArray out = new JSONArray();
            for (JSONObject j : page(all, r)) out.add(pick(j, "up_id", "up_date", "up_int", "up_itme"));
            return ok(o("count", String.valueOf(all.size()), "upoint", out));
        });
        s.on("/api.php/home/user/sysmessage", r -> {
            List<JSONObject> all = s.rows("message", "sy_user", r.s("user"));
            JSONArray out = new JSONArray();
            for (JSONObject j : page(all, r)) out.add(pick(j, "sy_id", "sy_content", "sy_time", "sy_state", "sy_user"));
            return ok(o("count", all.size(), "message", out));
        });
        s.on("/api.php/home/user/messagestatee", r -> {
            JSONObject m = s.row("message", "sy_id", r.s("sy_id"));
            if (m == null || !m.getString("sy_user").equals(r.s("us_id"))) return fail(1, "消息不存在");
            m.put("sy_state", "1");
            return ok("");
        });
        s.on("/api.php/home/suggestion/addsuggestion", r -> {
            if (r.s("su_content").isEmpty()) return fail(1, "内容不能为空");
            s.insert("suggestion", "su_id", "su_user", r.s("us_id"), "su_title", r.s("su_title"), "su_content", r.s("su_content"),
                    "su_mobile", r.s("su_mobile"), "su_time", Server.now());
            return ok("");
        });
    }

    /** The login reply's data, which the app keeps as the current user. */
    static JSONObject loginData(Server s, JSONObject u) {
        String id = u.getString("id");
        int unread = 0, vol = 0;
        for (JSONObject m : s.rows("message", "sy_user", id)) if ("0".equals(m.getString("sy_state"))) unread++;
        for (JSONObject v : s.rows("vol", "vol_user", id)) if ("0".equals(v.getString("vol_void"))) vol++;
        JSONObject d = o("id", id, "username", u.getString("username"), "headerimg", u.getString("headerimg"),
                "collect", String.valueOf(s.rows("collect", "col_user", id).size()), "partner_state", u.getString("partner_state"),
                "sex", u.getString("sex"), "birthday", u.getString("birthday"), "points", u.getString("points"),
                "vol", String.valueOf(vol), "gas", o("us_card", u.getString("us_card"), "us_money", u.getString("us_money")),
                "message", String.valueOf(unread));
        JSONObject p = s.row("partner", "par_user", id);
        if (p != null) d.put("partner", pick(p, "par_id", "par_name", "par_mobile", "par_user", "par_alipay"));
        return d;
    }

    /** -1, 0 or 1 comparing dotted version numbers part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "昆明", "昆明市" and "昆明市五华区" all name the same city. */
    static boolean sameCity(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    /** [{ci_id, ci_name}] of these region nodes. */
    static JSONArray nodes(JSONArray list) {
        JSONArray out = new JSONArray();
        if (list != null) for (Object n : list) out.add(o("ci_id", ((JSONObject) n).getString("id"), "ci_name", ((JSONObject) n).getString("name")));
        return out;
    }

    static JSONArray children(Server s, String id) {
        JSONObject n = region(s.list("regions"), id);
        return nodes(n == null ? null : n.getJSONArray("children"));
    }

    static JSONObject region(JSONArray list, String id) {
        if (list == null) return null;
        for (Object o : list) {
            JSONObject n = (JSONObject) o;
            if (n.getString("id").equals(id)) return n;
            JSONObject in = region(n.getJSONArray("children"), id);
            if (in != null) return in;
        }
        return null;
    }

    static String regionName(Server s, String id) {
        JSONObject n = region(s.list("regions"), id);
        return n == null ? "" : n.getString("name");
    }

    /** The cities: the nodes that carry a city code (a municipality is its own city). */
    static List<JSONObject> cities(Server s) {
        List<JSONObject> out = new ArrayList<>();
        for (Object p : s.list("regions")) {
            JSONObject prov = (JSONObject) p;
            if (prov.containsKey("code")) out.add(prov);
            else for (Object c : prov.getJSONArray("children")) out.add((JSONObject) c);
        }
        return out;
    }

    static JSONObject city(Server s, String name) {
        for (JSONObject c : cities(s)) if (sameCity(c.getString("name"), name)) return c;
        return null;
    }

    private static JSONObject cityRow(Server s, String name) {
        JSONObject c = city(s, name);
        return o("ci_id", c == null ? "" : c.getString("id"), "ci_name", name);
    }
}
