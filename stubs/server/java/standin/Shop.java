// Stand-in server area: shops, goods, collections, reviews, orders, payments, vouchers and cards, the points mall.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Server.Req;
import static standin.Server.fail;
import static standin.Server.money;
import static standin.Server.o;
import static standin.Server.ok;
import static standin.Server.page;
import static standin.Server.pick;

final class Shop {

    static final String UPLOADS = "http://203.0.113.10/Public/Uploads/";

    static void routes(final Server s) {
        // ---- catalogue pictures: the stand-in has none, so each answers the plain placeholder beside data.json ----
        try {
            byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("standin.data", "stubs/server/data.json")).resolveSibling("placeholder.png"));
            pictures(s, s.cat, png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // ---- shops ----
        Server.Route nearby = r -> {
            List<JSONObject> all = shops(s, r);
            JSONArray out = new JSONArray();
            for (JSONObject c : page(all, r)) out.add(c);
            return ok(o("count", String.valueOf(all.size()), "company", out));
        };
        s.on("/api.php/home/index/distance_limit_company", nearby);
        s.on("/api.php/home/index/distance_limit_company_new", nearby);
        s.on("/api.php/home/company/companycate_new", nearby);
        s.on("/api.php/homev2/company/companycate", nearby);
        s.on("/api.php/home/index/search", r -> {
            String k = r.s("keyword");
            if (k.isEmpty()) return fail(1, "请输入关键字");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : shops(s, r)) {
                boolean hit = c.getString("co_name").contains(k);
                for (JSONObject g : goodsOf(s, c.getString("co_id"))) hit |= g.getString("go_name").contains(k);
                if (hit) all.add(pick(c, "co_id", "co_img", "co_name", "co_score", "co_man", "area"));
            }
            return ok(o("count", String.valueOf(all.size()), "company", page(all, r)));
        });
        s.on("/api.php/home/company/allcompanytype", r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.list("categories")) {
                JSONObject t = (JSONObject) o;
                JSONArray child = new JSONArray();
                for (Object c : t.getJSONArray("child")) child.add(o("ct_id", ((JSONObject) c).getString("ct_id"), "ct_name", ((JSONObject) c).getString("ct_name"), "ct_pid", t.getString("ct_id")));
                out.add(o("ct_id", t.getString("ct_id"), "ct_name", t.getString("ct_name"), "ct_pid", "0", "child", child));
            }
            return ok(out);
        });
        s.on("/api.php/homev2/company/get_type_v2", r -> {
            JSONObject t = s.find("categories", "ct_id", r.s("catgory"));
            return t == null ? fail(1, "没有该分类") : ok(types(t.getJSONArray("child")));
        });
        s.on("/api.php/homev2/order/getTwoclass", r -> {
            JSONObject shop = s.find("shops", "co_id", r.s("co_id"));
            if (shop == null) return fail(1, "商家不存在");
            JSONArray mine = new JSONArray();
            for (Object id : shop.getJSONArray("cats")) {
                JSONObject c = category(s, (String) id);
                if (c != null) mine.add(c);
            }
            return ok(types(mine));
        });
        s.on("/api.php/home/company/companyinfo_new", r -> {
            JSONObject shop = s.find("shops", "co_id", r.s("co_id"));
            if (shop == null) return fail(1, "商家不存在");
            JSONObject c = shopRow(s, shop, r);
            JSONObject company = pick(c, "co_id", "co_name", "co_img", "co_call", "co_address", "distance", "co_score", "co_introduction", "lat", "lng");
            company.put("null_latlng", c.get("null_latlng"));
            JSONArray bulletin = new JSONArray(), photo = new JSONArray(), recommend = new JSONArray();
            int i = 0;
            for (Object b : shop.getJSONArray("bulletin")) bulletin.add(o("bulletin_id", String.valueOf(++i), "content", b));
            for (Object p : shop.getJSONArray("photos")) photo.add(o("ph_img", p));
            for (JSONObject g : goodsOf(s, shop.getString("co_id"))) recommend.add(recommendRow(g));
            List<JSONObject> evas = s.rows("eva", "ev_company", shop.getString("co_id"));
            int paid = 0;
            for (JSONObject m : s.rows("maidan", "md_company", shop.getString("co_id"))) if ("20".equals(m.getString("md_order_state"))) paid++;
            return ok(o("evacount", String.valueOf(evas.size()), "eva", evaRows(s, evas.subList(0, Math.min(3, evas.size()))),
                    "maidancount", String.valueOf(paid), "order_num", String.valueOf(paid + shop.getIntValue("order_num")),
                    "company", company, "bulletin", bulletin, "photo", photo, "recommend", recommend));
        });
        s.on("/api.php/home/company/companyeva", r -> {
            JSONObject shop = s.find("shops", "co_id", r.s("ev_company"));
            if (shop == null) return fail(1, "商家不存在");
            List<JSONObject> evas = s.rows("eva", "ev_company", r.s("ev_company"));
            return ok(o("count", String.valueOf(evas.size()), "avg_eva", String.format("%.1f", avgMark(evas, shop.getDoubleValue("co_score"))), "eva", evaRows(s, page(evas, r))));
        });

        // ---- goods ----
        s.on("/api.php/home/goods/goods", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : shops(s, r))
                for (JSONObject g : goodsOf(s, c.getString("co_id")))
                    out.add(o("go_id", g.getString("go_id"), "go_img", g.getString("go_img1"), "go_mark", c.getString("co_score"),
                            "ci_name", c.getString("area"), "go_name", g.getString("go_name"), "distance", c.getString("distance")));
            return ok(out);
        });
        s.on("/api.php/home/index/distance_limit_goods", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : shops(s, r))
                for (JSONObject g : goodsOf(s, c.getString("co_id"))) {
                    JSONObject row = recommendRow(g);
                    row.put("distance", c.getString("distance"));
                    all.add(row);
                }
            return ok(o("count", String.valueOf(all.size()), "goods", page(all, r)));
        });
        s.on("/api.php/home/goods/goodsdetails", r -> {
            JSONObject g = s.find("goods", "go_id", r.s("go_id"));
            if (g == null) return fail(1, "商品不存在");
            JSONObject c = shopRow(s, s.find("shops", "co_id", g.getString("co_id")), r);
            JSONObject info = pick(c, "co_id", "co_name", "co_call", "distance", "co_address");
            info.put("co_type", c.getString("cats"));
            info.put("co_x", Double.parseDouble(c.getString("lat")));
            info.put("co_y", Double.parseDouble(c.getString("lng")));
            info.putAll(pick(g, "go_id", "go_img1", "go_img2", "go_img3", "go_marketvalue", "go_cash", "go_name", "go_sales", "go_text"));
            JSONArray recommend = new JSONArray();
            for (JSONObject o : goodsOf(s, g.getString("co_id"))) if (o != g) recommend.add(recommendRow(o));
            return ok(o("goodsinfo", info, "recommend", recommend, "eva", evaRows(s, s.rows("eva", "ev_goodsid", g.getString("go_id")))));
        });
        s.on("/api.php/home/goods/goodsrecommend", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : goodsOf(s, r.s("co_id"))) all.add(recommendRow(g));
            return ok(o("count", String.valueOf(all.size()), "recommend", page(all, r)));
        });

        // ---- collections (type 0 goods, 1 shops) ----
        s.on("/api.php/home/collect/addcollect", r -> {
            if (s.user(r.s("us_id")) == null) return fail(10010, "请先登录");
            if (("0".equals(r.s("type")) ? s.find("goods", "go_id", r.s("item")) : s.find("shops", "co_id", r.s("item"))) == null)
                return fail(1, "收藏的内容不存在");
            if (collect(s, r) != null) return fail(2, "已收藏");
            s.insert("collect", "col_id", "col_user", r.s("us_id"), "col_type", r.s("type"), "col_item", r.s("item"), "col_time", Server.now());
            return ok("");
        });
        s.on("/api.php/home/collect/delcollect", r -> {
            JSONObject c = collect(s, r);
            if (c == null) return fail(1, "未收藏");
            s.table("collect").remove(c);
            return o("status", 0, "msg", "已取消收藏", "data", "");
        });
        s.on("/api.php/home/collect/getusercollect", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.rows("collect", "col_user", r.s("us_id")))
                if (c.getString("col_type").equals(r.s("type"))) out.add(o("col_item", c.getString("col_item")));
            return ok(out);
        });
        s.on("/api.php/home/collect/mycollect", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : s.rows("collect", "col_user", r.s("us_id"))) {
                if (!c.getString("col_type").equals(r.s("type"))) continue;
                boolean goods = "0".equals(c.getString("col_type"));
                JSONObject g = goods ? s.find("goods", "go_id", c.getString("col_item")) : null;
                JSONObject shop = shopRow(s, s.find("shops", "co_id", goods ? g.getString("co_id") : c.getString("col_item")), null);
                JSONObject row = o("col_id", c.getString("col_id"), "type", c.getString("col_type"),
                        "goods_id", c.getString("col_item"), "goods_img", goods ? g.getString("go_img1") : shop.getString("co_img"),
                        "goods_name", goods ? g.getString("go_name") : shop.getString("co_name"), "area", shop.getString("area"),
                        "goods_mark", Double.parseDouble(shop.getString("co_score")));
                row.putAll(pick(shop, "co_id", "co_name", "co_img", "co_score"));
                all.add(row);
            }
            return ok(o("count", String.valueOf(all.size()), "collect", page(all, r)));
        });

        // ---- reviews ----
        s.on("/api.php/home/evaluate/setevaluate", r -> {
            double mark = r.d("ev_mark", -1);
            if (r.s("ev_text").isEmpty() || mark < 0 || mark > 5) return Server.failData(1, "请填写评价内容和评分");
            if (s.find("shops", "co_id", r.s("ev_company")) == null) return Server.failData(2, "商家不存在");
            JSONObject shoplog = s.row("order", "sh_id", r.s("ev_shoplog"));
            s.insert("eva", "ev_id", "ev_user", shoplog == null ? "" : shoplog.getString("us_id"), "ev_company", r.s("ev_company"),
                    "ev_goodsid", r.s("ev_goodsid"), "ev_orderid", r.s("ev_shoplog"), "type", "0", "ev_text", r.s("ev_text"),
                    "ev_mark", r.s("ev_mark"), "ev_date", Server.now(), "ev_service_type", "");
            if (shoplog != null) shoplog.put("evostate", "1");
            return ok(o("ev_text", r.s("ev_text"), "ev_mark", r.s("ev_mark")));
        });
        s.on("/api.php/homev2/order/setevaluate", r -> {
            double mark = r.d("ev_mark", -1);
            if (r.s("ev_text").isEmpty() || mark < 0 || mark > 5) return fail(1, "请填写评价内容和评分");
            JSONObject order = reviewed(s, r.s("type"), r.s("ev_orderid"));
            if (order != null && ("10".equals(order.getString("order_state")) || "0".equals(order.getString("order_state")) || "10".equals(order.getString("md_order_state"))))
                return fail(3, "订单未完成，不能评价");
            String user = order == null ? "" : order.getString(userKey(r.s("type")));
            JSONObject old = null;
            for (JSONObject e : s.rows("eva", "ev_orderid", r.s("ev_orderid")))
                if (!"0".equals(r.s("ev_orderid")) && e.getString("type").equals(r.s("type"))) old = e;
            if ("1".equals(r.s("state")) && old != null) {
                old.put("ev_add_text", r.s("ev_text"));
                old.put("ev_add_date", Server.now());
                old.put("ev_add_state", "1");
                for (int i = 1; i <= 5; i++) old.put("ev_add_img" + i, image(r.s("ev_img" + i)));
                return ok("");
            }
            if (old != null) return fail(2, "该订单已评价");
            JSONObject e = s.insert("eva", "ev_id", "ev_user", user, "ev_company", r.s("ev_company"), "ev_goodsid", r.s("ev_goodsid"),
                    "ev_orderid", r.s("ev_orderid"), "type", r.s("type"), "ev_text", r.s("ev_text"), "ev_mark", r.s("ev_mark"),
                    "ev_date", Server.now(), "ev_service_type", r.s("ev_service_type"), "ev_add_state", "0");
            for (int i = 1; i <= 5; i++) e.put("ev_img" + i, image(r.s("ev_img" + i)));
            if (order != null) order.put("0".equals(r.s("type")) ? "evostate" : "2".equals(r.s("type")) ? "md_evostate" : "evastatus", "1");
            return ok("");
        });
        s.on("/api.php/sellerv2/user/setimg", r -> {
            if (r.files.isEmpty()) return fail(1, "请选择图片");
            JSONArray images = new JSONArray();
            for (Server.Upload u : r.files.values()) {
                String name = "eva/" + s.next("upload") + "_" + u.filename.replaceAll("[^A-Za-z0-9._]", "");
                s.uploads.put(name, u.bytes);
                images.add(o("img", name));
            }
            return ok(o("url", UPLOADS, "images", images));
        });
        s.on("/api.php/home/evaluate/myevaluate", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            List<JSONObject> mine = s.rows("eva", "ev_user", u.getString("id"));
            JSONArray out = new JSONArray();
            for (JSONObject e : page(mine, r)) {
                JSONObject shop = s.find("shops", "co_id", e.getString("ev_company"));
                out.add(o("ev_id", e.getString("ev_id"), "us_name", u.getString("username"), "headerimg", img(u.getString("headerimg")),
                        "ev_date", e.getString("ev_date"), "ev_text", e.getString("ev_text"), "co_id", e.getString("ev_company"),
                        "co_name", shop == null ? "" : shop.getString("co_name"), "co_cover", shop == null ? "" : shop.getString("co_img"),
                        "ev_mark", e.getString("ev_mark")));
            }
            return ok(o("evaconut", String.valueOf(mine.size()), "headerimg", img(u.getString("headerimg")), "us_name", u.getString("username"), "evaluate", out));
        });
        s.on("/api.php/homev2/order/maidanorderevastate", r -> {
            List<JSONObject> mine = s.rows("eva", "ev_user", r.s("us_id"));
            JSONArray out = new JSONArray();
            for (JSONObject e : page(mine, r)) {
                JSONObject shop = s.find("shops", "co_id", e.getString("ev_company"));
                JSONObject m = "2".equals(e.getString("type")) ? s.row("maidan", "md_id", e.getString("ev_orderid")) : null;
                JSONObject row = pick(e, "ev_text", "ev_mark", "ev_add_text", "ev_add_date", "ev_add_state", "ev_reply", "type",
                        "ev_img1", "ev_img2", "ev_img3", "ev_img4", "ev_img5", "ev_add_img1", "ev_add_img2", "ev_add_img3", "ev_add_img4", "ev_add_img5");
                row.putAll(o("md_id", e.getString("ev_orderid"), "com_img", shop == null ? "" : shop.getString("co_img"),
                        "com_name", shop == null ? "" : shop.getString("co_name"), "md_company", e.getString("ev_company"),
                        "md_money", m == null ? "" : m.getString("md_money"), "md_order_time", m == null ? e.getString("ev_date") : m.getString("md_order_time"),
                        "md_finnshed_time", m == null ? e.getString("ev_date") : m.getString("md_finnshed_time"),
                        "md_state", m == null ? "" : m.getString("md_order_state"), "host_url", UPLOADS, "ev_servicetype", serviceTypes(s, e.getString("ev_service_type"))));
                out.add(row);
            }
            return ok(o("count", mine.size(), "result", out));
        });

        // ---- goods orders (entity 0 cash, 1 points) ----
        s.on("/api.php/home/order/myorder", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject j : s.rows("order", "us_id", r.s("us_id")))
                if (r.s("entity").isEmpty() || r.s("entity").equals(j.getString("entity"))) all.add(orderRow(j));
            return ok(o("count", String.valueOf(all.size()), "order", page(all, r)));
        });
        s.on("/api.php/home/order/orderdetail", r -> {
            JSONObject j = myOrder(s, r);
            if (j == null) return o("status", 1, "msg", "订单不存在", "data", new JSONObject());
            JSONObject eva = null;
            for (JSONObject e : s.rows("eva", "ev_orderid", j.getString("sh_id"))) if ("0".equals(e.getString("type"))) eva = e;
            // The app edits this reply as text: each of pay, goods, redeem, order and eva must appear first as its own key.
            return ok(o("pay", o("pay_type", j.getString("style"), "pay_price", j.getString("1".equals(j.getString("entity")) ? "sh_amoney" : "discount_amount")),
                    "goods", o("goodsimg", j.getString("goodsimg"), "co_id", j.getString("co_id"), "co_name", j.getString("co_name"),
                            "sh_goodscash", "1".equals(j.getString("entity")) ? j.getString("goodspoint") : j.getString("cash"), "num", j.getString("num")),
                    "redeem", o("code", j.getString("redeem_code"), "code_state", j.getString("code_state")),
                    "order", o("order_sn", j.getString("order_sn"), "order_time", j.getString("time"), "order_price", j.getString("total"),
                            "order_state", j.getString("order_state"), "order_entity", j.getString("entity"), "order_num", j.getString("num"),
                            "goodsid", j.getString("goodsid"), "sh_id", j.getString("sh_id")),
                    "eva", eva == null ? new JSONObject() : pick(eva, "ev_mark", "ev_date", "ev_text")));
        });
        s.on("/api.php/home/order/cancelorder", r -> {
            JSONObject j = myOrder(s, r);
            if (j == null) return o("status", 1, "msg", "订单不存在", "data", "");
            if (!"10".equals(j.getString("order_state"))) return o("status", 2, "msg", "订单已支付，不能取消", "data", "");
            j.put("order_state", "0");
            return o("status", 0, "msg", "订单已取消", "data", "");
        });
        s.on("/api.php/home/order/delorder", r -> {
            JSONObject j = myOrder(s, r);
            if (j == null) return fail(1, "订单不存在");
            if (!"0".equals(j.getString("order_state")) && !"40".equals(j.getString("order_state"))) return fail(2, "订单进行中，不能删除");
            s.table("order").remove(j);
            return o("status", 0, "msg", "订单已删除", "data", "");
        });
        s.on("/api.php/home/order/orderuse", r -> {
            JSONObject j = myOrder(s, r);
            if (j == null) return fail(1, "订单不存在");
            if (j.getString("redeem_code").isEmpty()) return fail(2, "订单未支付");
            return ok(o("qrcode", "http://203.0.113.10/qrcode?code=" + j.getString("redeem_code"), "goodsimg", j.getString("goodsimg"),
                    "num", j.getString("num"), "co_id", j.getString("co_id"), "co_name", j.getString("co_name"), "code", j.getString("redeem_code")));
        });
        s.on("/api.php/home/order/orderevastate", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject j : s.rows("order", "us_id", r.s("us_id"))) {
                if ("10".equals(j.getString("order_state")) || "0".equals(j.getString("order_state"))) continue;
                if (("1".equals(j.getString("evostate")) ? "1" : "0").equals(r.s("state")))
                    out.add(pick(j, "time", "goodsname", "goodsimg", "sh_id", "goodsid", "co_id", "order_sn", "us_id"));
            }
            return ok(out);
        });
        s.on("/api.php/home/order/cashorder", r -> {
            JSONObject j = newOrder(s, r.s("us_id"), r.s("goods"), r.i("nums", 0), "0", "");
            if (j == null) return fail(1, "商品或数量有误");
            return ok(o("order_id", j.getString("order_sn"), "co_name", j.getString("co_name"), "price", (int) Math.round(j.getDoubleValue("total")), "nums", j.getString("num")));
        });
        s.on("/api.php/home/order/onegoodsorder", r -> {
            JSONObject j = newOrder(s, r.s("us_id"), r.s("goods"), r.i("nums", 0), "1", "");
            if (j == null) return fail(1, "商品或数量有误");
            // The app also wants the word success in this reply.
            return o("status", 0, "msg", "success", "data", o("order_id", j.getString("order_sn"), "co_name", j.getString("co_name"),
                    "nums", j.getString("num"), "entity", "1", "address", Life.defaultAddress(s, r.s("us_id")), "price", j.getIntValue("sh_amoney")));
        });
        s.on("/api.php/home/order/shopcarorder", r -> {
            if (s.user(r.s("us_id")) == null) return fail(10010, "请先登录");
            JSONArray goods = parseArray(r.s("goods"));
            if (goods.isEmpty()) return fail(1, "未选商品");
            String parent = "P" + System.currentTimeMillis() + s.next("parent");
            JSONArray out = new JSONArray();
            for (Object o : goods) {
                String goId = ((JSONObject) o).getString("go_id");
                JSONObject cart = cartRow(s, r.s("us_id"), goId);
                JSONObject j = newOrder(s, r.s("us_id"), goId, cart == null ? 1 : cart.getIntValue("sc_nums"), "1", parent);
                if (j == null) return fail(2, "商品不存在");
                out.add(o("order_id", j.getString("order_sn"), "co_name", j.getString("co_name"), "nums", j.getString("num"),
                        "parent_order", parent, "price", j.getDoubleValue("sh_amoney")));
            }
            return ok(o("address", Life.defaultAddress(s, r.s("us_id")), "goods", out));
        });

        // ---- points mall and its cart ----
        s.on("/api.php/home/upointmall/goodscate", r -> ok(s.list("pointcates")));
        s.on("/api.php/home/upointmall/getupointgoodslist_cate", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object o : s.list("goods")) {
                JSONObject g = (JSONObject) o;
                if (g.getIntValue("go_point") <= 0) continue;
                if (r.s("cate").isEmpty() || "0".equals(r.s("cate")) || r.s("cate").equals(g.getString("gt_id")))
                    all.add(o("go_id", g.getString("go_id"), "go_img", g.getString("go_img1"), "go_name", g.getString("go_name"), "go_point", g.getString("go_point")));
            }
            return ok(o("count", String.valueOf(all.size()), "pointsmall", page(all, r)));
        });
        s.on("/api.php/home/upointmall/upointgoodsdetail", r -> {
            JSONObject g = s.find("goods", "go_id", r.s("goods"));
            if (g == null) return o("status", 1, "msg", "商品不存在", "data", o("goodsinfo", new JSONObject(), "count_eva", "0", "eva", new JSONArray()));
            List<JSONObject> evas = s.rows("eva", "ev_goodsid", g.getString("go_id"));
            return ok(o("goodsinfo", pick(g, "go_id", "co_id", "go_name", "go_text", "go_point", "go_img1", "go_img2", "go_img3", "go_sales", "go_marketvalue"),
                    "count_eva", String.valueOf(evas.size()), "eva", evaRows(s, evas)));
        });
        s.on("/api.php/home/upointmall/pgoods", r -> {
            JSONObject g = s.find("goods", "go_id", r.s("goods"));
            if (g == null) return fail(1, "商品不存在");
            List<JSONObject> evas = s.rows("eva", "ev_goodsid", g.getString("go_id"));
            boolean collected = false;
            for (JSONObject c : s.rows("collect", "col_user", r.s("us_id")))
                collected |= "0".equals(c.getString("col_type")) && c.getString("col_item").equals(g.getString("go_id"));
            JSONArray recommend = new JSONArray();
            for (JSONObject o : goodsOf(s, g.getString("co_id"))) if (o != g) recommend.add(recommendRow(o));
            return ok(o("count_eva", String.valueOf(evas.size()), "collect", collected ? 1 : 0,
                    "eva", evas.isEmpty() ? new JSONObject() : evaRows(s, evas.subList(0, 1)).get(0),
                    "goodsinfo", pick(g, "go_id", "go_img1", "go_name", "go_sales", "go_marketvalue", "go_cash", "go_point"), "recommend", recommend));
        });
        s.on("/api.php/home/upointmall/addshopcar", r -> {
            if (s.user(r.s("us_id")) == null) return fail(10010, "请先登录");
            JSONObject g = s.find("goods", "go_id", r.s("goods"));
            int n = r.i("nums", 0);
            if (g == null || n <= 0) return fail(1, "商品或数量有误");
            JSONObject c = cartRow(s, r.s("us_id"), r.s("goods"));
            if (c == null) s.insert("cart", "sc_id", "sc_user", r.s("us_id"), "sc_goods", r.s("goods"), "sc_nums", String.valueOf(n));
            else c.put("sc_nums", String.valueOf(c.getIntValue("sc_nums") + n));
            return o("status", 0, "msg", "已加入购物车", "data", "");
        });
        s.on("/api.php/home/upointmall/shopcar", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.rows("cart", "sc_user", r.s("us_id"))) {
                JSONObject g = s.find("goods", "go_id", c.getString("sc_goods"));
                JSONObject shop = s.find("shops", "co_id", g.getString("co_id")), group = null;
                for (Object o : out) if (((JSONObject) o).getString("co_id").equals(g.getString("co_id"))) group = (JSONObject) o;
                if (group == null) out.add(group = o("co_id", g.getString("co_id"), "co_name", shop.getString("co_name"), "goods", new JSONArray()));
                JSONObject row = pick(c, "sc_id", "sc_goods");
                row.putAll(pick(g, "go_name", "go_img1", "go_marketvalue", "go_point"));
                row.put("go_company", g.getString("co_id"));
                row.putAll(pick(c, "sc_nums", "sc_user"));
                group.getJSONArray("goods").add(row);
            }
            return ok(out);
        });
        s.on("/api.php/home/upointmall/upshopcar", r -> {
            for (Object o : parseArray(r.s("goods"))) {
                JSONObject c = cartRow(s, r.s("us_id"), ((JSONObject) o).getString("go_id"));
                int n = ((JSONObject) o).getIntValue("nums");
                if (c == null || n <= 0) return fail(1, "购物车中没有该商品");
                c.put("sc_nums", String.valueOf(n));
            }
            return o("status", 0, "data", "", "msg", "操作成功");
        });
        s.on("/api.php/home/upointmall/delshopcar", r -> {
            for (Object o : parseArray(r.s("goods"))) {
                JSONObject c = cartRow(s, r.s("us_id"), ((JSONObject) o).getString("go_id"));
                if (c == null) return fail(1, "购物车中没有该商品");
                s.table("cart").remove(c);
            }
            return o("status", 0, "msg", "已删除", "data", "");
        });
        s.on("/api.php/home/upointmall/exchange", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return Server.failData(10010, "请先登录");
            JSONObject addr = s.row("address", "ar_id", r.s("address"));
            if (addr == null || !addr.getString("ar_user").equals(u.getString("id"))) return Server.failData(1, "请选择收货地址");
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject j : s.rows("order", "us_id", u.getString("id")))
                if ((r.s("order_id").equals(j.getString("order_sn")) || r.s("order_id").equals(j.getString("parent_order"))) && "10".equals(j.getString("order_state")))
                    orders.add(j);
            if (orders.isEmpty()) return Server.failData(2, "订单不存在或已支付");
            int total = 0;
            for (JSONObject j : orders) total += j.getIntValue("sh_amoney");
            if (u.getIntValue("points") < total) return Server.failData(3, "积分不足");
            for (JSONObject j : orders) {
                JSONObject g = s.find("goods", "go_id", j.getString("goodsid"));
                j.put("order_state", "20");
                if (!"1".equals(g.getString("go_sent"))) j.put("redeem_code", s.randomDigits(12)); // an item sent to the address has no code to use at a shop
                j.put("ar_id", addr.getString("ar_id"));
                g.put("go_sales", String.valueOf(g.getIntValue("go_sales") + j.getIntValue("num")));
                JSONObject c = cartRow(s, u.getString("id"), j.getString("goodsid"));
                if (c != null && !j.getString("parent_order").isEmpty()) s.table("cart").remove(c);
            }
            s.points(u, -total, "积分兑换");
            return ok(o("realname", addr.getString("ar_realname"), "address", Life.fullAddress(s, addr), "points", String.valueOf(total), "mobile", addr.getString("ar_mobile")));
        });

        // ---- payments (the pay SDK stand-ins answer unpaid, so orders wait for payment) ----
        s.on("/api.php/home/pay/points", r -> {
            JSONObject u = s.user(r.s("us_id")), shop = s.find("shops", "co_id", r.s("co_id"));
            if (u == null || shop == null) return fail(1, "参数有误");
            return ok(o("usepoint", shop.getString("usepoint"), "pointstomoney", s.cat.getString("pointstomoney"), "points", u.getString("points")));
        });
        Server.Route goodsPay = r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            JSONObject j;
            if (r.p.containsKey("order_sn")) {
                j = s.row("order", "order_sn", r.s("order_sn"));
                if (j == null || !j.getString("us_id").equals(u.getString("id"))) return fail(1, "订单不存在");
                if (!"10".equals(j.getString("order_state"))) return fail(2, "订单已支付");
            } else {
                j = newOrder(s, u.getString("id"), r.s("go_id"), r.i("nums", 0), "0", "");
                if (j == null) return fail(1, "商品或数量有误");
            }
            String err = discount(s, u, j, "order", r.s("vol_id"), r.i("points", 0));
            if (err != null) return fail(3, err);
            j.put("style", r.s("paytype"));
            j.put("referee_id", r.s("referee_id"));
            return payReply(s, r.s("paytype"), j.getString("order_sn"), j.getDoubleValue("discount_amount"), j.getString("goodsname"));
        };
        s.on("/api.php/home/pay/getgoodsorderne_new", goodsPay);
        s.on("/api.php/home/pay/getorder", goodsPay);
        Server.Route maidan = r -> {
            JSONObject u = s.user(r.s("us_id")), shop = s.find("shops", "co_id", r.s("company"));
            if (u == null) return fail(10010, "请先登录");
            if (shop == null) return fail(1, "商家不存在");
            double m = r.d("money", 0);
            if (m <= 0) return fail(2, "请输入正确金额");
            JSONObject j = s.insert("maidan", "md_id", "md_order_sn", "M" + System.currentTimeMillis() + s.next("sn"), "md_user", u.getString("id"),
                    "md_company", shop.getString("co_id"), "entity", "0", "md_total", money(m), "md_money", money(m), "md_order_state", "10",
                    "md_evostate", "0", "md_order_time", Server.now(), "md_finnshed_time", "", "md_paytype", r.s("paytype"));
            String err = discount(s, u, j, "maidan", r.s("vol_id"), r.i("points", 0));
            if (err != null) {
                s.table("maidan").remove(j);
                return fail(3, err);
            }
            if (j.getDoubleValue("md_money") <= 0) {
                paid(s, j, "maidan");
                return o("status", 0, "msg", "积分已全额抵扣", "data", "");
            }
            return payReply(s, r.s("paytype"), j.getString("md_order_sn"), j.getDoubleValue("md_money"), shop.getString("co_name") + "买单");
        };
        s.on("/api.php/home/pay/maidanorder", maidan);
        s.on("/api.php/home/pay/maidanorder_point", maidan);
        s.on("/api.php/homev2/order/maidanorder", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject j : s.rows("maidan", "md_user", r.s("us_id"))) {
                if (!r.s("entity").isEmpty() && !r.s("entity").equals(j.getString("entity"))) continue;
                JSONObject shop = s.find("shops", "co_id", j.getString("md_company"));
                JSONObject row = pick(j, "md_id", "md_order_sn", "md_money", "md_evostate", "md_finnshed_time", "md_order_time", "md_order_state");
                row.putAll(o("co_id", shop.getString("co_id"), "co_img", shop.getString("co_img"), "co_name", shop.getString("co_name")));
                all.add(row);
            }
            return ok(page(all, r));
        });

        // ---- vouchers (vol) and cards (convert) ----
        s.on("/api.php/home/voucher/vol", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject v : s.rows("vol", "vol_user", r.s("us_id")))
                if (volState(v).equals(r.s("state"))) {
                    JSONObject row = pick(v, "vol_id", "vo_id", "vol_code", "vo_company", "vo_sdate", "vo_edate", "vo_name", "vol_user", "vol_void", "vo_goods");
                    row.put("vo_money", v.getIntValue("vo_money"));
                    all.add(row);
                }
            return ok(o("count", String.valueOf(all.size()), "vol", page(all, r)));
        });
        s.on("/api.php/home/pay/getcolcompanyuser", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject v : s.rows("vol", "vol_user", r.s("us_id")))
                if ("0".equals(volState(v)) && volFits(v, r.s("company"), r.d("money", 0)))
                    out.add(pick(v, "vol_id", "vo_id", "vo_name", "vo_sdate", "vo_edate", "vo_money", "vo_full"));
            return ok(out);
        });
        s.on("/api.php/home/voucher/vonearby", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : shops(s, r))
                for (Object o : s.list("vouchers"))
                    if (((JSONObject) o).getString("vo_company").equals(c.getString("co_id")))
                        out.add(o("lng", c.getString("lng"), "lat", c.getString("lat"), "vo_company", c.getString("co_name"), "vo_shop", c.getString("co_id"),
                                "vo_id", ((JSONObject) o).getString("vo_id"), "vo_money", ((JSONObject) o).getString("vo_money")));
            return ok(out);
        });
        s.on("/api.php/home/voucher/voinfo", r -> {
            JSONObject v = s.find("vouchers", "vo_id", r.s("vo_id"));
            if (v == null) return fail(1, "代金券不存在");
            JSONObject out = v.clone();
            JSONObject shop = s.find("shops", "co_id", v.getString("vo_company"));
            out.put("co_name", shop == null ? "全部商家" : shop.getString("co_name"));
            return ok(out);
        });
        s.on("/api.php/home/voucher/volreceive", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            if (s.find("vouchers", "vo_id", r.s("vo_id")) == null) return fail(1, "代金券不存在");
            for (JSONObject v : s.rows("vol", "vol_user", u.getString("id")))
                if (v.getString("vo_id").equals(r.s("vo_id"))) return fail(2, "已领取过该代金券");
            giveVoucher(s, u.getString("id"), r.s("vo_id"));
            return ok("");
        });
        s.on("/api.php/home/voucher/convertlist", r -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : s.rows("convert", "user", r.s("us_id")))
                if (cardState(c).equals(r.s("state"))) {
                    JSONObject shop = s.find("shops", "co_id", c.getString("company"));
                    JSONObject row = pick(c, "id", "company", "name", "adddate", "endtime", "evastatus");
                    row.put("co_img", shop == null ? "" : shop.getString("co_img"));
                    row.put("co_name", shop == null ? "" : shop.getString("co_name"));
                    all.add(row);
                }
            return ok(o("count", String.valueOf(all.size()), "list", page(all, r)));
        });
        s.on("/api.php/home/voucher/convertlistdetail", r -> {
            JSONObject c = s.row("convert", "id", r.s("id"));
            if (c == null || !c.getString("user").equals(r.s("us_id"))) return fail(1, "卡券不存在");
            JSONObject shop = s.find("shops", "co_id", c.getString("company"));
            JSONObject d = pick(c, "id", "company", "user", "name", "image", "mark", "type", "usetime", "code", "endtime", "adddate");
            d.put("state", cardState(c));
            d.put("companyname", shop == null ? "" : shop.getString("co_name"));
            return ok(d);
        });
        s.on("/api.php/home/voucher/randred", r -> {
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject c : shops(s, r))
                for (Object o : s.list("redenvelopes"))
                    if (((JSONObject) o).getString("re_company").equals(c.getString("co_id")) && ((JSONObject) o).getIntValue("re_num") > 0) {
                        JSONObject e = ((JSONObject) o).clone();
                        e.putAll(pick(c, "co_name", "co_img", "distance"));
                        near.add(e);
                    }
            if (near.isEmpty()) return fail(1, "附近暂无红包");
            return ok(near.get(s.random.nextInt(near.size())));
        });
        s.on("/api.php/home/voucher/openredenvelope", r -> {
            JSONObject u = s.user(r.s("us_id"));
            if (u == null) return fail(10010, "请先登录");
            JSONObject e = null;
            for (Object o : s.list("redenvelopes"))
                if (((JSONObject) o).getString("re_company").equals(r.s("company"))
                        && (r.s("re_id").isEmpty() || r.s("re_id").equals(((JSONObject) o).getString("re_id")))) e = (JSONObject) o;
            if (e == null || e.getIntValue("re_num") <= 0) return fail(1, "红包已领完");
            for (JSONObject o : s.rows("opened", "user", u.getString("id")))
                if (o.getString("re_id").equals(e.getString("re_id"))) return fail(2, "您已领过该红包");
            e.put("re_num", String.valueOf(e.getIntValue("re_num") - 1));
            s.table("opened").add(o("user", u.getString("id"), "re_id", e.getString("re_id")));
            s.points(u, e.getIntValue("re_points"), "红包");
            return o("status", 0, "msg", "获得" + e.getString("re_points") + "积分", "data", e.getString("re_points"));
        });
    }

    /** Registers each catalogue picture address (under UPLOADS) to answer this image. */
    private static void pictures(Server s, Object node, byte[] png) {
        if (node instanceof String && ((String) node).startsWith(UPLOADS)) s.on(((String) node).substring(UPLOADS.indexOf("/Public/")), r -> png);
        else if (node instanceof JSONObject) for (Object v : ((JSONObject) node).values()) pictures(s, v, png);
        else if (node instanceof JSONArray) for (Object v : (JSONArray) node) pictures(s, v, png);
    }

    // ---- shops ----

    /** The shops the request asks for (city, town, catgory, km around lat/lng), sorted by its sort. */
    static List<JSONObject> shops(Server s, Req r) {
        List<JSONObject> out = new ArrayList<>();
        String city = r.s("city"), town = r.s("town"), cat = r.s("catgory");
        double km = r.d("km", 0);
        for (Object o : s.list("shops")) {
            JSONObject shop = (JSONObject) o;
            if (!city.isEmpty() && !city.matches("\\d+") && !Account.sameCity(shop.getString("city"), city)) continue;
            if (!town.isEmpty() && !"0".equals(town) && !town.equals(shop.getString("town"))) continue;
            if (!cat.isEmpty() && !inCategory(s, shop, cat)) continue;
            JSONObject row = shopRow(s, shop, r);
            if (km > 0 && row.getIntValue("null_latlng") == 1 && row.getDoubleValue("km") > km) continue;
            out.add(row);
        }
        Comparator<JSONObject> byDistance = Comparator.comparingDouble(j -> j.containsKey("km") ? j.getDoubleValue("km") : Double.MAX_VALUE);
        // sort 1: sales high to low, 2: price (the shop's cheapest goods) low to high, else nearest first
        if ("1".equals(r.s("sort"))) out.sort(Comparator.comparingInt((JSONObject j) -> -j.getIntValue("orders")).thenComparing(byDistance));
        else if ("2".equals(r.s("sort"))) out.sort(Comparator.comparingDouble((JSONObject j) -> cheapest(s, j.getString("co_id"))).thenComparing(byDistance));
        else out.sort(byDistance);
        for (JSONObject j : out) {
            j.remove("km");
            j.remove("orders");
            j.remove("cats");
        }
        return out;
    }

    /** The lowest cash price of a shop's goods (MAX_VALUE when it has none). */
    static double cheapest(Server s, String coId) {
        double min = Double.MAX_VALUE;
        for (JSONObject g : goodsOf(s, coId)) min = Math.min(min, g.getDoubleValue("go_cash"));
        return min;
    }

    /** A shop's reply row: its catalogue fields, its score from the reviews, its distance from the request's lat/lng. */
    static JSONObject shopRow(Server s, JSONObject shop, Req r) {
        JSONObject row = pick(shop, "co_id", "co_img", "co_name", "co_man", "co_call", "co_address", "co_introduction", "area", "lat", "lng", "cats");
        List<JSONObject> evas = s.rows("eva", "ev_company", shop.getString("co_id"));
        row.put("co_score", String.format("%.1f", avgMark(evas, shop.getDoubleValue("co_score"))));
        int vol = 0;
        for (Object v : s.list("vouchers")) if (((JSONObject) v).getString("vo_company").equals(shop.getString("co_id"))) vol++;
        row.put("vol", String.valueOf(vol));
        row.put("doublepoints", shop.getString("doublepoints"));
        row.put("orders", shop.getIntValue("order_num") + s.rows("maidan", "md_company", shop.getString("co_id")).size());
        double lat = r == null ? Double.NaN : r.d("lat", Double.NaN), lng = r == null ? Double.NaN : r.d("lng", Double.NaN);
        if (!Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0) && shop.containsKey("lat")) {
            double km = Server.km(lat, lng, shop.getDoubleValue("lat"), shop.getDoubleValue("lng"));
            row.put("km", km);
            row.put("distance", Server.distText(km));
            row.put("null_latlng", 1);
        } else {
            row.put("distance", "");
            row.put("null_latlng", 0);
        }
        return row;
    }

    static boolean inCategory(Server s, JSONObject shop, String cat) {
        JSONObject top = s.find("categories", "ct_id", cat);
        for (Object id : shop.getJSONArray("cats")) {
            if (cat.equals(id)) return true;
            if (top != null) for (Object c : top.getJSONArray("child")) if (((JSONObject) c).getString("ct_id").equals(id)) return true;
        }
        return false;
    }

    /** A category or sub-category by id. */
    static JSONObject category(Server s, String id) {
        for (Object o : s.list("categories")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("ct_id").equals(id)) return t;
            for (Object c : t.getJSONArray("child")) if (((JSONObject) c).getString("ct_id").equals(id)) return (JSONObject) c;
        }
        return null;
    }

    static JSONArray types(JSONArray list) {
        JSONArray out = new JSONArray();
        for (Object c : list) out.add(o("ct_id", ((JSONObject) c).getString("ct_id"), "ct_name", ((JSONObject) c).getString("ct_name"), "is_selectd", false));
        return out;
    }

    static JSONArray serviceTypes(Server s, String ids) {
        JSONArray out = new JSONArray();
        for (String id : ids.split(",")) {
            JSONObject c = category(s, id.trim());
            if (c != null) out.add(o("ct_id", c.getString("ct_id"), "ct_name", c.getString("ct_name")));
        }
        return out;
    }

    // ---- goods and reviews ----

    static List<JSONObject> goodsOf(Server s, String coId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("goods")) if (((JSONObject) o).getString("co_id").equals(coId)) out.add((JSONObject) o);
        return out;
    }

    static JSONObject recommendRow(JSONObject g) {
        return o("goods_id", g.getString("go_id"), "goods_img", g.getString("go_img1"), "goods_name", g.getString("go_name"),
                "go_name", g.getString("go_name"), "go_cash", g.getString("go_cash"), "go_point", g.getString("go_point"),
                "go_stock", g.getString("go_stock"), "go_stag", "", "go_ptag", "", "go_ntag", "");
    }

    static double avgMark(List<JSONObject> evas, double none) {
        if (evas.isEmpty()) return none;
        double sum = 0;
        for (JSONObject e : evas) sum += e.getDoubleValue("ev_mark");
        return sum / evas.size();
    }

    static JSONArray evaRows(Server s, List<JSONObject> evas) {
        JSONArray out = new JSONArray();
        for (JSONObject e : evas) {
            JSONObject u = s.user(e.getString("ev_user"));
            out.add(o("ev_id", e.getString("ev_id"), "us_name", u == null ? "匿名用户" : u.getString("username"),
                    "ev_date", e.getString("ev_date"), "ev_text", e.getString("ev_text"), "us_img", u == null ? "" : img(u.getString("headerimg")),
                    "ev_mark", e.getString("ev_mark")));
        }
        return out;
    }

    static String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : UPLOADS + path;
    }

    /** An uploaded image name, as the app sends it ("null" for an empty slot). */
    private static String image(String v) {
        return v.isEmpty() || "null".equals(v) ? "" : v;
    }

    /** The row a review of this type is about: 0 a goods order (sh_id), 1 a card, 2 a pay-at-shop order. */
    private static JSONObject reviewed(Server s, String type, String id) {
        return "0".equals(type) ? s.row("order", "sh_id", id) : "2".equals(type) ? s.row("maidan", "md_id", id) : s.row("convert", "id", id);
    }

    private static String userKey(String type) {
        return "0".equals(type) ? "us_id" : "2".equals(type) ? "md_user" : "user";
    }

    private static JSONObject collect(Server s, Req r) {
        for (JSONObject c : s.rows("collect", "col_user", r.s("us_id")))
            if (c.getString("col_type").equals(r.s("type")) && c.getString("col_item").equals(r.s("item"))) return c;
        return null;
    }

    // ---- orders ----

    /** A new unpaid order of nums of this goods; entity 1 is priced in points. Null when the goods or count is wrong. */
    static JSONObject newOrder(Server s, String usId, String goId, int nums, String entity, String parent) {
        JSONObject g = s.find("goods", "go_id", goId);
        if (s.user(usId) == null || g == null || nums <= 0) return null;
        if ("1".equals(entity) && g.getIntValue("go_point") <= 0) return null;
        if (g.getIntValue("go_stock") < nums) return null;
        JSONObject shop = s.find("shops", "co_id", g.getString("co_id"));
        double total = "1".equals(entity) ? g.getIntValue("go_point") * nums : g.getDoubleValue("go_cash") * nums;
        return s.insert("order", "sh_id", "us_id", usId, "order_sn", "S" + System.currentTimeMillis() + s.next("sn"), "parent_order", parent,
                "entity", entity, "co_id", shop.getString("co_id"), "co_name", shop.getString("co_name"), "goodsid", goId,
                "goodsname", g.getString("go_name"), "goodsimg", g.getString("go_img1"), "goodspoint", g.getString("go_point"),
                "cash", g.getString("go_cash"), "num", String.valueOf(nums), "total", "1".equals(entity) ? String.valueOf((int) total) : money(total),
                "sh_amoney", "1".equals(entity) ? String.valueOf((int) total) : "0.00", "vol_money", "0", "discount_amount", "1".equals(entity) ? "0" : money(total), "points_used", "0",
                "order_state", "10", "code_state", "0", "redeem_code", "", "evostate", "0", "refund_state", "0", "style", "", "shipping_code", "",
                "time", Server.now(), "ar_id", "");
    }

    private static JSONObject myOrder(Server s, Req r) {
        JSONObject j = s.row("order", "order_sn", r.s("order"));
        return j != null && j.getString("us_id").equals(r.s("us_id")) ? j : null;
    }

    private static JSONObject orderRow(JSONObject j) {
        return pick(j, "sh_id", "code_state", "evostate", "refund_state", "sh_amoney", "cash", "style", "discount_amount", "order_sn", "co_id", "co_name",
                "vol_money", "shipping_code", "redeem_code", "goodsname", "goodsimg", "goodspoint", "time", "num", "goodsid", "entity", "order_state");
    }

    private static JSONObject cartRow(Server s, String usId, String goId) {
        for (JSONObject c : s.rows("cart", "sc_user", usId)) if (c.getString("sc_goods").equals(goId)) return c;
        return null;
    }

    static JSONArray parseArray(String text) {
        try {
            JSONArray a = com.alibaba.fastjson.JSON.parseArray(text);
            return a == null ? new JSONArray() : a;
        } catch (RuntimeException e) {
            JSONArray a = new JSONArray();
            if (!text.isEmpty()) a.add(o("go_id", text));
            return a;
        }
    }

    /**
     * Applies a voucher and points to an unpaid cash order (table order: sh_amoney the money points pay, discount_amount
     * what is left to pay of total, as PayDetailActivity reads them; maidan: md_money of md_total);
     * the error text, or null.
     */
    static String discount(Server s, JSONObject u, JSONObject j, String table, String volId, int points) {
        boolean order = "order".equals(table);
        double total = j.getDoubleValue(order ? "total" : "md_total"), vol = 0, byPoints = 0;
        String company = j.getString(order ? "co_id" : "md_company");
        if (!volId.isEmpty() && !"0".equals(volId)) {
            JSONObject v = s.row("vol", "vol_id", volId);
            if (v == null || !v.getString("vol_user").equals(u.getString("id")) || !"0".equals(volState(v)) || !volFits(v, company, total))
                return "代金券不可用";
            vol = v.getDoubleValue("vo_money");
            j.put("vol_id", volId);
        }
        if (points > 0) {
            if (points > u.getIntValue("points")) return "积分不足";
            byPoints = (double) points / s.cat.getIntValue("pointstomoney");
            j.put("points_used", String.valueOf(points));
        }
        j.put(order ? "vol_money" : "md_vol_money", money(vol));
        j.put(order ? "sh_amoney" : "md_discount", money(byPoints));
        j.put(order ? "discount_amount" : "md_money", money(Math.max(0, total - vol - byPoints)));
        return null;
    }

    /** The pay provider's notice (payReply's notify_url) that a goods order or bill is paid; tests post it when they set a pay stand-in to paid. */
    static Object notified(Server s, Req r) {
        JSONObject j = s.row("order", "order_sn", r.s("out_trade_no")), m = s.row("maidan", "md_order_sn", r.s("out_trade_no"));
        // Alipay's asynchronous notice carries sign and sign_type, and the receiver verifies them
        // before trusting it. This stub reads only out_trade_no and trade_status, so any post
        // whose trade_status is TRADE_SUCCESS marks a matching unpaid order or bill paid. It still
        // answers "success" or "fail" as plain text, as Alipay's notice protocol expects.
        if (!"TRADE_SUCCESS".equals(r.s("trade_status"))) return "fail";
        if (j != null && "10".equals(j.getString("order_state"))) paid(s, j, "order");
        else if (m != null && "10".equals(m.getString("md_order_state"))) paid(s, m, "maidan");
        else return "fail";
        return "success";
    }

    /** Marks an order paid (table order: gets its redeem code; maidan: finished) and uses its voucher and points. */
    static void paid(Server s, JSONObject m, String table) {
        boolean order = "order".equals(table);
        JSONObject u = s.user(m.getString(order ? "us_id" : "md_user"));
        m.put(order ? "order_state" : "md_order_state", "20");
        m.put(order ? "redeem_code" : "md_finnshed_time", order ? s.randomDigits(12) : Server.now());
        JSONObject v = s.row("vol", "vol_id", m.getString("vol_id") == null ? "" : m.getString("vol_id"));
        if (v != null) v.put("vol_void", "1");
        if (m.getIntValue("points_used") > 0) s.points(u, -m.getIntValue("points_used"), "买单积分抵扣");
    }

    /** The pay SDK's order: a signed Alipay order string (paytype 20) or WeChat Pay's request fields (10). */
    static JSONObject payReply(Server s, String paytype, String sn, double amount, String subject) {
        String nonce = Long.toHexString(s.random.nextLong());
        if ("10".equals(paytype)) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay's app payment needs these same fields, but the real prepayid comes from
            // WeChat's unified-order call, and the real sign is an MD5 or HMAC-SHA256 digest of
            // all the sorted fields plus the merchant key. This stub builds the prepayid from the
            // order number ("wx" + sn). Its sign is the upper-case hex of Java's String.hashCode
            // over sn, nonce and timestamp only, so WeChat's SDK would not accept it as a genuine
            // request.
            return ok(o("appid", "YOUR_WX_APP_ID", "partnerid", s.cat.getString("wx_partner"), "prepayid", "wx" + sn, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", Integer.toHexString((sn + nonce + ts).hashCode()).toUpperCase()));
        }
        // The text follows Alipay's quoted key="value" order-string layout, including the
        // total_fee written by money(amount) and the notify_url that notified() answers.
        String info = "partner=\"" + s.cat.getString("alipay_partner") + "\"&out_trade_no=\"" + sn + "\"&subject=\"" + subject
                + "\"&total_fee=\"" + money(amount) + "\"&notify_url=\"http://203.0.113.10/api.php/home/pay/notify\"";
        // With sign_type RSA, Alipay expects sign to be an RSA signature of the order string made
        // with the merchant's private key, base64- and URL-encoded. This stub sends the hex of
        // Java's String.hashCode over the string plus a random nonce, which no Alipay client would
        // verify.
        return ok(info + "&sign=\"" + Integer.toHexString((info + nonce).hashCode()) + "\"&sign_type=\"RSA\"");
    }

    // ---- vouchers and cards ----

    /** 0 unused, 1 used, 2 expired. */
    static String volState(JSONObject v) {
        return "1".equals(v.getString("vol_void")) ? "1" : v.getString("vo_edate").compareTo(Server.today()) < 0 ? "2" : "0";
    }

    static boolean volFits(JSONObject v, String company, double amount) {
        return ("0".equals(v.getString("vo_company")) || v.getString("vo_company").equals(company)) && amount >= v.getDoubleValue("vo_full");
    }

    static void giveVoucher(Server s, String usId, String voId) {
        JSONObject vo = s.find("vouchers", "vo_id", voId);
        JSONObject v = s.insert("vol", "vol_id", "vo_id", voId, "vol_code", s.randomDigits(12), "vol_user", usId, "vol_void", "0");
        v.putAll(pick(vo, "vo_company", "vo_sdate", "vo_edate", "vo_name", "vo_money", "vo_full", "vo_goods"));
    }

    static String cardState(JSONObject c) {
        return !c.getString("usetime").isEmpty() ? "1" : c.getString("endtime").compareTo(Server.today()) < 0 ? "2" : "0";
    }

    static void giveCard(Server s, String usId, String cardId) {
        JSONObject t = s.find("cards", "id", cardId);
        s.insert("convert", "id", "user", usId, "company", t.getString("company"), "name", t.getString("name"), "image", t.getString("image"),
                "mark", t.getString("mark"), "type", t.getString("type"), "usetime", "", "evastatus", "0",
                // the app reads the code as JSON text and shows its redeem_code
                "code", o("type", t.getString("type"), "time", t.getString("time"), "redeem_code", s.randomDigits(10)).toJSONString(),
                "adddate", Server.today(), "endtime", t.getString("endtime"));
    }
}
