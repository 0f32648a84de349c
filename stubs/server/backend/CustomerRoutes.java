/*
 * Backend stand-in, customers, their history and service records.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): CustomerBean (a shop's
 * customers), Reserve (reservations, customerId or userMobile names the customer), ConsumeInfo (service records,
 * one per reservation), UserTO (staff). Also the photo upload the screens use: the upload token, the upload
 * itself (com.i.a.c.n posts to /upload) and the photos served back under /upload/{key}.
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.dayOf;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.result;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the customer screens' requests from the Backend tables: each route registered in
 * register looks up CustomerBean, Reserve and ConsumeInfo rows through b.first and b.find, copies
 * or edits them, and wraps the reply with result or fail. A reservation belongs to a customer by
 * customerId, or by the user mobile when customerId is null. Adding a service record for a
 * reservation refuses a second record and sets the reservation's status to 5. planVisit derives
 * visitDate from createDate plus visitDay days when visitStatus is 99, and customerView reports
 * the earliest such date as planVisitDate with the days left from today. Stored photo keys become
 * URLs under Backend.UPLOADS unless they are empty or already start with http.
 */
final class CustomerRoutes {

    private CustomerRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/customer/customer/count/query", req ->
                result(b.find("CustomerBean", c -> inShop(c, req.p("rShopId"))).size()));
        // Customers of the shop as CustomerExBean, by id, mobile or a key word in name or mobile, a page at a time.
        b.route("GET", "/customer/customer/query", req -> {
            String key = req.p("keyWord");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : b.find("CustomerBean", c -> inShop(c, req.p("rShopId"))
                    && (req.p("customerId") == null || str(c.get("id")).equals(req.p("customerId")))
                    && (req.p("mobile") == null || str(c.get("mobile")).equals(req.p("mobile")))
                    && (key == null || str(c.get("name")).contains(key) || str(c.get("mobile")).contains(key)))) {
                out.add(customerView(b, c));
            }
            return result(Backend.page(out, req));
        });
        b.route("POST", "/customer/customer/update", req -> {
            Map<String, Object> c = b.first("CustomerBean", "id", req.p("id"));
            if (c == null) return fail("客户不存在");
            copy(c, req.json(), "name", "mobile", "gender", "birthday", "ageType", "sources", "styles", "positions",
                    "description");
            c.put("headUrl", req.json().get("headURL"));
            return result(null);
        });

        b.route("GET", "/reserve/customer/resere/count/get", req -> {
            double amount = 0;
            for (Map<String, Object> s : consumes(b, req.p("customerId"), req.p("shopId"))) amount += num(s.get("amount"));
            return result(map("reserveCount", reserves(b, req.p("customerId"), req.p("shopId")).size(),
                    "consumeAmount", amount));
        });
        // The customer's reservations as CustomerReseve; one with a service record takes the record's visit status.
        b.route("GET", "/reserve/customer/resere/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : reserves(b, req.p("customerId"), req.p("shopId"))) {
                Map<String, Object> s = b.first("ConsumeInfo", "reserveId", r.get("id"));
                int status = (int) num(s == null ? r.get("status") : s.get("visitStatus"));
                if (req.p("status") != null && status != Integer.parseInt(req.p("status"))) continue;
                out.add(map("id", r.get("id"), "reserveId", r.get("id"), "reserveDate", r.get("reserveDate"),
                        "status", status, "statusText", statusText(status), "tabStatus", status,
                        "projectTypeText", projectText(r), "consumeDate", s == null ? null : s.get("createDate"),
                        "amount", s == null ? null : s.get("amount")));
            }
            out.sort(Comparator.comparingDouble(r -> -num(r.get("reserveDate"))));
            return result(Backend.page(out, req.p("page"), PAGE));
        });
        // The customer's service records as CustomerReseve, newest first.
        b.route("GET", "/reserve/customer/consume/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : consumes(b, req.p("customerId"), req.p("shopId"))) {
                int status = (int) num(s.get("visitStatus"));
                out.add(map("id", s.get("id"), "reserveId", s.get("reserveId"), "reserveDate", s.get("reserveDate"),
                        "consumeDate", s.get("createDate"), "amount", s.get("amount"), "status", status,
                        "statusText", statusText(status), "tabStatus", status, "projectTypeText", projectText(s),
                        "visitDate", s.get("visitDate") == null ? null : dayOf((long) num(s.get("visitDate"))),
                        "completeVisitDate", s.get("completeVisitDate")));
            }
            out.sort(Comparator.comparingDouble(r -> -num(r.get("consumeDate"))));
            return result(Backend.page(out, req.p("page"), PAGE));
        });
        // One service record (ConsumeInfo), by its reservation or, with reserveId -1, by its own id.
        b.route("GET", "/reserve/{reserveId}/{id}/customer/consume/get", req -> {
            Map<String, Object> s = "-1".equals(req.p("reserveId")) ? b.first("ConsumeInfo", "id", req.p("id"))
                    : b.first("ConsumeInfo", "reserveId", req.p("reserveId"));
            if (s == null) return fail("服务记录不存在");
            Map<String, Object> view = new LinkedHashMap<>(s);
            Map<String, Object> customer = b.first("CustomerBean", "id", s.get("customerId"));
            if (customer != null) view.put("customerMobile", customer.get("mobile"));
            List<Object> photos = new ArrayList<>();
            if (s.get("consumePhotos") instanceof List) {
                for (Map<String, Object> p : list(s.get("consumePhotos"))) {
                    Map<String, Object> photo = new LinkedHashMap<>(p);
                    photo.put("url", photoUrl(photo.get("url")));
                    photos.add(photo);
                }
                view.put("consumePhotos", photos);
            }
            return result(view);
        });
        b.route("POST", "/reserve/consume/add", req -> {
            Map<String, Object> s = new LinkedHashMap<>(req.json());
            Map<String, Object> reserve = b.first("Reserve", "id", s.get("reserveId"));
            if (reserve == null) return fail("预约不存在");
            if (b.first("ConsumeInfo", "reserveId", reserve.get("id")) != null) return fail("该预约已添加服务");
            Map<String, Object> customer = customerOf(b, reserve);
            if (customer != null) s.put("customerId", customer.get("id"));
            s.put("shopId", reserve.get("shopId"));
            s.put("createDate", System.currentTimeMillis());
            planVisit(s);
            b.insert("ConsumeInfo", s);
            reserve.put("status", 5);
            return result(null);
        });
        b.route("POST", "/reserve/consume/update", req -> {
            Map<String, Object> s = b.first("ConsumeInfo", "id", req.p("id"));
            if (s == null) return fail("服务记录不存在");
            copy(s, req.json(), "projectTypes", "emps", "amount", "remark", "visitStatus", "visitDay", "consumePhotos",
                    "operatorId");
            s.put("updateDate", System.currentTimeMillis());
            planVisit(s);
            return result(null);
        });
        b.route("POST", "/reserve/consume/visit/status/update", req -> {
            Map<String, Object> s = b.first("ConsumeInfo", "id", req.p("id"));
            if (s == null) return fail("服务记录不存在");
            copy(s, req.json(), "visitStatus", "assess", "visitResult", "remark", "visitPeopleId");
            s.put("completeVisitDate", System.currentTimeMillis());
            return result(null);
        });
    }

    /** Puts these fields of what the app sent into the stored row. */
    static void copy(Map<String, Object> row, Map<String, Object> in, String... fields) {
        for (String f : fields) row.put(f, in.get(f));
    }

    static boolean inShop(Map<String, Object> row, String shopId) {
        return shopId == null || str(row.get("shopId")).equals(shopId);
    }

    /** The customer as CustomerExBean: its service records counted and the nearest visit still due. */
    static Map<String, Object> customerView(Backend b, Map<String, Object> c) {
        Map<String, Object> view = new LinkedHashMap<>(c);
        List<Map<String, Object>> done = consumes(b, str(c.get("id")), null);
        Long due = null;
        for (Map<String, Object> s : done) {
            if (num(s.get("visitStatus")) == 99 && s.get("visitDate") != null) {
                long d = (long) num(s.get("visitDate"));
                if (due == null || d < due) due = d;
            }
        }
        view.put("headUrl", c.get("headUrl") == null ? null : photoUrl(c.get("headUrl")));
        view.put("appointConsumeTimes", done.size());
        view.put("visitDay", due == null ? -1 : Math.max(0, daysFromToday(due)));
        view.put("planVisitDate", due == null ? null : dayOf(due));
        return view;
    }

    static List<Map<String, Object>> reserves(Backend b, String customerId, String shopId) {
        Map<String, Object> c = b.first("CustomerBean", "id", customerId);
        String mobile = c == null ? null : str(c.get("mobile"));
        return b.find("Reserve", r -> inShop(r, shopId) && (str(r.get("customerId")).equals(customerId)
                || r.get("customerId") == null && str(r.get("userMobile")).equals(mobile)));
    }

    static List<Map<String, Object>> consumes(Backend b, String customerId, String shopId) {
        return b.find("ConsumeInfo", s -> inShop(s, shopId) && str(s.get("customerId")).equals(customerId));
    }

    /** The reservation's customer: by its id, else by the reservation's mobile in the shop; null if none. */
    static Map<String, Object> customerOf(Backend b, Map<String, Object> reserve) {
        Map<String, Object> c = b.first("CustomerBean", "id", reserve.get("customerId"));
        if (c != null) return c;
        List<Map<String, Object>> same = b.find("CustomerBean", x -> inShop(x, str(reserve.get("shopId")))
                && str(x.get("mobile")).equals(str(reserve.get("userMobile"))));
        return same.isEmpty() ? null : same.get(0);
    }

    /** A record still to be visited (99) is due visitDay days after it was made. */
    static void planVisit(Map<String, Object> s) {
        boolean due = num(s.get("visitStatus")) == 99 && num(s.get("visitDay")) > 0;
        s.put("visitDate", due ? (long) num(s.get("createDate")) + (long) num(s.get("visitDay")) * 86400000L : null);
    }

    static int daysFromToday(long millis) {
        return (int) Math.floorDiv(millis - Backend.startOfToday().getTimeInMillis(), 86400000L);
    }

    static String photoUrl(Object key) {
        String k = str(key);
        return k.isEmpty() || k.startsWith("http") ? k : Backend.UPLOADS + k;
    }

    static String projectText(Map<String, Object> row) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> p : list(row.get("projectTypes"))) names.add(str(p.get("proName")));
        return String.join("、", names);
    }

    static String statusText(int status) {
        switch (status) {
            case 0: return "未接受";
            case 1: return "已接受";
            case 2: return "已拒绝";
            case 3: return "已取消";
            case 5: return "已完成";
            case 6: return "爽约";
            case 97: return "已完成(无需回访)";
            case 98: return "已完成(已回访)";
            case 99: return "已完成(未回访)";
            default: return "";
        }
    }
}
