/*
 * Backend stand-in, the older screens and order flow: the workbench counts and the older order paths (add,
 * edit, settle). What the older screens list and pick from (orders, their details and status, categories, brands,
 * services, products, employees, reservations, the image base URL) is served by OrderRoutes, CatalogRoutes,
 * StaffRoutes and ReserveRoutes, on the same tables.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): DT_Order (orders with their
 * orderService lines and the staff who served them, orderListEmp, as OrderRoutes keeps them; status 0 pending,
 * 1 done, 2 on account, 3 cancelled, 4 voided), Reserve (status 3 ordered). It reads the members' cards
 * (RechargeCardRecordBean) and keeps their uses (RechargeCardConsumeRecordBean).
 * An order line's amount is its unit price as charged (unitPrice when the app sends one; payUnitPrice, the newer
 * screens' name for it, is kept equal); the order's amount is the sum of the lines' amounts times their counts.
 * A settled line is status "1", one put on account (105) stays "2".
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OlderRoutes {

    private OlderRoutes() {
    }

    static void register(Backend b) {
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
        // The older order flow: add, show, edit, cancel and settle an order.
        b.route("POST", "/add/shopOrder/mt", req -> {
            Map<String, Object> o = new LinkedHashMap<>(req.json());
            if (lines(o).isEmpty()) return fail("请至少输入一项服务或项目");
            o.put("orderNo", OrderRoutes.orderNo(b));
            o.put("status", "0");
            o.put("createDate", now());
            for (Map<String, Object> line : list(o.get("orderService"))) line.put("status", "0");
            b.insert("DT_Order", total(o));
            OrderRoutes.staff(o);
            return Backend.ok(map("id", o.get("id"), "orderNo", o.get("orderNo")));
        });
        b.route("POST", "/update/ShopOrder/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.json().get("id"));
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o.get("status")))) return fail("只能修改待付款的订单");
            List<Map<String, Object>> kept = lines(req.json());
            if (kept.isEmpty()) return fail("请至少保留一项服务或产品");
            for (Map<String, Object> line : kept) line.putIfAbsent("status", "0");
            o.put("orderService", kept);
            OrderRoutes.staff(total(o));
            return Backend.ok(null);
        });
        // Settles the unpaid lines as the app sent them (the lines of the order, in its order): card lines are taken
        // off the member's card, a line put on account (105) leaves the order on account.
        b.route("POST", "/pay/Order/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.json().get("id"));
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o.get("status"))) && !"2".equals(str(o.get("status")))) return fail("订单已结算或已取消");
            List<Map<String, Object>> stored = list(o.get("orderService"));
            List<Map<String, Object>> sent = list(req.json().get("orderService"));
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
                        "orderId", o.get("id"), "createDate", now()));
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
            return Backend.ok(null, "结账成功");
        });
    }

    static final String[] PAY_FIELDS = {"payTypeCode", "payTypeName", "payAmount", "memCardId", "memDis", "couponsNo",
        "signId", "signEmpId", "signJobsId", "signJobsName", "signContent"};

    /** The lines an order keeps (those not marked removed, flag "0"), each priced at its unit price. */
    static List<Map<String, Object>> lines(Map<String, Object> o) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> line : list(o.get("orderService"))) {
            if ("0".equals(str(line.get("flag")))) continue;
            if (line.get("unitPrice") != null) line.put("amount", line.get("unitPrice"));
            line.put("unitPrice", line.get("amount"));
            line.put("payUnitPrice", line.get("amount"));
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
}
