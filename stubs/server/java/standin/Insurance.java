// Stand-in server area: the car-insurance platform (/hcwy_bx/*.do, /app_bx/*.do): vehicle look-up, quotes, gifts, orders, the cashier page and its paid notice.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Server.Req;
import static standin.Server.money;
import static standin.Server.o;
import static standin.Server.page;
import static standin.Server.pick;

final class Insurance {

    static void routes(final Server s) {
        s.on("/hcwy_bx/A01.do", r -> {
            JSONObject v = s.find("vehicles", "licenseNo", r.s("licenseNo").toUpperCase());
            if (v == null) return reply(r, "F", "未查询到该车辆信息，请核对车牌号", null);
            if (!v.getString("ownerName").equals(r.s("ownerName"))) return reply(r, "F", "车主姓名与车牌号不符", null);
            JSONObject q = quote(s, r);
            q.put("us_id", r.s("us_id"));
            q.put("cityCode", r.s("cityCode"));
            q.put("mobile", r.s("mobile"));
            q.put("vehicle", v);
            return reply(r, "S", "", pick(v, "seatCount", "registerDate", "specialCarFlag", "vehicleFrameNo", "ownerName", "specialCarDate", "ownerIdNo", "vehicleModelName", "engineNo"));
        });
        s.on("/hcwy_bx/B01.do", r -> {
            List<JSONObject> all = new ArrayList<>();
            String name = r.s("vehicleModelName");
            if ("0".equals(name)) {
                // the first look-up: the models of the vehicle registered under this frame number
                JSONObject v = s.find("vehicles", "vehicleFrameNo", r.s("vehicleFrameNo").toUpperCase());
                name = v == null ? "" : v.getString("vehicleModelName");
            }
            for (Object o : s.list("vehicle_models"))
                if (name.isEmpty() || ((JSONObject) o).getString("carDesc").contains(name) || ((JSONObject) o).getString("brandName").contains(name)) all.add((JSONObject) o);
            int per = Math.max(1, r.i("curCount", 10));
            Req paging = new Req();
            paging.p.put("page", r.s("curPage"));
            paging.p.put("pagenum", String.valueOf(per));
            JSONObject out = reply(r, "S", "", o("totalPage", String.valueOf((all.size() + per - 1) / per), "vehicleList", page(all, paging)));
            if (all.isEmpty()) return reply(r, "F", "未找到匹配的车型", null);
            return out;
        });
        s.on("/hcwy_bx/A02.do", r -> {
            if (r.s("vehicleFrameNo").isEmpty() || r.s("engineNo").isEmpty() || r.s("registerDate").isEmpty()) return reply(r, "F", "请填写完整的车辆信息", null);
            JSONObject q = quote(s, r);
            JSONObject v = s.find("vehicles", "vehicleFrameNo", r.s("vehicleFrameNo"));
            JSONObject vehicle = pick(new JSONObject(new java.util.HashMap<String, Object>(r.p)),
                    "licenseNo", "ownerName", "ownerIdNo", "vehicleFrameNo", "engineNo", "registerDate", "seatCount", "vehicleModelName", "specialCarFlag", "specialCarDate");
            vehicle.put("vehicleModelName", r.s("vehicleModelNameDetail").isEmpty() ? r.s("vehicleModelName") : r.s("vehicleModelNameDetail"));
            vehicle.put("price", v == null ? s.cat.getString("default_car_price") : v.getString("price"));
            q.put("vehicle", vehicle);
            q.put("us_id", r.s("us_id"));
            q.put("referee_user_id", r.s("referee_user_id"));
            if (q.getString("carinfoid") == null)
                q.put("carinfoid", String.valueOf(s.next("carinfo")));
            JSONArray kinds = new JSONArray();
            for (Object o : s.list("insurance_kinds")) {
                JSONObject k = (JSONObject) o;
                kinds.add(o("kindCode", k.getString("kindCode"), "insureFlag", "1", "amount", defaultAmount(k, vehicle), "deductibleFlag", "1"));
            }
            q.put("kind", priced(s, q, kinds));
            q.put("insurance", risks(s, q, true, true));
            return reply(r, "S", "", body(s, q));
        });
        s.on("/hcwy_bx/A03.do", r -> {
            JSONObject q = s.row("quote", "msgId", r.s("msgId"));
            if (q == null || q.get("kind") == null) return reply(r, "F", "请先报价", null);
            JSONArray chosen = Life.jsonList(r.s("kind"));
            JSONArray risks = Life.jsonList(r.s("insurance"));
            boolean bz = risks.isEmpty(), bs = risks.isEmpty();
            for (Object o : risks) {
                bz |= "BZ".equals(((JSONObject) o).getString("riskCode"));
                bs |= "BS".equals(((JSONObject) o).getString("riskCode"));
            }
            if (!chosen.isEmpty()) q.put("kind", priced(s, q, chosen));
            JSONObject person = (JSONObject) JSON.parse(r.s("person").isEmpty() ? "{}" : r.s("person"));
            if (person != null && !person.isEmpty()) q.put("person", person);
            q.put("insurance", risks(s, q, bz, bs));
            return reply(r, "S", "", body(s, q));
        });
        s.on("/hcwy_bx/A04.do", r -> {
            JSONObject q = s.row("quote", "msgId", r.s("msgId"));
            if (q == null || q.get("insurance") == null) return reply(r, "F", "请先报价", null);
            JSONObject b = body(s, q);
            return reply(r, "S", "", o("sumPremium", b.getString("sumPremium"), "integral", b.getString("integral"), "couponsMax", "0",
                    "engage", s.cat.getString("insurance_engage"), "insurance", q.getJSONArray("insurance"),
                    "singleIntegralDisplay", "1", "addIntegralDisplay", "0", "singleIntegralFlowerDisplay", "0", "addIntegralFlowerDisplay", "0"));
        });
        s.on("/hcwy_bx/A05.do", r -> {
            JSONObject q = s.row("quote", "msgId", r.s("msgId"));
            if (q == null || q.get("insurance") == null) return reply(r, "F", "请先报价", null);
            JSONObject person = (JSONObject) JSON.parse(r.s("person").isEmpty() ? "{}" : r.s("person"));
            if (person == null || isBlank(person, "insureName") || isBlank(person, "insuredName") || isBlank(person, "recipientName")) return reply(r, "F", "请填写投保人、被保人和收件人信息", null);
            q.put("person", person);
            String sn = "I" + System.currentTimeMillis() + s.next("sn");
            String payUrl = "http://203.0.113.10:8080/hcwy_bx/pay.do?ordersn=" + sn;
            JSONArray beans = order(s, q, sn, r.s("us_id"), "0", payUrl, r.s("discount")).getJSONArray("insuranceBeans");
            JSONArray proposal = new JSONArray();
            for (Object o : beans) proposal.add(o("riskCode", ((JSONObject) o).getString("riskCode"), "proposalNo", ((JSONObject) o).getString("riskCode") + sn, "lastPolicyNo", ""));
            return reply(r, "S", "", o("payUrl", payUrl, "isCollectCode", "0", "payType", "1", "proposal", proposal));
        });
        // the insurer's cashier, a payment service that can't be had: a plain page naming the order and its amount, which takes no payment
        s.on("/hcwy_bx/pay.do", r -> {
            JSONObject j = s.row("insureorder", "ordersn", r.s("ordersn"));
            return j == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>保险收银台</title></head><body><p>订单号：" + j.getString("ordersn")
                    + "</p><p>应付金额：￥" + j.getString("sumPremium") + "</p><p>" + ("1".equals(j.getString("payStatus")) ? "已支付" : "收银台暂不可用，未付款") + "</p></body></html>";
        });
        // the cashier's notice that an order was paid, which only tests send
        s.on("/hcwy_bx/notify.do", r -> {
            JSONObject j = s.row("insureorder", "ordersn", r.s("ordersn"));
            if (j == null || r.d("amount", -1) != j.getDoubleValue("sumPremium")) return "fail";
            if ("0".equals(j.getString("payStatus"))) {
                j.put("payStatus", "1");
                j.put("payTime", Server.now());
            }
            return "success";
        });
        s.on("/hcwy_bx/B02.do", r -> {
            JSONObject q = s.row("quote", "msgId", r.s("msgId"));
            if (q == null || q.get("insurance") == null || !r.s("us_id").equals(q.getString("us_id"))) return reply(r, "F", "请先报价", null);
            JSONObject person = q.getJSONObject("person");
            if (person == null) { // until the order names them, the owner is both applicant and insured
                JSONObject v = q.getJSONObject("vehicle");
                person = o("insureName", v.getString("ownerName"), "insureIdNo", v.getString("ownerIdNo"), "insureTel", q.getString("mobile"),
                        "insuredName", v.getString("ownerName"), "insuredIdNo", v.getString("ownerIdNo"), "insuredTel", q.getString("mobile"));
            }
            return reply(r, "S", "", o("person", person, "sumPremium", body(s, q).getString("sumPremium")));
        });
        s.on("/hcwy_bx/get_car_id.do", r -> {
            for (Object o : s.list("vehicles")) {
                JSONObject v = (JSONObject) o;
                if (!v.getString("vehicleFrameNo").equalsIgnoreCase(r.s("vin_number"))) continue;
                for (Object b : s.list("carbrands"))
                    for (Object t : ((JSONObject) b).getJSONArray("types"))
                        for (Object m : ((JSONObject) t).getJSONArray("models"))
                            if (((JSONObject) m).getString("carid").equals(v.getString("carid"))) {
                                JSONObject brand = (JSONObject) b, type = (JSONObject) t;
                                JSONArray datas = new JSONArray();
                                datas.add(o("carid", type.getString("cartype_id"), "brand_id", brand.getString("brand_id"), "cartype_id", type.getString("cartype_id"),
                                        "brand", brand.getString("brand"), "cartype", type.getString("cartype"), "carname", "", "type_car", "0"));
                                datas.add(o("carid", ((JSONObject) m).getString("carid"), "brand_id", brand.getString("brand_id"), "cartype_id", type.getString("cartype_id"),
                                        "brand", brand.getString("brand"), "cartype", type.getString("cartype"), "carname", ((JSONObject) m).getString("carname"), "type_car", "1"));
                                return o("code", 0, "msg", "ok", "datas", datas);
                            }
            }
            return o("code", 1, "msg", "未识别的车架号");
        });
        s.on("/hcwy_bx/get_discount.do", r -> {
            JSONObject model = model(s, r.s("car_id"));
            double bs = number(r.s("bs_price"));
            JSONArray converts = new JSONArray();
            for (Object o : s.list("insurance_gifts")) {
                JSONObject g = ((JSONObject) o).clone();
                int max = (int) Math.floor(bs * g.getDoubleValue("share") / 100.0 / g.getDoubleValue("unit"));
                g.put("num_max", max);
                g.put("num_min", 0);
                g.put("num_defult", g.getBooleanValue("is_defult") ? max : 0);
                converts.add(g);
            }
            return o("code", "0", "msg", "ok", "platformId", r.s("platformId"), "us_id", r.s("us_id"),
                    "is_OBD", model != null && model.getBooleanValue("obd"), "defult_item", 0, "converts", converts);
        });
        s.on("/hcwy_bx/send_discount.do", r -> {
            if (Life.jsonList(r.s("discount")).isEmpty()) return o("code", "1", "msg", "礼品信息有误");
            s.table("sent_discount").add(o("discount", r.s("discount"), "time", Server.now()));
            return o("code", "0", "msg", "礼品已保存");
        });
        s.on("/hcwy_bx/delet_order.do", r -> {
            for (JSONObject q : s.rows("quote", "us_id", r.s("us_id")))
                if (r.s("carinfoid").equals(q.getString("carinfoid"))) {
                    s.table("quote").remove(q);
                    return o("code", 0, "msg", "已删除");
                }
            return o("code", 1, "msg", "记录不存在");
        });

        // ---- /app_bx ----
        s.on("/app_bx/get_kind_code.do", r -> o("code", 0, "msg", "ok", "types", s.list("kind_packages")));
        s.on("/app_bx/get_home_images.do", r -> o("code", 0, "msg", "ok", "images", s.list("insurance_images")));
        s.on("/app_bx/is_referee.do", r -> {
            JSONObject ref = s.find("referees", "referee_phone", r.s("referee_phone"));
            if (ref == null) return o("code", 1, "msg", "推荐人不存在");
            JSONObject out = o("code", 0, "msg", "ok");
            out.putAll(ref);
            return out;
        });
        s.on("/app_bx/get_order.do", r -> {
            String type = r.s("type");
            List<JSONObject> all = new ArrayList<>();
            if ("0".equals(type)) {
                for (JSONObject q : s.rows("quote", "us_id", r.s("us_id"))) {
                    if (q.get("vehicle") == null || q.get("carinfoid") == null) continue;
                    JSONObject row = pick(q.getJSONObject("vehicle"), "engineNo", "licenseNo", "registerDate", "seatCount", "specialCarDate", "specialCarFlag", "vehicleModelName", "vehicleFrameNo");
                    row.put("carinfoid", q.getString("carinfoid"));
                    row.put("ordersn", q.getString("msgId"));
                    all.add(row);
                }
                return o("code", 0, "msg", "ok", "insurecars", page(all, r));
            }
            phoneOrders(s, r.s("us_id"));
            for (JSONObject j : s.rows("insureorder", "us_id", r.s("us_id")))
                if (("2".equals(type) ? "1" : "0").equals(j.getString("payStatus")))
                    all.add(pick(j, "licenseNo", "vehicleModelName", "sumPremium", "insuranceCode", "ordersn", "payStatus", "payTime", "ciProposalNo", "biProposalNo", "payLink"));
            for (JSONObject row : all) row.put("insuranceBeans", s.row("insureorder", "ordersn", row.getString("ordersn")).getJSONArray("insuranceBeans"));
            return o("code", 0, "msg", "ok", "insureorders", page(all, r));
        });
        s.on("/app_bx/update_order.do", r -> {
            JSONObject j = s.row("insureorder", "ordersn", r.s("ordersn"));
            if (j == null || !j.getString("us_id").equals(r.s("us_id"))) return o("code", 1, "msg", "订单不存在");
            if (!"0".equals(j.getString("payStatus"))) return o("code", 2, "msg", "订单已支付，不能取消");
            s.table("insureorder").remove(j);
            return o("code", 0, "msg", "订单已取消");
        });
        s.on("/app_bx/set_discount.do", r -> {
            JSONObject j = s.row("insureorder", "ordersn", r.s("order_sn"));
            if (j == null || !j.getString("us_id").equals(r.s("us_id"))) return o("code", "1", "msg", "订单不存在");
            j.put("discount", r.s("discount"));
            return o("code", "0", "msg", "礼品已修改");
        });
        s.on("/app_bx/get_order_discount.do", r -> {
            JSONObject j = s.row("insureorder", "ordersn", r.s("ordersn"));
            if (j == null || !j.getString("us_id").equals(r.s("us_id"))) return o("code", 1, "msg", "订单不存在");
            JSONObject d = (JSONObject) JSON.parse(j.getString("discount").isEmpty() ? "{}" : j.getString("discount"));
            JSONArray converts = d == null || d.getJSONArray("converts") == null ? new JSONArray() : d.getJSONArray("converts");
            return o("code", 0, "msg", "ok", "is_OBD", d != null && d.getBooleanValue("is_OBD"), "defult_item", 0, "converts", converts);
        });
        s.on("/app_bx/B02.do", r -> {
            // the order details screen names the order by its number, sent as platformId
            JSONObject j = s.row("insureorder", "ordersn", r.s("platformId"));
            JSONObject q = j == null ? null : s.row("quote", "msgId", j.getString("msgId"));
            if (q == null || !r.s("us_id").equals(j.getString("us_id"))) return o("code", 1, "msg", "订单不存在");
            JSONObject person = q.getJSONObject("person").clone();
            if (person.get("ownerMobile") == null) person.put("ownerMobile", person.getString("mobile"));
            JSONObject b = body(s, q);
            JSONArray kinds = new JSONArray();
            for (Object k : q.getJSONArray("kind")) if (!"0".equals(((JSONObject) k).getString("amount"))) kinds.add(k);
            return o("code", 0, "msg", "ok", "header", o("platformId", q.getString("platformId"), "status", "S", "msgId", q.getString("msgId")),
                    "responseBody", o("sumPremium", b.getString("sumPremium"), "person", person,
                            "vehicle", q.getJSONObject("vehicle"), "insuranceCode", "YGBX", "us_id", q.getString("us_id"), "insurance", q.getJSONArray("insurance"), "kind", kinds));
        });
    }

