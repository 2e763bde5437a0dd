// Stand-in server area: addresses, cars, partners, the oil card and car insurance.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Server.Req;
import static standin.Server.fail;
import static standin.Server.money;
import static standin.Server.o;
import static standin.Server.ok;
import static standin.Server.page;
import static standin.Server.pick;

final class Life {

    static void routes(final Server s) {
        // ---- addresses ----
        Server.Route add = r -> {
            if (s.user(r.s("us_id")) == null) return fail(10010, "请先登录");
            String err = checkAddress(s, r);
            if (err != null) return fail(1, err);
            JSONObject a = s.insert("address", "ar_id", "ar_user", r.s("us_id"), "ar_time", Server.now());
            fill(s, a, r);
            if ("1".equals(a.getString("defalut")) || s.rows("address", "ar_user", r.s("us_id")).size() == 1) makeDefault(s, a);
            return o("status", 0, "msg", "添加成功", "data", "");
        };
        s.on("/api.php/home/address/add_address", add);
        s.on("/api.php/home/address/upaddress", r -> {
            JSONObject a = myAddress(s, r);
            if (a == null) return fail(1, "地址不存在");
            String err = checkAddress(s, r);
            if (err != null) return fail(2, err);
            fill(s, a, r);
            if ("1".equals(a.getString("defalut"))) makeDefault(s, a);
            return o("status", 0, "msg", "修改成功", "data", "");
        });
        s.on("/api.php/home/address/alladdress", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject a : s.rows("address", "ar_user", r.s("us_id"))) all.add(addressRow(a));
            return ok(o("count", String.valueOf(all.size()), "address", page(all, r)));
        });
        s.on("/api.php/home/address/editaddress", r -> {
            JSONObject a = myAddress(s, r);
            return a == null ? fail(1, "地址不存在") : ok(addressRow(a));
        });
        s.on("/api.php/home/address/defalut_address", r -> {
            JSONObject a = myAddress(s, r);
            if (a == null) return fail(1, "地址不存在");
            makeDefault(s, a);
            return o("status", 0, "msg", "已设为默认地址", "data", "");
        });
        s.on("/api.php/home/address/deladdress", r -> {
            JSONObject a = myAddress(s, r);
            if (a == null) return fail(1, "地址不存在");
            s.table("address").remove(a);
            List<JSONObject> rest = s.rows("address", "ar_user", r.s("us_id"));
            if ("1".equals(a.getString("defalut")) && !rest.isEmpty()) makeDefault(s, rest.get(0));
            return o("status", 0, "msg", "已删除", "data", "");
        });

        // ---- cars ----
        s.on("/api.php/home/car/addcar", r -> {
            if (s.user(r.s("us_id")) == null) return fail(10010, "请先登录");
            String err = checkCar(s, r, null);
            if (err != null) return fail(1, err);
            JSONObject c = s.insert("car", "ca_id", "ca_user", r.s("us_id"));
            c.putAll(carFields(r, c));
            return o("status", 0, "msg", "添加成功", "data", "");
        });
        s.on("/api.php/home/car/modifycar", r -> {
            JSONObject c = s.row("car", "ca_id", r.s("ca_id"));
            if (c == null || !c.getString("ca_user").equals(r.s("us_id"))) return fail(1, "车辆不存在");
            String err = checkCar(s, r, c);
            if (err != null) return fail(2, err);
            c.putAll(carFields(r, c));
            return o("status", 0, "msg", "修改成功", "data", "");
        });
        s.on("/api.php/home/car/allcar", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : s.rows("car", "ca_user", r.s("us_id"))) all.add(carRow(c));
            return ok(o("count", String.valueOf(all.size()), "car", page(all, r)));
        });
        s.on("/api.php/home/car/onecar", r -> {
            JSONObject c = s.row("car", "ca_id", r.s("ca_id"));
            return c == null ? fail(1, "车辆不存在") : ok(carRow(c));
        });
        s.on("/api.php/home/car/delcar", r -> {
            JSONObject c = s.row("car", "ca_id", r.s("ca_id"));
            if (c == null || !c.getString("ca_user").equals(r.s("us_id"))) return fail(1, "车辆不存在");
            s.table("car").remove(c);
            return o("status", 0, "msg", "已删除", "data", "");
        });
        s.on("/api.php/homev2/car/getcarbrand", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object b : s.list("carbrands")) all.add(pick((JSONObject) b, "brand_id", "brand", "img", "initals"));
            all.sort((a, b) -> a.getString("initals").compareTo(b.getString("initals")));
            return ok(all);
        });
        s.on("/api.php/homev2/car/getcartype", r -> {
            JSONObject b = s.find("carbrands", "brand_id", r.s("brandid"));
            if (b == null) return fail(1, "品牌不存在");
            JSONArray out = new JSONArray();
            for (Object t : b.getJSONArray("types"))
                out.add(o("brand_id", b.getString("brand_id"), "cartype_id", ((JSONObject) t).getString("cartype_id"), "cartype", ((JSONObject) t).getString("cartype")));
            return ok(out);
        });
        s.on("/api.php/homev2/car/getcarname", r -> {
            JSONObject t = carType(s, r.s("cartype_id"));
            if (t == null) return fail(1, "车系不存在");
            JSONArray out = new JSONArray();
            for (Object m : t.getJSONArray("models")) {
                JSONObject row = pick((JSONObject) m, "carid", "carname", "year");
                row.put("cartype_id", t.getString("cartype_id"));
                out.add(row);
            }
            return ok(out);
        });

        // ---- partners ----
        s.on("/api.php/home/partner/applypartner", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            if (r.s("realname").isEmpty() || !r.s("mobile").matches("1\\d{10}") || r.s("alipay").isEmpty()) return fail(1, "请填写完整的申请信息");
            if (s.row("partner", "par_user", u.getString("id")) != null) return fail(2, "您已提交过申请");
            s.insert("partner", "par_id", "par_user", u.getString("id"), "par_name", r.s("realname"), "par_mobile", r.s("mobile"),
                    "par_alipay", r.s("alipay"), "province", r.s("province"), "city", r.s("city"), "town", r.s("town"), "street", r.s("street"),
                    "par_time", Server.now());
            u.put("partner_state", "2");
            return o("status", 0, "msg", "申请已提交，请等待审核", "data", "");
        });
        s.on("/api.php/home/partner/allpartner", r -> {
            JSONObject p = s.row("partner", "par_user", r.s("us_id"));
            if (p == null) return fail(1, "您还不是合伙人");
            List<JSONObject> shops = new ArrayList<>();
            for (JSONObject c : partnerShops(s, p)) shops.add(pick(Shop.shopRow(s, c, r), "area", "co_id", "co_img", "co_name", "co_score", "distance"));
            return ok(o("commission", money(commissionTotal(s, p)), "partner", page(shops, r)));
        });
        s.on("/api.php/home/partner/commissionlist", r -> {
            JSONObject p = s.row("partner", "par_user", r.s("us_id"));
            if (p == null) return fail(1, "您还不是合伙人");
            List<JSONObject> all = commissions(s, p);
            return ok(o("count", String.valueOf(all.size()), "commission", page(all, r)));
        });

        // ---- oil card ----
        Server.Route card = r -> {
            JSONObject u = s.user(r.s("us_id"));
            return u == null ? fail(10010, "请先登录") : ok(o("us_name", u.getString("username"), "us_money", u.getString("us_money"), "us_card", u.getString("us_card")));
        };
        s.on("/api.php/home/gas/getgas", card);
        s.on("/api.php/home/gas/checkgas", card);
        s.on("/api.php/home/gas/gasamountlist_new", r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.list("gasamounts")) {
                JSONObject g = (JSONObject) o;
                JSONObject row = pick(g, "gl_id", "img_url", "original_price", "selling_price");
                row.put("isSelectd", false);
                JSONArray gifts = new JSONArray();
                for (Object id : g.getJSONArray("gifts")) gifts.add(s.find("cards", "id", (String) id).clone()); // a card repeated as one object would go out as a $ref
                row.put("gift_package", gifts);
                out.add(row);
            }
            return ok(out);
        });
        s.on("/app_bx/get_oil_list.do", r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.list("oilplans")) {
                JSONObject p = ((JSONObject) o).clone();
                p.put("isSelectd", false);
                out.add(p);
            }
            return o("code", 0, "msg", "ok", "datas", out);
        });
        s.on("/api.php/home/pay/getgasorder", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            if (!u.getString("us_card").equals(r.s("gas_no"))) return fail(1, "油卡卡号有误");
            JSONObject g = s.find("gasamounts", "gl_id", r.s("moneyid"));
            if (g == null) return fail(2, "请选择充值金额");
            JSONObject order = s.insert("gasorder", "go_id", "us_id", u.getString("id"), "sn", "G" + System.currentTimeMillis() + s.next("sn"),
                    "gl_id", g.getString("gl_id"), "money", g.getString("selling_price"), "paytype", r.s("paytype"), "state", "10", "time", Server.now());
            return Shop.payReply(s, r.s("paytype"), order.getString("sn"), order.getDoubleValue("money"), "油卡充值" + g.getString("original_price") + "元");
        });
        // Alipay's notice to the notify_url of the order string once paid: a recharge credits the card with its face value and gives its package's cards.
        s.on("/api.php/home/pay/notify", r -> {
            JSONObject order = s.row("gasorder", "sn", r.s("out_trade_no"));
            if (order == null) return Shop.notified(s, r); // goods orders and bills
            if (!"TRADE_SUCCESS".equals(r.s("trade_status")) || r.d("total_fee", -1) != order.getDoubleValue("money")) return "fail";
            if ("10".equals(order.getString("state"))) {
                order.put("state", "20");
                JSONObject u = s.user(order.getString("us_id"));
                JSONObject g = s.find("gasamounts", "gl_id", order.getString("gl_id"));
                double face = g.getDoubleValue("original_price");
                u.put("us_money", money(u.getDoubleValue("us_money") + face));
                s.insert("gaslog", "ga_id", "us_id", u.getString("id"), "ga_money", money(face), "co_name", "油卡充值", "ga_date", Server.now(), "us_money", u.getString("us_money"));
                for (Object id : g.getJSONArray("gifts")) Shop.giveCard(s, u.getString("id"), (String) id);
            }
            return "success";
        });
        s.on("/api.php/home/gas/scan", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            if (!u.getString("us_card").equals(r.s("us_card"))) return fail(1, "油卡卡号有误");
            double m = r.d("money", 0), left = u.getDoubleValue("us_money");
            if (m <= 0) return fail(2, "请输入正确金额");
            if (m > left) return fail(3, "油卡余额不足");
            JSONObject shop = s.find("shops", "co_id", r.s("co_id"));
            u.put("us_money", money(left - m));
            s.insert("gaslog", "ga_id", "us_id", u.getString("id"), "ga_money", money(-m), "co_name", shop == null ? r.s("co_name") : shop.getString("co_name"),
                    "ga_date", Server.now(), "us_money", u.getString("us_money"));
            return o("status", 0, "msg", "支付成功", "data", o("us_money", u.getString("us_money")));
        });
        s.on("/api.php/home/gas/allgaslog", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : s.rows("gaslog", "us_id", r.s("us_id"))) all.add(pick(g, "ga_money", "co_name", "ga_date", "us_money"));
            return ok(page(all, r));
        });

        // ---- insurance applications ----
        s.on("/api.php/home/insurance/allassurer", r -> ok(s.list("assurers")));
        s.on("/api.php/home/insurance/applyins", r -> {
            if (s.user(r.s("us_id")) == null) return fail(10010, "请先登录");
            if (r.s("realname").isEmpty() || !r.s("call").matches("1\\d{10}")) return fail(1, "请填写姓名和正确的手机号");
            if (s.find("assurers", "as_name", r.s("assurer")) == null && s.find("assurers", "as_id", r.s("assurer")) == null) return fail(2, "请选择保险公司");
            s.insert("applyins", "ai_id", "us_id", r.s("us_id"), "assurer", r.s("assurer"), "vol", r.s("vol"), "call", r.s("call"), "partner", r.s("partner"),
                    "policy", r.s("policy"), "price", r.s("price"), "realname", r.s("realname"), "type", r.s("type"), "time", Server.now());
            return o("status", 0, "msg", "提交成功，稍后会有专员联系您", "data", "");
        });

        Insurance.routes(s);
    }

    // ---- addresses ----

    private static String checkAddress(Server s, Req r) {
        if (r.s("realname").isEmpty()) return "请填写收货人";
        if (!r.s("mobile").matches("1\\d{10}")) return "请填写正确的手机号";
        if (r.s("address").isEmpty()) return "请填写详细地址";
        if (Account.region(s.list("regions"), r.s("province")) == null) return "请选择所在地区";
        return null;
    }

    private static void fill(Server s, JSONObject a, Req r) {
        a.putAll(o("ar_realname", r.s("realname"), "ar_sex", r.s("sex"), "ar_mobile", r.s("mobile"), "ar_province", r.s("province"),
                "ar_city", r.s("city"), "ar_town", r.s("town"), "ar_street", r.s("street"), "ar_address", r.s("address"),
                "province_name", Account.regionName(s, r.s("province")), "city_name", Account.regionName(s, r.s("city")),
                "town_name", Account.regionName(s, r.s("town")), "street_name", Account.regionName(s, r.s("street")),
                "defalut", "1".equals(r.s("defalut")) ? "1" : "0"));
    }

    private static JSONObject myAddress(Server s, Req r) {
        JSONObject a = s.row("address", "ar_id", r.s("ar_id"));
        return a != null && a.getString("ar_user").equals(r.s("us_id")) ? a : null;
    }

    private static void makeDefault(Server s, JSONObject a) {
        for (JSONObject o : s.rows("address", "ar_user", a.getString("ar_user"))) o.put("defalut", "0");
        a.put("defalut", "1");
    }

    private static JSONObject addressRow(JSONObject a) {
        return pick(a, "ar_id", "ar_user", "ar_realname", "ar_sex", "ar_mobile", "ar_province", "ar_city", "ar_town", "province_name",
                "city_name", "town_name", "ar_address", "ar_time", "defalut");
    }

    /** The user's default address for an order ({ar_id, ar_realname, ar_mobile, ar_address}, blank when there is none). */
    static JSONObject defaultAddress(Server s, String usId) {
        for (JSONObject a : s.rows("address", "ar_user", usId))
            if ("1".equals(a.getString("defalut")))
                return o("ar_id", a.getString("ar_id"), "ar_realname", a.getString("ar_realname"), "ar_mobile", a.getString("ar_mobile"), "ar_address", fullAddress(s, a));
        return o("ar_id", "", "ar_realname", "", "ar_mobile", "", "ar_address", "");
    }

    static String fullAddress(Server s, JSONObject a) {
        String city = a.getString("city_name").equals(a.getString("province_name")) ? "" : a.getString("city_name");
        return a.getString("province_name") + city + a.getString("town_name") + a.getString("street_name") + a.getString("ar_address");
    }

    // ---- cars ----

    private static String checkCar(Server s, Req r, JSONObject self) {
        if (r.s("ca_number").length() < 5) return "请填写正确的车牌号";
        for (JSONObject c : s.rows("car", "ca_user", r.s("us_id")))
            if (c != self && c.getString("ca_number").equals(r.s("ca_number"))) return "该车辆已添加";
        return null;
    }

    /** The car's fields from the form; the dates come as seconds, and 0 (not picked) keeps the date the car has. */
    private static JSONObject carFields(Req r, JSONObject car) {
        JSONObject f = o("ca_number", r.s("ca_number"), "ca_brand", r.s("ca_brand"), "ca_model", r.s("ca_model"), "ca_km", r.s("ca_km"), "ca_realname", r.s("ca_realname"));
        for (String k : CAR_DATES) f.put(k, r.i(k, 0) > 0 ? r.s(k) : car.getString(k) == null ? "0" : car.getString(k));
        return f;
    }

    private static final String[] CAR_DATES = {"ca_inspect", "ca_buy", "ca_lube"};

    /** A car as the app shows it, its dates as yyyy-MM-dd ("" when none). */
    private static JSONObject carRow(JSONObject c) {
        JSONObject row = pick(c, "ca_id", "ca_number", "ca_brand", "ca_model", "ca_inspect", "ca_buy", "ca_lube", "ca_km", "ca_realname");
        for (String k : CAR_DATES)
            row.put(k, c.getLongValue(k) > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(c.getLongValue(k) * 1000)) : "");
        return row;
    }

    static JSONObject carType(Server s, String id) {
        for (Object b : s.list("carbrands"))
            for (Object t : ((JSONObject) b).getJSONArray("types"))
                if (((JSONObject) t).getString("cartype_id").equals(id)) return (JSONObject) t;
        return null;
    }

    // ---- partners: the shops of the partner's district, and a share of their paid pay-at-shop orders ----

    private static List<JSONObject> partnerShops(Server s, JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("shops")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("town").equals(p.getString("town")) || (p.getString("town").isEmpty() && c.getString("city").equals(Account.regionName(s, p.getString("city")))))
                out.add(c);
        }
        return out;
    }

    private static List<JSONObject> commissions(Server s, JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        double balance = 0, rate = s.cat.getDoubleValue("commission_rate");
        for (JSONObject c : partnerShops(s, p))
            for (JSONObject m : s.rows("maidan", "md_company", c.getString("co_id")))
                if ("20".equals(m.getString("md_order_state")) && m.getString("md_finnshed_time").compareTo(p.getString("par_time")) >= 0) {
                    double got = m.getDoubleValue("md_total") * rate;
                    balance += got;
                    out.add(o("com_company", c.getString("co_name"), "com_money", money(got), "com_balance", money(balance), "com_time", m.getString("md_finnshed_time")));
                }
        return out;
    }

    private static double commissionTotal(Server s, JSONObject p) {
        double sum = 0;
        for (JSONObject c : commissions(s, p)) sum += Double.parseDouble(c.getString("com_money"));
        return sum;
    }

    static JSONArray jsonList(String text) {
        try {
            Object o = JSON.parse(text);
            if (o instanceof JSONArray) return (JSONArray) o;
            JSONArray a = new JSONArray();
            if (o instanceof JSONObject) a.add(o);
            return a;
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }
}
