/*
 * Backend stand-in, the older screens and order flow (issue 14).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): UserTO (staff), DT_Order
 * (orders with their orderService lines, status 0 pending, 1 done, 2 on account, 3 cancelled, 4 voided), Reserve
 * (reservations, status 0 new, 1 confirmed, 2 cancelled, 3 ordered), ShopCode (a shop's service categories, type "1",
 * and product brands, type "2"), ShopProjectBean (services, by shopCodeId, with their staff roles shopProjDed),
 * ShopGood (products, by shopCodeId, with shopGoodDed). It reads the members' cards (RechargeCardRecordBean) and
 * keeps their uses (RechargeCardConsumeRecordBean).
 * An order line's amount is its unit price (unitPrice when the app sends one); the order's amount is the sum of the
 * lines' unit prices times their counts. A settled line is status "1", one put on account (105) stays "2".
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.LoginRoutes.result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OlderRoutes {

    private OlderRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/user/desktop/employee/get/{id}", req -> {
            Map<String, Object> user = b.first("UserTO", "id", req.p("id"));
            return user == null ? fail("员工不存在") : result(LoginRoutes.userView(b, user));
        });
        // The workbench counts: pending orders and their amount, reservations added and those that came (ordered);
        // for one employee when userId is given, else for the whole shop.
        b.route("GET", "/get/UserCentre/mt", req -> {
            String shop = req.p("shopSerial"), user = req.p("userId") == null ? "" : req.p("userId");
            double amount = 0;
            List<Map<String, Object>> pending = b.find("DT_Order", o -> str(o.get("shopSerial")).equals(shop)
                    && "0".equals(str(o.get("status"))) && (user.isEmpty() || user.equals(str(o.get("userId")))));
            for (Map<String, Object> o : pending) amount += num(o.get("amount"));
            List<Map<String, Object>> reserves = b.find("Reserve", r -> str(r.get("shopId")).equals(shop)
                    && (user.isEmpty() || user.equals(str(r.get("userId")))));
            long came = reserves.stream().filter(r -> "3".equals(str(r.get("status")))).count();
            return Backend.ok(map("busAmount", amount, "waitPayCount", pending.size(), "addApptCount", reserves.size(),
                    "apptShopCount", came));
        });
        // The shop's orders, newest first, by status, a keyword in the order number, name or mobile and a date range.
        b.route("GET", "/get/shopOrderList/mt", req -> {
            List<Map<String, Object>> out = orders(b, req);
            Collections.reverse(out);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> o : Backend.page(out, req.p("page"), 10)) page.add(orderView(o));
            return map("success", "true", "data", map("totalRecords", out.size(), "list", page));
        });
        // The older order flow: categories, brands, services and products to pick from.
        b.route("GET", "/get/ShopProjTypeList/mt", req -> Backend.rows(codes(b, req.p("shopSerial"), "1")));
        b.route("GET", "/get/ShopGoodTypeList/mt", req -> Backend.rows(codes(b, req.p("shopSerial"), "2")));
        b.route("GET", "/add/shopGoodType/mt", req -> {
            String name = req.p("name") == null ? "" : req.p("name").trim();
            if (name.isEmpty()) return fail("品牌名不能为空");
            for (Map<String, Object> c : codes(b, req.p("shopSerial"), "2")) {
                if (name.equals(c.get("name"))) return fail("该品牌已存在");
            }
            b.insert("ShopCode", map("shopSerial", req.p("shopSerial"), "type", "2", "name", name));
            return Backend.ok(null);
        });
        b.route("GET", "/get/shopProjList/mt", req -> Backend.rows(Backend.page(items(b, "ShopProjectBean", req.p("shopSerial"),
                req.p("shopProjCode")), req.p("page"), 10)));
        b.route("GET", "/get/shopGoodList/mt", req -> Backend.rows(Backend.page(items(b, "ShopGood", req.p("shopSerial"),
                req.p("shopGoodCode")), req.p("page"), 10)));
        b.route("GET", "/get/shopProjById/mt", req -> {
            Map<String, Object> p = b.first("ShopProjectBean", "id", req.p("id"));
            return p == null ? fail("项目不存在") : Backend.ok(p);
        });
        b.route("GET", "/get/ShopGoodById/mt", req -> {
            Map<String, Object> g = b.first("ShopGood", "id", req.p("id"));
            return g == null ? fail("产品不存在") : Backend.ok(g);
        });

        // The older order flow: add, show, edit, cancel and settle an order.
        b.route("POST", "/add/shopOrder/mt", req -> {
            Map<String, Object> o = new LinkedHashMap<>(req.json());
            if (lines(o).isEmpty()) return fail("请至少输入一项服务或项目");
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            o.put("orderNo", day + String.format("%04d", b.find("DT_Order", x -> str(x.get("orderNo")).startsWith(day)).size() + 1));
            o.put("status", "0");
            o.put("createDate", MemberRoutes.now());
            for (Map<String, Object> line : MemberRoutes.list(o.get("orderService"))) line.put("status", "0");
            b.insert("DT_Order", total(o));
            return Backend.ok(map("id", o.get("id"), "orderNo", o.get("orderNo")));
        });
        b.route("GET", "/get/ShopOrderDetail/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.p("id"));
            return o == null ? fail("订单不存在") : Backend.ok(orderView(o));
        });
        b.route("POST", "/update/ShopOrder/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.json().get("id"));
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o.get("status")))) return fail("只能修改待付款的订单");
            List<Map<String, Object>> kept = lines(req.json());
            if (kept.isEmpty()) return fail("请至少保留一项服务或产品");
            for (Map<String, Object> line : kept) line.putIfAbsent("status", "0");
            o.put("orderService", kept);
            total(o);
            return Backend.ok(null);
        });
        b.route("*", "/update/ShopOrderStatus/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.p("id"));
            if (o == null) return fail("订单不存在");
            o.put("status", req.p("status"));
            return Backend.ok(null);
        });
        // Settles the unpaid lines as the app sent them (the lines of the order, in its order): card lines are taken
        // off the member's card, a line put on account (105) leaves the order on account.
        b.route("POST", "/pay/Order/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.json().get("id"));
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o.get("status"))) && !"2".equals(str(o.get("status")))) return fail("订单已结算或已取消");
            List<Map<String, Object>> stored = MemberRoutes.list(o.get("orderService"));
            List<Map<String, Object>> sent = MemberRoutes.list(req.json().get("orderService"));
            if (sent.size() != stored.size()) return fail("订单已变更,请刷新");
            Map<String, Double> cards = new LinkedHashMap<>();
            for (Map<String, Object> line : sent) {
                if ("1".equals(str(line.get("status")))) continue;
                if (str(line.get("payTypeCode")).isEmpty()) return fail("请选择支付方式");
                if ("101".equals(str(line.get("payTypeCode")))) {
                    cards.merge(str(line.get("memCardId")), num(line.get("payAmount")), Double::sum);
                }
            }
            for (Map.Entry<String, Double> use : cards.entrySet()) {
                Map<String, Object> card = b.first("RechargeCardRecordBean", "id", use.getKey());
                if (card == null) return fail("会员卡不存在");
                if (num(card.get("balance")) < use.getValue()) return fail("会员卡余额不足");
            }
            for (Map.Entry<String, Double> use : cards.entrySet()) {
                Map<String, Object> card = b.first("RechargeCardRecordBean", "id", use.getKey());
                card.put("balance", num(card.get("balance")) - use.getValue());
                b.insert("RechargeCardConsumeRecordBean", map("mcardId", use.getKey(), "consume", use.getValue(),
                        "orderId", o.get("id"), "createDate", MemberRoutes.now()));
            }
            boolean credit = false;
            double sum = 0;
            for (int i = 0; i < sent.size(); i++) {
                Map<String, Object> line = sent.get(i), kept = stored.get(i);
                if (!"1".equals(str(line.get("status")))) {
                    for (String k : PAY_FIELDS) if (line.get(k) != null) kept.put(k, line.get(k));
                    kept.put("status", "105".equals(str(line.get("payTypeCode"))) ? "2" : "1");
                }
                credit |= "2".equals(kept.get("status"));
                sum += num(kept.get("payAmount"));
            }
            o.put("payAmount", sum);
            o.put("status", credit ? "2" : "1");
            o.put("userId", req.json().get("userId"));
            if (req.json().get("memCardId") != null) o.put("memCardId", req.json().get("memCardId"));
            Map<String, Object> reply = Backend.ok(null);
            reply.put("msg", "结账成功");
            return reply;
        });
        // Where the uploaded pictures are served (the signatures of the orders among them).
        b.route("GET", "/get/imgUrlInfo/mt", req -> {
            String base = CustomerRoutes.PHOTO_URL.substring(0, CustomerRoutes.PHOTO_URL.length() - 1);
            return Backend.ok(map("beautycnUrl", base, "desktopUrl", base, "signBillUrl", base));
        });
        b.route("POST", "/reserve/desktop/reserve/get", req -> {
            List<Map<String, Object>> out = b.find("Reserve", r -> str(r.get("shopId")).equals(req.p("shopId"))
                    && (req.p("status") == null || str(r.get("status")).equals(req.p("status"))));
            out.sort((x, y) -> Double.compare(num(y.get("reserveDate")), num(x.get("reserveDate"))));
            return result(Backend.page(out, req.p("page"), 10));
        });
    }

    /** An order as DT_Order: its lines (none yet: an empty list) and the staff who served them (orderListEmp). */
    static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> view = new LinkedHashMap<>(o);
        List<Map<String, Object>> staff = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> line : MemberRoutes.list(o.get("orderService"))) {
            for (Map<String, Object> e : MemberRoutes.list(line.get("orderSeviceEmp"))) {
                if (!seen.contains(str(e.get("empId")))) {
                    seen.add(str(e.get("empId")));
                    staff.add(map("empId", e.get("empId"), "empNickName", e.get("empNickName")));
                }
            }
        }
        view.put("orderService", MemberRoutes.list(o.get("orderService")));
        view.put("orderListEmp", staff);
        return view;
    }

    static final String[] PAY_FIELDS = {"payTypeCode", "payTypeName", "payAmount", "memCardId", "memDis", "couponsNo",
        "signId", "signEmpId", "signJobsId", "signJobsName", "signContent"};

    /** The lines an order keeps (those not marked removed, flag "0"), each priced at its unit price. */
    static List<Map<String, Object>> lines(Map<String, Object> o) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> line : MemberRoutes.list(o.get("orderService"))) {
            if ("0".equals(str(line.get("flag")))) continue;
            if (line.get("unitPrice") != null) line.put("amount", line.get("unitPrice"));
            line.put("unitPrice", line.get("amount"));
            if (line.get("goodsNum") == null) line.put("goodsNum", 1);
            kept.add(line);
        }
        return kept;
    }

    /** Keeps the order's lines and sets its amount from them. */
    static Map<String, Object> total(Map<String, Object> o) {
        double amount = 0;
        List<Map<String, Object>> kept = lines(o);
        for (Map<String, Object> line : kept) amount += num(line.get("amount")) * num(line.get("goodsNum"));
        o.put("orderService", kept);
        o.put("amount", amount);
        return o;
    }

    /** A shop's categories ("1") or brands ("2") as ShopCode. */
    static List<Map<String, Object>> codes(Backend b, String shop, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.find("ShopCode", c -> str(c.get("shopSerial")).equals(shop) && type.equals(c.get("type")))) {
            out.add(map("id", c.get("id"), "name", c.get("name")));
        }
        return out;
    }

    /** A shop's services or products in use, of one category or brand. */
    static List<Map<String, Object>> items(Backend b, String table, String shop, String code) {
        return b.find(table, i -> str(i.get("shopSerial")).equals(shop) && !"0".equals(str(i.get("status")))
                && (code == null || str(i.get("shopCodeId")).equals(code)));
    }

    static List<Map<String, Object>> orders(Backend b, Backend.Req req) {
        String key = req.p("keyword") == null ? "" : req.p("keyword");
        String from = req.p("startDate") == null ? "" : req.p("startDate");
        String to = req.p("endDate") == null ? "" : req.p("endDate");
        return new ArrayList<>(b.find("DT_Order", o -> str(o.get("shopSerial")).equals(req.p("shopSerial"))
                && (req.p("orderStatus") == null || str(o.get("status")).equals(req.p("orderStatus")))
                && (key.isEmpty() || str(o.get("orderNo")).contains(key) || str(o.get("name")).contains(key)
                        || str(o.get("mobile")).contains(key))
                && (from.isEmpty() || str(o.get("createDate")).compareTo(from) >= 0)
                && (to.isEmpty() || str(o.get("createDate")).compareTo(to + "~") <= 0)));
    }
}