    /** Keeps the order of quote q; payLink is the cashier page, or "phone" for a policy sold by telephone. */
    private static JSONObject order(Server s, JSONObject q, String sn, String usId, String payStatus, String payLink, String discount) {
        JSONObject v = q.getJSONObject("vehicle");
        JSONArray beans = new JSONArray();
        for (Object o : q.getJSONArray("insurance")) beans.add(pick((JSONObject) o, "premium", "riskCode", "startDate", "taxPremium"));
        JSONObject j = o("ordersn", sn, "us_id", usId, "msgId", q.getString("msgId"), "licenseNo", v.getString("licenseNo"),
                "vehicleModelName", v.getString("vehicleModelName"), "sumPremium", body(s, q).getString("sumPremium"), "insuranceCode", "YGBX",
                "payStatus", payStatus, "payTime", "", "ciProposalNo", "C" + sn, "biProposalNo", "B" + sn, "payLink", payLink, "insuranceBeans", beans,
                "discount", discount);
        s.table("insureorder").add(j);
        return j;
    }

    /** Policies sold by telephone (data insurance_phone_orders) join the account whose phone they name, paid, their gift still to choose. */
    private static void phoneOrders(Server s, String usId) {
        JSONObject u = s.user(usId);
        for (Object o : s.list("insurance_phone_orders")) {
            JSONObject p = (JSONObject) o;
            if (u == null || !p.getString("mobile").equals(u.getString("phone")) || s.row("insureorder", "ordersn", p.getString("ordersn")) != null) continue;
            JSONObject v = s.find("vehicles", "licenseNo", p.getString("licenseNo")).clone();
            JSONObject q = o("msgId", p.getString("ordersn"), "platformId", "TC", "us_id", usId, "vehicle", v, "person", p.getJSONObject("person"));
            JSONArray kinds = new JSONArray();
            for (Object k : s.list("insurance_kinds"))
                kinds.add(o("kindCode", ((JSONObject) k).getString("kindCode"), "amount", defaultAmount((JSONObject) k, v), "deductibleFlag", "1"));
            q.put("kind", priced(s, q, kinds));
            q.put("insurance", risks(s, q, true, true));
            s.table("quote").add(q);
            order(s, q, p.getString("ordersn"), usId, "1", "phone", "").put("payTime", p.getString("payTime"));
        }
    }

