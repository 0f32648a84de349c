/*
 * Backend stand-in, the older screens and order flow (issue 14).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): UserTO (staff), DT_Order
 * (orders with their orderService lines, status 0 pending, 1 done, 2 on account, 3 cancelled, 4 voided), Reserve
 * (reservations, status 0 new, 1 confirmed, 2 cancelled, 3 ordered).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.LoginRoutes.result;

import java.util.ArrayList;
import java.util.Collections;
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
