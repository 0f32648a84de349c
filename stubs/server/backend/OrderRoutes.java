/*
 * Backend stand-in, orders: browse, create, edit, settle, void.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): DT_Order (the orders with
 * their orderService lines, whose orderSeviceEmp name the staff, orderListEmp and the orderPayAment lines) and
 * DT_PayTypeDed (a shop's rate per payment type). Status: 0 pending, 1 done, 2 on account, 3 cancelled, 4 voided.
 * Payment types: 101 member card, 102 cash, 103 bank card, 104 manager's signature, 105 on account.
 * It reads what the order screens pick from: LeaguerBean (members) with their RechargeCardRecordBean cards (a card
 * payment lowers the balance) and RechargeCardTempletBean, ShopCode (kind "proj"/"good"), ShopProjectBean,
 * ShopGood, UserTO (the managers who sign); and keeps the signature photos (UploadToken, Upload).
 * A line's amount is its unit price as charged (payUnitPrice; the older screens read it as amount), times goodsNum.
 * The older screens (OlderRoutes) list, show and cancel their orders here too.
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.result;
import static backend.Backend.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(Backend b) {
        // The shop's orders, newest first, by status, by a key word (order number, mobile or name) and days.
        b.route("GET", "/get/shopOrderList/mt", req -> {
            String status = req.p("orderStatus"), key = str(req.p("keyword")), from = str(req.p("startDate")),
                    to = str(req.p("endDate"));
            List<Map<String, Object>> found = b.find("DT_Order", o -> str(o.get("shopSerial")).equals(req.p("shopSerial"))
                    && (status == null || status.equals(str(o.get("status"))))
                    && (str(o.get("orderNo")).contains(key) || str(o.get("mobile")).contains(key) || str(o.get("name")).contains(key))
                    && str(o.get("createDate")).compareTo(from) >= 0
                    && (to.isEmpty() || str(o.get("createDate")).substring(0, 10).compareTo(to) <= 0));
            found.sort((x, y) -> str(y.get("createDate")).compareTo(str(x.get("createDate"))));
            return Backend.okWith("data", map("list", Backend.page(found, req.p("page"), PAGE), "totalRecords", found.size()));
        });
        b.route("GET", "/get/ShopOrderDetail/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.p("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> r = ok(o);
            r.put("data", o);
            return r;
        });
        b.route("POST", "/newAdd/shopOrder/mt", req -> {
            Map<String, Object> o = req.json();
            if (o == null || list(o.get("orderService")).isEmpty()) return fail("请至少选择一项服务");
            if (b.shop(o.get("shopSerial")) == null) return fail("门店不存在");
            o.put("orderNo", orderNo(b));
            o.put("status", "0");
            o.put("createDate", now());
            o.put("orderPayAment", new ArrayList<>());
            b.insert("DT_Order", o);
            staff(o);
            return ok(o);
        });
        // A pending order takes new lines, staff and member; once settled or ended it is no longer edited.
        b.route("POST", "/newUpdate/ShopOrder/mt", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> o = in == null ? null : b.first("DT_Order", "id", in.get("id"));
            if (o == null) return fail("订单不存在");
            if (!"0".equals(str(o.get("status")))) return fail("订单已结账或已失效,不能修改");
            if (list(in.get("orderService")).isEmpty()) return fail("请至少选择一项服务");
            for (String k : new String[] {"orderService", "type", "mobile", "name", "gender", "memId", "memNo", "amount"}) {
                o.put(k, in.get(k));
            }
            staff(o);
            return ok(o);
        });
        b.route("*", "/checkOrder/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.p("orderId"));
            if (o == null) return fail("订单不存在");
            return open(o) ? ok(null) : fail("订单已结账或已失效");
        });
        // Cancel (3) a pending order; void (4) one that is not yet cancelled or voided.
        b.route("*", "/update/ShopOrderStatus/mt", req -> {
            Map<String, Object> o = b.first("DT_Order", "id", req.p("id"));
            if (o == null) return fail("订单不存在");
            String to = str(req.p("status")), from = str(o.get("status"));
            if ("3".equals(to) ? !"0".equals(from) : !"4".equals(to) || "3".equals(from) || "4".equals(from)) {
                return fail("订单状态已改变,请刷新");
            }
            o.put("status", to);
            return ok(null, "3".equals(to) ? "订单已取消" : "订单已作废");
        });
        // Settles a pending or on-account order with the payment lines it comes with: the new ones (no id yet) are
        // booked, a card line lowers the card's balance. What is still on account (105 not marked isBills "0")
        // leaves it on account (2), else it is done (1); payAmount is what was paid, on account aside.
        b.route("POST", "/newPay/Order/mt", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> o = in == null ? null : b.first("DT_Order", "id", in.get("id"));
            if (o == null) return fail("订单不存在");
            if (!open(o)) return fail("订单已结账或已失效");
            List<Map<String, Object>> pays = list(in.get("orderPayAment"));
            if (pays.isEmpty()) return fail("请至少选择一项支付方式");
            for (Map<String, Object> p : pays) {
                if (!str(p.get("id")).isEmpty() || !"101".equals(str(p.get("payTypeCode")))) continue;
                Map<String, Object> card = b.first("RechargeCardRecordBean", "id", p.get("memCardId"));
                if (card == null) return fail("会员卡不存在");
                if (num(card.get("balance")) + 0.001 < num(p.get("payAmount"))) return fail("卡内余额不足");
            }
            double paid = 0;
            boolean owed = false;
            for (Map<String, Object> p : pays) {
                if (str(p.get("id")).isEmpty()) {
                    p.put("id", b.newId());
                    p.put("orderId", o.get("id"));
                    p.put("shopSerial", o.get("shopSerial"));
                    if ("101".equals(str(p.get("payTypeCode")))) {
                        Map<String, Object> card = b.first("RechargeCardRecordBean", "id", p.get("memCardId"));
                        card.put("balance", Math.round((num(card.get("balance")) - num(p.get("payAmount"))) * 100) / 100.0);
                    }
                }
                if ("105".equals(str(p.get("payTypeCode")))) {
                    owed |= !"0".equals(str(p.get("isBills")));
                } else {
                    paid += num(p.get("payAmount"));
                }
            }
            o.put("orderPayAment", pays);
            o.put("payAmount", Math.round(paid * 100) / 100.0);
            o.put("userId", in.get("userId"));
            o.put("status", owed ? "2" : "1");
            return ok(o);
        });

        // ---- what the order screens pick from ----
        // The shop's member with this mobile and the member's cards (LeaguerExBean), as rows and as data.list.
        b.route("GET", "/get/orderProjList/mt", req -> Backend.rows(Backend.page(items(b, "ShopProjectBean",
                req.p("shopSerial"), req.p("shopProjCode")), req.p("page"), PAGE)));
        b.route("GET", "/get/orderGoodList/mt", req -> Backend.rows(Backend.page(items(b, "ShopGood",
                req.p("shopSerial"), req.p("shopGoodCode")), req.p("page"), PAGE)));
        // Who may sign for an order: the shop's owner (店长) and the staff whose profession is 经理 or 店长.
        b.route("POST", "/user/desktop/shop/{shopId}/manager/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : b.find("UserTO", u -> str(u.get("shopId")).equals(req.p("shopId")))) {
                Map<String, Object> view = LoginRoutes.userView(b, u);
                Object job = obj(u.get("profession")).get("name");
                if ("1".equals(str(u.get("adminStatus"))) && job == null) view.put("profession", map("id", "1", "name", "店长"));
                else if (!"经理".equals(job) && !"店长".equals(job)) continue;
                out.add(view);
            }
            return result(out);
        });
    }

    /** The next order number: today's date and the day's count from 0001. */
    static String orderNo(Backend b) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return day + String.format("%04d", b.find("DT_Order", x -> str(x.get("orderNo")).startsWith(day)).size() + 1);
    }

    static boolean open(Map<String, Object> o) {
        return "0".equals(str(o.get("status"))) || "2".equals(str(o.get("status")));
    }

    /** Ties the lines to the order, prices them (amount) and lists the staff who served it (orderListEmp), each once. */
    static void staff(Map<String, Object> o) {
        List<Map<String, Object>> emps = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> s : list(o.get("orderService"))) {
            s.put("orderId", o.get("id"));
            if (s.get("payUnitPrice") != null) s.put("amount", s.get("payUnitPrice"));
            for (Map<String, Object> e : list(s.get("orderSeviceEmp"))) {
                if (!str(e.get("employeeId")).isEmpty() && !seen.contains(str(e.get("employeeId")))) {
                    seen.add(str(e.get("employeeId")));
                    emps.add(map("empId", e.get("empId"), "empNickName", e.get("empNickName")));
                }
            }
        }
        o.put("orderListEmp", emps);
    }

    /** The projects or goods of a category that are in use (a deleted one has status "0"). */
    static List<Map<String, Object>> items(Backend b, String table, String shop, String code) {
        return b.find(table, p -> str(p.get("shopSerial")).equals(shop) && str(p.get("shopCodeId")).equals(code)
                && !"0".equals(str(p.get("status"))));
    }
}