    /** The platform's reply: code "0" (processed) with header status S, or status F with the error text. */
    private static JSONObject reply(Req r, String status, String err, Object body) {
        boolean okay = "S".equals(status);
        JSONObject j = o("code", "0", "msg", okay ? "处理成功" : err,
                "header", o("platformId", r.s("platformId").matches("|null") ? "TC" : r.s("platformId"), "status", status, "msgId", r.s("msgId"), "errCode", okay ? "" : "1", "errMsg", err));
        if (body != null) j.put("responseBody", body);
        return j;
    }

    /** The quote session of this msgId. */
    private static JSONObject quote(Server s, Req r) {
        JSONObject q = s.row("quote", "msgId", r.s("msgId"));
        if (q == null) s.table("quote").add(q = o("msgId", r.s("msgId"), "platformId", r.s("platformId")));
        return q;
    }

    private static String defaultAmount(JSONObject k, JSONObject vehicle) {
        return "price".equals(k.getString("amount")) ? vehicle.getString("price") : k.getString("amount");
    }

    /** The kinds with their premiums: base + rate × amount, 15% more with the deductible waiver; an amount of 0 is not insured. */
    private static JSONArray priced(Server s, JSONObject q, JSONArray chosen) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("insurance_kinds")) {
            JSONObject k = (JSONObject) o, c = null;
            for (Object x : chosen) if (k.getString("kindCode").equals(((JSONObject) x).getString("kindCode"))) c = (JSONObject) x;
            String amount = c == null ? "0" : c.getString("amount") == null ? defaultAmount(k, q.getJSONObject("vehicle")) : c.getString("amount");
            if (c != null && "0".equals(c.getString("insureFlag"))) amount = "0";
            double a = number(amount), premium = a <= 0 ? 0 : k.getDoubleValue("base") + k.getDoubleValue("rate") * a;
            String flag = c == null ? null : c.getString("deductibleFlag");
            if (flag == null && c != null && q.get("kind") != null) // a re-quote names amounts only: the waiver stays as quoted
                for (Object x : q.getJSONArray("kind")) if (k.getString("kindCode").equals(((JSONObject) x).getString("kindCode"))) flag = ((JSONObject) x).getString("deductibleFlag");
            boolean waiver = "1".equals(flag) && premium > 0;
            if (waiver) premium *= 1.15;
            out.add(o("kindCode", k.getString("kindCode"), "kindName", k.getString("kindName"), "insureFlag", a > 0 ? "1" : "0",
                    "amount", amount, "amountList", "price".equals(k.getString("amount")) ? "不投保:0;投保:" + defaultAmount(k, q.getJSONObject("vehicle")) : k.getString("amountList"),
                    "amountRange", k.getString("amountRange"),
                    "deductibleFlag", waiver ? "1" : "0", "premium", money(premium), "supplementFlag", "0"));
        }
        return out;
    }

    /** The two risks: BZ (compulsory, with the vehicle tax) and BS (the commercial kinds' sum). */
    private static JSONArray risks(Server s, JSONObject q, boolean bz, boolean bs) {
        JSONArray out = new JSONArray();
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        if (bz) {
            int seats = q.getJSONObject("vehicle").getIntValue("seatCount");
            out.add(o("riskCode", "BZ", "premium", money(seats >= 6 ? 1100 : 950), "taxPremium", money(s.cat.getDoubleValue("vehicle_tax")),
                    "startDate", start, "claimCount", "0", "immeValidHour", "0", "isImmevalidFlag", "0"));
        }
        if (bs) {
            double sum = 0;
            for (Object k : q.getJSONArray("kind")) sum += ((JSONObject) k).getDoubleValue("premium");
            out.add(o("riskCode", "BS", "premium", money(sum), "taxPremium", "0.00", "startDate", start, "claimCount", "0", "immeValidHour", "0", "isImmevalidFlag", "0"));
        }
        return out;
    }

    private static JSONObject body(Server s, JSONObject q) {
        double sum = 0;
        for (Object i : q.getJSONArray("insurance")) sum += ((JSONObject) i).getDoubleValue("premium") + ((JSONObject) i).getDoubleValue("taxPremium");
        return o("carCheckStatus", "0", "sumPremium", money(sum), "integral", String.valueOf((int) (sum / 10)), "insuranceCode", "YGBX",
                "img", s.cat.getString("insurance_img"), "insuranceMark", "", "priceComparison", "0", "insuranceCodes", "YGBX",
                "kind", q.getJSONArray("kind"), "insurance", q.getJSONArray("insurance"));
    }

    private static JSONObject model(Server s, String carid) {
        for (Object b : s.list("carbrands"))
            for (Object t : ((JSONObject) b).getJSONArray("types"))
                for (Object m : ((JSONObject) t).getJSONArray("models"))
                    if (((JSONObject) m).getString("carid").equals(carid)) return (JSONObject) m;
        return null;
    }

    private static boolean isBlank(JSONObject j, String k) {
        return j.getString(k) == null || j.getString(k).trim().isEmpty();
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
