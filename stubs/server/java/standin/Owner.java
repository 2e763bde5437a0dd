// Stand-in server area: the car platform the car-owner part calls (/app*.do): accounts, cars, devices, trips, notices, refuels.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static standin.Server.Req;
import static standin.Server.money;
import static standin.Server.o;
import static standin.Server.pick;

/**
 * Registers handlers on the given Server that read and change rows in its tables (users, cars,
 * messages, device states, maintenance states, bills, refuels) and answer with JSON, using msg for
 * errors and short confirmations. Trips, mileage and fuel level all come from trips, which seeds
 * Random with the device number plus the date, so a day always yields the same trips and a day
 * after today yields none.
 */
final class Owner {

    /** {"body":{"result":text}}, the platform's message reply. */
    static JSONObject msg(String text) {
        return o("body", o("result", text));
    }

    static JSONObject results(Object list) {
        return o("body", o("results", list));
    }

    static void routes(final Server s) {
        // ---- account ----
        s.on("/appLogin.do", r -> {
            JSONObject u = s.row("cuser", "account", r.s("userName"));
            if (u == null) return msg("用户不存在");
            if (!u.getString("password").equals(r.s("password"))) return msg("密码错误");
            return o("body", pick(u, "userId", "custId", "agentId", "channelId"));
        });
        s.on("/registerUser.do", r -> {
            if (r.s("account").isEmpty()) return msg("账号不能为空");
            if (s.row("cuser", "account", r.s("account")) != null) return msg("账号已存在");
            JSONObject u = s.insert("cuser", "userId", "account", r.s("account"), "tele", r.s("tele"), "password", r.s("password"));
            u.put("custId", "C" + u.getString("userId"));
            u.put("agentId", s.cat.getJSONObject("agent").getString("agentId"));
            u.put("channelId", "ch" + s.randomDigits(12));
            return msg("注册成功");
        });

        // ---- cars and devices ----
        s.on("/appCarList.do", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.rows("ccar", "userId", r.s("userId")))
                out.add(pick(c, "carId", "chepai", "deviceId", "iconurl", "regLicenseTime", "usedOil", "isBandObd", "brandId", "seriesId", "modelId"));
            return results(out);
        });
        s.on("/carBSMList.do", r -> {
            JSONArray out = new JSONArray();
            out.add(o("id", "-1", "text", "请选择"));
            if ("1".equals(r.s("_type"))) {
                for (Object b : s.list("carbrands")) out.add(o("id", ((JSONObject) b).getString("brand_id"), "text", ((JSONObject) b).getString("brand")));
            } else if ("2".equals(r.s("_type"))) {
                JSONObject b = s.find("carbrands", "brand_id", r.s("parent_id"));
                if (b != null) for (Object t : b.getJSONArray("types"))
                    out.add(o("id", ((JSONObject) t).getString("cartype_id"), "text", ((JSONObject) t).getString("cartype"), "attributes", o("childBrand", ((JSONObject) t).getString("maker"))));
            } else {
                JSONObject t = Life.carType(s, r.s("parent_id"));
                if (t != null) for (Object m : t.getJSONArray("models"))
                    out.add(o("id", ((JSONObject) m).getString("carid"), "text", ((JSONObject) m).getString("year") + "款 " + ((JSONObject) m).getString("carname")));
            }
            return out;
        });
        Server.Route save = r -> {
            boolean edit = r.path.contains("Edit");
            JSONObject u = s.row("cuser", "userId", r.s("userId"));
            if (u == null) return msg("用户不存在");
            JSONObject car = edit ? s.row("ccar", "carId", r.s("carId")) : null;
            if (edit && (car == null || !car.getString("userId").equals(u.getString("userId")))) return msg("车辆不存在");
            if (r.s("chePai").length() < 7) return msg("车牌号格式不正确");
            JSONObject model = null;
            JSONObject type = Life.carType(s, r.s("carSeriesId"));
            if (type != null) for (Object m : type.getJSONArray("models")) if (((JSONObject) m).getString("carid").equals(r.s("carModelId"))) model = (JSONObject) m;
            if (model == null || s.find("carbrands", "brand_id", r.s("carBrandId")) == null) return msg("请选择品牌、车系和车型");
            for (JSONObject c : s.table("ccar"))
                if (c != car && c.getString("chepai").equals(r.s("chePai"))) return msg("该车牌已被添加");
            String device = r.s("deviceId");
            if (!device.isEmpty()) {
                if (s.find("devices", "deviceNo", device) == null) return msg("设备号不存在");
                for (JSONObject c : s.table("ccar")) if (c != car && device.equals(c.getString("deviceId"))) return msg("该设备已绑定其他车辆");
            }
            if (car == null) car = s.insert("ccar", "carId", "userId", u.getString("userId"), "bindTime", Server.now());
            JSONObject brand = s.find("carbrands", "brand_id", r.s("carBrandId"));
            boolean newDevice = !device.isEmpty() && !device.equals(car.getString("deviceId"));
            car.putAll(o("chepai", r.s("chePai"), "brandId", r.s("carBrandId"), "seriesId", r.s("carSeriesId"), "modelId", r.s("carModelId"),
                    "regLicenseTime", r.s("regLicenseTime"), "usedOil", r.s("usedOil"), "deviceId", device, "isBandObd", device.isEmpty() ? "0" : "1",
                    "iconurl", brand.getString("icon")));
            if (newDevice) {
                car.put("bindTime", Server.now());
                message(s, u.getString("userId"), "1", "车辆" + r.s("chePai") + "已绑定设备" + device);
                for (Object d : dtcs(s, car)) message(s, u.getString("userId"), "2", "车辆" + r.s("chePai") + "检测到故障码" + ((JSONObject) d).getString("DTC_NAME"));
            }
            return msg(edit ? "修改成功" : "添加成功");
        };
        s.on("/appAddCar.do", save);
        s.on("/appEditCar.do", save);
        s.on("/appDelCar.do", r -> {
            JSONObject c = s.row("ccar", "carId", r.s("carId"));
            if (c == null) return msg("车辆不存在");
            s.table("ccar").remove(c);
            return msg("删除成功");
        });
        s.on("/appLoadCarInfo.do", r -> {
            JSONObject c = s.row("ccar", "carId", r.s("carId"));
            if (c == null) return msg("车辆不存在");
            JSONArray out = new JSONArray();
            out.add(pick(c, "brandId", "seriesId", "modelId"));
            return results(out);
        });

        // ---- device readings (a small simulation of each device's trips from its number and the day) ----
        s.on("/appQObd.do", r -> {
            JSONObject d = s.find("devices", "deviceNo", r.s("deviceNo"));
            if (d == null) return msg("设备不存在");
            JSONObject car = s.row("ccar", "deviceId", d.getString("deviceNo"));
            Date now = new Date();
            boolean driving = false;
            for (JSONObject t : trips(s, d, now)) driving |= t.getLongValue("from") <= now.getTime() && now.getTime() <= t.getLongValue("to");
            Random rnd = new Random(d.getString("deviceNo").hashCode() + now.getTime() / 60000);
            double bv = d.getDoubleValue("battery");
            int tank = Math.max(5, 100 - (int) (todayKm(s, d) * 100 / 600));
            double gas = d.getDoubleValue("tank") * tank / 100;
            return o("body", o("obdwarn", dtcs(s, car).isEmpty() ? "0" : "1", "bvwarn", bv < 12 ? "1" : "0", "waterwarn", "0",
                    "obdwatertemp", (driving ? 85 + rnd.nextInt(10) : 35) + "℃", "obdrpm", (driving ? 1500 + rnd.nextInt(1500) : 0) + "(rpm)",
                    "obdspeed", (driving ? 30 + rnd.nextInt(40) : 0) + "(km/h)", "obdremaininggas", String.format("%.1f", gas) + "(L)",
                    "fueltank", d.getIntValue("tank"), "obddate", Server.now(), "obdbv", String.format("%.1f", bv) + "(V)"));
        });
        s.on("/car_bx/get_car_status.do", r -> String.valueOf(s.rows("tracking_off", "us_id", r.s("us_id")).isEmpty()));
        s.on("/car_bx/set_car_status.do", r -> {
            if (r.s("us_id").isEmpty()) return "缺少用户";
            s.table("tracking_off").add(o("us_id", r.s("us_id"), "time", Server.now()));
            return "设置成功";
        });
        s.on("/appGPSCarInfo.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            JSONObject d = device(s, car);
            if (d == null) return msg("车辆未绑定设备");
            Date now = new Date();
            double[] at = {d.getDoubleValue("lat"), d.getDoubleValue("lng")};
            String status = "熄火", time = Server.now();
            for (int back = 0; back < 7; back++) {
                Date day = new Date(now.getTime() - back * 86400000L);
                List<JSONObject> trips = trips(s, d, day);
                if (trips.isEmpty()) continue;
                JSONObject last = trips.get(trips.size() - 1);
                JSONArray pts = last.getJSONArray("points");
                JSONObject p = pts.getJSONObject(pts.size() - 1);
                at = new double[]{p.getDoubleValue("lat"), p.getDoubleValue("lon")};
                time = last.getString("endTime");
                if (last.getLongValue("to") > now.getTime()) status = "行驶中";
                break;
            }
            return o("body", o("carId", car.getString("carId"), "deviceNo", d.getString("deviceNo"), "chepai", car.getString("chepai"),
                    "lat", at[0], "lon", at[1], "status", status, "gpsTime", time, "speed", "行驶中".equals(status) ? "45" : "0", "direction", "90"));
        });
        s.on("/appQDstatus.do", r -> {
            JSONObject d = s.find("devices", "deviceNo", r.s("deviceNo"));
            if (d == null) return msg("设备不存在");
            JSONObject st = deviceState(s, d.getString("deviceNo"));
            return o("body", o("dstatus", st.getString("dstatus")));
        });
        s.on("/appSendCommand.do", r -> {
            JSONArray out = new JSONArray();
            JSONObject d = s.find("devices", "deviceNo", r.s("deviceNo"));
            boolean arm = "arm".equals(r.s("commandtype"));
            if (d == null || (!arm && !"disarm".equals(r.s("commandtype")))) {
                out.add(o("reply", d == null ? "设备不存在" : "未知指令"));
                return out;
            }
            deviceState(s, d.getString("deviceNo")).put("dstatus", arm ? "1" : "0");
            message(s, r.s("userId"), "1", (arm ? "设防" : "撤防") + "指令已执行");
            out.add(o("reply", arm ? "设防成功" : "撤防成功"));
            return out;
        });
        s.on("/appOtherSet.do", r -> {
            JSONArray out = new JSONArray();
            JSONObject d = s.find("devices", "deviceNo", r.s("deviceNo"));
            if (d == null || !"ca".equals(r.s("commandtype"))) {
                out.add(o("reply", d == null ? "设备不存在" : "未知指令"));
                return out;
            }
            deviceState(s, d.getString("deviceNo")).put("dtcCleared", Server.now());
            s.table("cmsg").removeAll(s.rows("cmsg", "userId", r.s("userId")));
            out.add(o("reply", "清除成功"));
            return out;
        });
        s.on("/appDriverRecord.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            JSONObject d = device(s, car);
            if (d == null) return msg("车辆未绑定设备");
            Date day;
            try {
                day = new SimpleDateFormat("yyyyMMdd").parse(r.s("rq"));
            } catch (ParseException e) {
                return msg("日期格式不正确");
            }
            JSONArray out = new JSONArray();
            double km = 0;
            for (JSONObject t : trips(s, d, day)) {
                if (t.getLongValue("to") > System.currentTimeMillis() || cleared(s, car, t)) continue;
                km += t.getDoubleValue("km");
                out.add(pick(t, "startTime", "endTime", "driverMile", "feeTime"));
            }
            double per100 = d.getDoubleValue("consumption"), litres = km * per100 / 100;
            return o("body", o("results", out, "chepai", car.getString("chepai"), "driverMile", String.format("%.1f", km), "avgoil", km > 0 ? String.format("%.1f", per100) : "0",
                    "haoyou", String.format("%.2f", litres), "oilfee", money(litres * oilPrice(s, car.getString("usedOil")))));
        });
        s.on("/appLonAndLat.do", r -> {
            JSONObject d = s.find("devices", "deviceNo", r.s("deviceNo"));
            if (d == null) return msg("设备不存在");
            JSONArray out = new JSONArray();
            String from = r.s("startTime"), to = r.s("endTime");
            if (from.length() < 10) return msg("时间格式不正确");
            try {
                Date day = new SimpleDateFormat("yyyy-MM-dd").parse(from.substring(0, 10));
                for (JSONObject t : trips(s, d, day))
                    for (Object p : t.getJSONArray("points")) {
                        String at = ((JSONObject) p).getString("time");
                        if (at.compareTo(from) >= 0 && at.compareTo(to) <= 0) out.add(pick((JSONObject) p, "lat", "lon"));
                    }
            } catch (ParseException e) {
                return msg("时间格式不正确");
            }
            for (Object p : out) {
                JSONObject j = (JSONObject) p;
                j.put("lat", Double.parseDouble(j.getString("lat")));
                j.put("lon", Double.parseDouble(j.getString("lon")));
            }
            return out.isEmpty() ? msg("该时段没有轨迹") : results(out);
        });
        s.on("/appClearWay.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            if (car == null || !car.getString("userId").equals(r.s("userId"))) return msg("车辆不存在");
            s.table("cleared").add(o("carId", car.getString("carId"), "startTime", r.s("startTime"), "endTime", r.s("endTime")));
            return msg("删除成功");
        });
        s.on("/appMsgSend.do", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject m : s.rows("cmsg", "userId", r.s("userId"))) out.add(pick(m, "msgId", "msgType", "content", "sendTime", "sender"));
            return results(out);
        });
        s.on("/loadAppCarObdDtcData.do", r -> {
            List<JSONObject> all = dtcs(s, s.row("ccar", "carId", r.s("car_id")));
            Req paging = new Req();
            paging.p.put("page", r.s("page"));
            paging.p.put("pagenum", r.s("rows"));
            return o("total", all.size(), "rows", Server.page(all, paging));
        });
        s.on("/appKeyScan.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            JSONObject d = device(s, car);
            if (d == null) return msg("车辆未绑定设备");
            JSONArray chekuan = new JSONArray(), driver = new JSONArray();
            chekuan.add(o("name", "故障码数量", "value", String.valueOf(dtcs(s, car).size())));
            chekuan.add(o("name", "电瓶电压", "value", String.format("%.1fV", d.getDoubleValue("battery"))));
            chekuan.add(o("name", "剩余油量", "value", Math.max(5, 100 - (int) (todayKm(s, d) * 100 / 600)) + "%"));
            chekuan.add(o("name", "累计里程", "value", String.format("%.0fkm", d.getDoubleValue("odometer") + todayKm(s, d))));
            driver.add(o("name", "今日里程", "value", String.format("%.1fkm", todayKm(s, d))));
            driver.add(o("name", "百公里油耗", "value", d.getString("consumption") + "L"));
            return o("body", o("chekuan", chekuan, "driver", driver, "tele", s.cat.getJSONObject("agent").getString("tele")));
        });

        // ---- maintenance notices ----
        s.on("/appQCurentMile.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            JSONObject d = device(s, car);
            if (d == null) return msg("车辆未绑定设备");
            String km = String.format("%.0f", d.getDoubleValue("odometer") + todayKm(s, d));
            JSONArray out = new JSONArray();
            out.add(o("mileage", km, "obdmileage", km));
            return results(out);
        });
        s.on("/appLoadNewMaintain.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            JSONObject d = device(s, car);
            if (d == null) return msg("车辆未绑定设备");
            double km = d.getDoubleValue("odometer") + todayKm(s, d);
            JSONArray out = new JSONArray();
            for (Object o : s.list("maintain_items")) out.add(notice(s, car, (JSONObject) o, km));
            return results(out);
        });
        Server.Route setMaintain = r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            JSONObject item = s.find("maintain_items", "mId", r.s("mId"));
            if (car == null || item == null) return msg("保养项目不存在");
            JSONObject st = maintainState(s, car, item);
            if (r.path.contains("Change")) {
                boolean byKm = "1".equals(item.getString("ntype"));
                double km = Double.parseDouble(r.s("mileage").isEmpty() ? "0" : r.s("mileage"));
                st.put("lastValue", byKm ? String.format("%.0f", km) : Server.today());
                if (!byKm) st.put("setValue", addDays(Server.today(), item.getIntValue("interval")));
                return msg("更换成功");
            }
            String p = r.s("param");
            if ("1".equals(item.getString("ntype")) ? !p.matches("\\d+(\\.\\d+)?") : !p.matches("\\d{4}-\\d{2}-\\d{2}")) return msg("设置值格式不正确");
            st.put("setValue", p);
            return msg("设置成功");
        };
        s.on("/appSetMaintain.do", setMaintain);
        s.on("/appChange.do", setMaintain);
        s.on("/appSavePhoto.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            if (car == null || s.find("maintain_items", "mId", r.s("mId")) == null) return msg("保养项目不存在");
            if (r.files.isEmpty()) return msg("请选择票据照片");
            Server.Upload f = r.files.values().iterator().next();
            String name = "bill/" + s.next("upload") + ".jpg";
            s.uploads.put(name, f.bytes);
            s.insert("bill", "billId", "carId", car.getString("carId"), "mId", r.s("mId"), "userId", r.s("userId"),
                    "filePath", "/Public/Uploads/" + name, "fileName", f.filename, "fileSize", String.valueOf(f.bytes.length), "uploadTime", Server.now());
            return msg("上传成功");
        });
        s.on("/appFindPhoto.do", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject b : s.rows("bill", "carId", r.s("carId")))
                if (b.getString("mId").equals(r.s("mId"))) out.add(pick(b, "billId", "mId", "filePath", "fileName", "uploadTime"));
            return results(out);
        });
        s.on("/appQService.do", r -> {
            JSONObject item = s.find("maintain_items", "mId", r.s("mId"));
            if (item == null || !s.cat.getJSONObject("agent").getString("agentId").equals(r.s("agentId"))) return msg("暂无服务信息");
            JSONArray out = new JSONArray();
            out.add(item.getJSONObject("service"));
            return results(out);
        });

        // ---- refuels ----
        s.on("/appLoadOilData.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            if (car == null) return msg("车辆不存在");
            String month = r.s("reportTime").length() >= 7 ? r.s("reportTime").substring(0, 7) : "";
            JSONArray list = new JSONArray();
            double litres = 0, fee = 0;
            for (JSONObject f : s.rows("refuel", "carId", car.getString("carId")))
                if (f.getString("time").startsWith(month)) {
                    list.add(pick(f, "oilId", "oil", "oilType", "oilName", "price", "money", "time", "address", "lon", "lat"));
                    litres += f.getDoubleValue("oil");
                    fee += f.getDoubleValue("money");
                }
            JSONObject d = device(s, car);
            double km = d == null ? 0 : monthKm(s, d, month);
            JSONArray summary = new JSONArray();
            summary.add(o("feeOil", String.format("%.2f", litres), "driverMile", String.format("%.1f", km), "avgOil", km > 0 ? String.format("%.1f", litres * 100 / km) : "0",
                    "oilFee", money(fee), "isAutoAddOil", d == null ? "0" : "1"));
            return o("body", o("results", list, "month", summary));
        });
        s.on("/appOilManage.do", r -> {
            JSONObject car = s.row("ccar", "carId", r.s("carId"));
            if (car == null) return msg("车辆不存在");
            double oil;
            try {
                oil = Double.parseDouble(r.s("oil"));
            } catch (NumberFormatException e) {
                return msg("加油量格式不正确");
            }
            if (oil <= 0 || r.s("time").length() < 10) return msg("请填写加油量和时间");
            String type = r.s("oilType").isEmpty() ? car.getString("usedOil") : r.s("oilType");
            double price = oilPrice(s, type);
            s.insert("refuel", "oilId", "carId", car.getString("carId"), "oil", String.format("%.2f", oil), "oilType", type,
                    "oilName", s.cat.getJSONObject("oil_names").getString(type), "price", money(price), "money", money(oil * price),
                    "time", r.s("time"), "address", r.s("address"), "lon", r.s("lon"), "lat", r.s("lat"));
            return msg("保存成功");
        });
        s.on("/appEditOil.do", r -> {
            JSONObject f = s.row("refuel", "oilId", r.s("oilId"));
            if (f == null) return msg("记录不存在");
            double oil;
            try {
                oil = Double.parseDouble(r.s("oil"));
            } catch (NumberFormatException e) {
                return msg("加油量格式不正确");
            }
            f.put("oil", String.format("%.2f", oil));
            f.put("money", money(oil * f.getDoubleValue("price")));
            return msg("修改成功");
        });
    }

    private static JSONObject device(Server s, JSONObject car) {
        return car == null || car.getString("deviceId") == null || car.getString("deviceId").isEmpty() ? null : s.find("devices", "deviceNo", car.getString("deviceId"));
    }

    private static JSONObject deviceState(Server s, String deviceNo) {
        JSONObject st = s.row("dstate", "deviceNo", deviceNo);
        if (st == null) s.table("dstate").add(st = o("deviceNo", deviceNo, "dstatus", "0", "dtcCleared", ""));
        return st;
    }

    /** The device's fault codes, unless cleared since the car was bound. */
    private static List<JSONObject> dtcs(Server s, JSONObject car) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject d = device(s, car);
        if (d == null || !deviceState(s, d.getString("deviceNo")).getString("dtcCleared").isEmpty()) return out;
        for (Object o : d.getJSONArray("dtc")) out.add((JSONObject) o);
        return out;
    }

    private static void message(Server s, String userId, String type, String content) {
        s.insert("cmsg", "msgId", "userId", userId, "msgType", type, "content", content, "sendTime", Server.now(), "sender", "系统");
    }

    private static double oilPrice(Server s, String type) {
        String p = s.cat.getJSONObject("oil_prices").getString(type);
        return p == null ? s.cat.getJSONObject("oil_prices").getDoubleValue("1") : Double.parseDouble(p);
    }

    /**
     * The device's trips of one day, made up from its number and the date: 0 to 3 drives, each a
     * few minutes of points wandering from the device's home position.
     */
    static List<JSONObject> trips(Server s, JSONObject d, Date day) {
        SimpleDateFormat dayFmt = new SimpleDateFormat("yyyyMMdd"), fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String key = dayFmt.format(day);
        List<JSONObject> out = new ArrayList<>();
        if (key.compareTo(dayFmt.format(new Date())) > 0) return out;
        Random rnd = new Random((d.getString("deviceNo") + key).hashCode());
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        int n = rnd.nextInt(4);
        double lat = d.getDoubleValue("lat"), lng = d.getDoubleValue("lng");
        for (int i = 0; i < n; i++) {
            c.set(Calendar.HOUR_OF_DAY, 7 + i * 5 + rnd.nextInt(3));
            c.set(Calendar.MINUTE, rnd.nextInt(60));
            c.set(Calendar.SECOND, 0);
            int minutes = 10 + rnd.nextInt(40);
            long from = c.getTimeInMillis(), to = from + minutes * 60000L;
            JSONArray points = new JSONArray();
            double km = 0;
            for (int k = 0; k <= minutes; k += 2) {
                double nlat = lat + (rnd.nextDouble() - 0.3) * 0.006, nlng = lng + (rnd.nextDouble() - 0.3) * 0.006;
                if (k > 0) km += Server.km(lat, lng, nlat, nlng);
                lat = nlat;
                lng = nlng;
                points.add(o("lat", String.format("%.6f", lat), "lon", String.format("%.6f", lng), "time", fmt.format(new Date(from + k * 60000L))));
            }
            out.add(o("startTime", fmt.format(new Date(from)), "endTime", fmt.format(new Date(to)), "driverMile", String.format("%.1f", km),
                    "feeTime", String.valueOf(minutes), "km", km, "from", from, "to", to, "points", points));
        }
        return out;
    }

    private static double todayKm(Server s, JSONObject d) {
        double km = 0;
        for (JSONObject t : trips(s, d, new Date())) if (t.getLongValue("to") <= System.currentTimeMillis()) km += t.getDoubleValue("km");
        return km;
    }

    private static double monthKm(Server s, JSONObject d, String month) {
        double km = 0;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
            int m = c.get(Calendar.MONTH);
            while (c.get(Calendar.MONTH) == m && c.getTimeInMillis() <= System.currentTimeMillis()) {
                for (JSONObject t : trips(s, d, c.getTime())) if (t.getLongValue("to") <= System.currentTimeMillis()) km += t.getDoubleValue("km");
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            return 0;
        }
        return km;
    }

    private static boolean cleared(Server s, JSONObject car, JSONObject t) {
        for (JSONObject c : s.rows("cleared", "carId", car.getString("carId")))
            if (c.getString("startTime").equals(t.getString("startTime"))) return true;
        return false;
    }

    private static JSONObject maintainState(Server s, JSONObject car, JSONObject item) {
        for (JSONObject st : s.rows("maintain", "carId", car.getString("carId")))
            if (st.getString("mId").equals(item.getString("mId"))) return st;
        JSONObject d = device(s, car);
        boolean byKm = "1".equals(item.getString("ntype"));
        double km = d == null ? 0 : d.getDoubleValue("odometer");
        String since = car.getString("regLicenseTime") == null || car.getString("regLicenseTime").isEmpty() ? Server.today() : car.getString("regLicenseTime");
        JSONObject st = o("carId", car.getString("carId"), "mId", item.getString("mId"),
                "lastValue", byKm ? String.format("%.0f", km) : since,
                "setValue", byKm ? String.format("%.0f", item.getDoubleValue("interval")) : addDays(since, item.getIntValue("interval")));
        s.table("maintain").add(st);
        return st;
    }

    /** One notice row: due ("1") once the mileage since the last change reaches the set interval, or the date the set day. */
    private static JSONObject notice(Server s, JSONObject car, JSONObject item, double km) {
        JSONObject st = maintainState(s, car, item);
        boolean byKm = "1".equals(item.getString("ntype"));
        boolean due = byKm ? km - Double.parseDouble(st.getString("lastValue")) >= Double.parseDouble(st.getString("setValue"))
                : Server.today().compareTo(st.getString("setValue")) >= 0;
        return o("mId", item.getString("mId"), "maintainName", item.getString("maintainName"), "mtype", item.getString("mtype"),
                "ntype", item.getString("ntype"), "status", due ? "1" : "0", "setValue", st.getString("setValue"),
                "lastValue", st.getString("lastValue"), "today", Server.today());
    }

    private static String addDays(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.format(new Date(f.parse(date).getTime() + days * 86400000L));
        } catch (ParseException e) {
            return date;
        }
    }
}
