/*
 * Backend stand-in, reservations and their analysis: the reservation list and its filters, one
 * reservation, adding (both forms), editing, accepting and cancelling, the service tags, the free time slots,
 * the dates with reservations waiting, the counts by day and by hour and the staff ranking.
 * Reservations are "Reserve" rows with the app.bean.Reserve fields (shopId, status, reserveDate in epoch ms,
 * projectTypes ...), the ones LoginRoutes counts for the dashboard's trend. The service tags ("Tag") and a
 * shop's project types ("ShopCode", CatalogRoutes) are the server's reference data: created the first time they are asked for.
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.dayOf;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.millis;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.result;
import static backend.Backend.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ReserveRoutes {

    /** The service tags the server offers (the add form adds 足浴 and 美甲 itself). */
    static final String[] TAGS = {"剪发", "护理", "烫染", "洗头", "造型", "美容"};
    /** Status counted per employee by the ranking, keyed by the field the app sorts on. */
    static final String[] RANK_FIELDS = {"reservedCnt", "completeCnt", "waitCnt", "acceptedCnt", "cancelCnt",
        "promisesBreakCnt", "overdueCnt"};

    private ReserveRoutes() {
    }

    static void register(Backend b) {
        b.route("POST", "/reserve/desktop/reserve/get", req -> {
            List<Map<String, Object>> rows = b.find("Reserve", r -> str(r.get("shopId")).equals(req.p("shopId"))
                    && matches(r, req));
            rows.sort(Comparator.comparingLong(r -> -(long) num(r.get("reserveDate"))));
            return result(Backend.page(rows, req.p("page"), PAGE));
        });
        b.route("GET", "/reserve/desktop/{id}/reserve/get", req -> {
            Map<String, Object> r = b.first("Reserve", "id", req.p("id"));
            return r == null ? fail("预约不存在") : result(r);
        });
        b.route("POST", "/reserve/accept", req -> setStatus(b, req, 1));
        b.route("POST", "/reserve/cancel", req -> setStatus(b, req, 3));
        b.route("POST", "/reserve/desktop/reserve/update", req -> {
            Map<String, Object> r = b.first("Reserve", "id", req.p("id"));
            if (r == null) return fail("预约不存在");
            for (String k : new String[] {"userRealName", "userMobile", "userSex", "reserveDate", "projectTypes",
                "empId", "designerId", "designerName", "designerRealName"}) {
                if (req.json().containsKey(k)) r.put(k, req.json().get(k));
            }
            return result(normalize(r));
        });
        b.route("POST", "/reserve/desktop/add/reserve", req -> {
            Map<String, Object> r = new LinkedHashMap<>(req.json());
            r.put("projectTypes", projectTypes(r.get("tags"), "id", "name"));
            return add(b, r) == null ? fail("请指定到店时间") : result(null);
        });
        // The older form: its own field names, stored as the same Reserve rows.
        b.route("POST", "/add/appoint/mt", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> r = map("shopId", in.get("shopSerial"), "userRealName", in.get("userName"),
                    "userMobile", in.get("userPhone"), "userSex", in.get("gender"), "reserveDate",
                    in.get("orderDateTime"), "projectTypes", projectTypes(in.get("projectType"), "code", "codeText"),
                    "source", "desktop", "status", 1);
            if (in.get("empId") != null) {
                r.putAll(map("empId", in.get("empId"), "designerId", in.get("userId"), "designerRealName",
                        in.get("empName")));
            }
            return add(b, r) == null ? fail("请指定到店时间") : Backend.ok(r.get("id"));
        });

        b.route("GET", "/reserve/tag/s/{s}/d/{d}", req -> {
            if (b.table("Tag").isEmpty()) {
                for (int i = 0; i < TAGS.length; i++) {
                    String id = String.valueOf(i + 1);
                    b.insert("Tag", map("id", id, "tagId", id, "name", TAGS[i], "tagName", TAGS[i]));
                }
            }
            return result(b.table("Tag"));
        });
        b.route("GET", "/reserve/date/s/{shopId}/d/{designerId}", req ->
                result(freeDays(b, req.p("shopId"), req.p("designerId"))));
        b.route("POST", "/get/empOrShopApptDate/mt", req ->
                Backend.rows(freeDays(b, req.p("shopSerial"), req.p("userId"))));
        // The older form's employee details (EmployeeInfo): id is the employee's serial.
        b.route("POST", "/get/empDetail/mt", req -> {
            Map<String, Object> u = b.first("UserTO", "empSerial", req.p("id"));
            if (u == null) u = b.user(req.p("id"));
            if (u == null) return fail("员工不存在");
            Object interval = obj(u.get("reserveInfo")).get("interval");
            return Backend.ok(map("id", req.p("id"), "userId", u.get("id"), "empId", u.get("empId"), "empName",
                    u.get("realName"), "nickName", u.get("name"), "empMobile", u.get("mobile"), "shopSerial",
                    u.get("shopId"), "apptInterval", interval == null ? null : str(interval)));
        });

        b.route("GET", "/reserve/desktop/wait/accepted/get", req -> {
            List<String> days = new ArrayList<>();
            for (Map<String, Object> r : b.find("Reserve", r -> str(r.get("shopId")).equals(req.p("shopId"))
                    && (int) num(r.get("status")) == 0)) {
                String day = dayOf((long) num(r.get("reserveDate")));
                if (!days.contains(day)) days.add(day);
            }
            days.sort(null);
            return result(days);
        });
        b.route("GET", "/reserve/{shopId}/month/count/get", req -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> r : b.find("Reserve", r -> str(r.get("shopId")).equals(req.p("shopId")))) {
                counts.merge(dayOf((long) num(r.get("reserveDate"))), 1, Integer::sum);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            counts.forEach((day, n) -> out.add(map("resDate", day, "resCount", String.valueOf(n))));
            return result(out);
        });
        b.route("GET", "/reserve/desktop/{shopId}/shop/hour/analyse/get", req -> {
            String day = dayOf((long) num(req.p("dateTime")));
            int[] counts = new int[24];
            for (Map<String, Object> r : b.find("Reserve", r -> str(r.get("shopId")).equals(req.p("shopId")))) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis((long) num(r.get("reserveDate")));
                if (dayOf(c.getTimeInMillis()).equals(day)) counts[c.get(Calendar.HOUR_OF_DAY)]++;
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                out.add(map("resDate", (h < 10 ? "0" : "") + h + ":00", "resCount", String.valueOf(counts[h])));
            }
            return result(out);
        });
        b.route("GET", "/reserve/desktop/emp/ranking/get", req -> {
            long from = millis(req.p("fromDate")), to = millis(req.p("toDate")) + 24 * 3600 * 1000L;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : b.find("UserTO", u -> str(u.get("shopId")).equals(req.p("shopId")))) {
                Map<String, Object> emp = map("empId", u.get("empId"), "name", u.get("name"), "realName",
                        u.get("realName"), "profession", u.get("profession"));
                for (String f : RANK_FIELDS) emp.put(f, 0);
                for (Map<String, Object> r : b.find("Reserve", r -> str(r.get("designerId")).equals(str(u.get("id")))
                        && num(r.get("reserveDate")) >= from && num(r.get("reserveDate")) < to)) {
                    emp.merge("reservedCnt", 1, (x, y) -> (Integer) x + 1);
                    emp.merge(rankField(r), 1, (x, y) -> (Integer) x + 1);
                }
                out.add(emp);
            }
            String by = req.p("status") == null ? "reservedCnt" : req.p("status");
            out.sort(Comparator.comparingInt(e -> -(Integer) e.getOrDefault(by, 0)));
            return result(Backend.page(out, req.p("page"), (int) num(req.p("size"))));
        });
    }

    /** The list's filters: status, a range (with a keyword: 工号, mobile or name) or one day, the visit state. */
    static boolean matches(Map<String, Object> r, Backend.Req req) {
        long date = (long) num(r.get("reserveDate"));
        if (req.p("status") != null && (int) num(req.p("status")) != (int) num(r.get("status"))) return false;
        if (req.p("fromDate") != null && !req.p("fromDate").isEmpty()) {
            long to = millis(req.p("toDate"));
            if (req.p("toDate").trim().length() <= 10) to += 24 * 3600 * 1000L - 1;
            else if (req.p("toDate").trim().length() <= 16) to += 59999;
            String k = req.p("keyword") == null ? "" : req.p("keyword");
            if (date < millis(req.p("fromDate")) || date > to) return false;
            if (!k.isEmpty() && !k.equals(str(r.get("empId"))) && !str(r.get("userMobile")).contains(k)
                    && !str(r.get("userRealName")).contains(k)) {
                return false;
            }
        } else if (req.p("dateTime") != null && !req.p("dateTime").isEmpty()) {
            if (!dayOf(date).equals(dayOf(millis(req.p("dateTime"))))) return false;
        }
        String visit = req.p("visitStatus");
        if (visit != null && !visit.isEmpty()) {
            boolean visited = "98".equals(str(r.get("visitStatus")));
            boolean past = dayOf(date).compareTo(dayOf(System.currentTimeMillis())) < 0;
            if ("98".equals(visit) != visited || "100".equals(visit) && !past) return false;
        }
        return true;
    }

    static Object setStatus(Backend b, Backend.Req req, int status) {
        Map<String, Object> r = b.first("Reserve", "id", req.p("id"));
        if (r == null) return fail("预约不存在");
        r.put("status", status);
        return result(r);
    }

    /** Stores a new reservation with its number; null when its time does not read. */
    static Map<String, Object> add(Backend b, Map<String, Object> r) {
        if (str(r.get("reserveDate")).isEmpty()) return null;
        r.put("reserveDate", millis(str(r.get("reserveDate"))));
        if ("desktop".equals(r.get("source"))) r.put("sourceText", "门店");
        r.put("id", b.newId());
        r.put("reserveNo", new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()) + r.get("id"));
        r.remove("tags");
        return b.insert("Reserve", normalize(r));
    }

    /** The project types of a form (its list of the app's tags or codes) as the Reserve bean holds them. */
    static List<Map<String, Object>> projectTypes(Object items, String codeKey, String nameKey) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> t : list(items)) {
            types.add(map("proCode", str(t.get(codeKey)), "proName", str(t.get(nameKey))));
        }
        return types;
    }

    /** Numbers as the bean holds them: status and sex Integer, the time Long. */
    static Map<String, Object> normalize(Map<String, Object> r) {
        r.put("status", (int) num(r.get("status")));
        r.put("userSex", (int) num(r.get("userSex")));
        r.put("reserveDate", (long) num(r.get("reserveDate")));
        return r;
    }

    static String rankField(Map<String, Object> r) {
        switch ((int) num(r.get("status"))) {
            case 5: return "completeCnt";
            case 1: return "acceptedCnt";
            case 2: case 3: return "cancelCnt";
            case 6: return "promisesBreakCnt";
            default: return num(r.get("reserveDate")) < System.currentTimeMillis() ? "overdueCnt" : "waitCnt";
        }
    }

    /**
     * The next seven days with their free times: the designer's reservation hours (else the shop's, else
     * 09:00-21:00 every 30 minutes), less the past and, for a designer, the times already booked with them.
     */
    static List<Map<String, Object>> freeDays(Backend b, String shopId, String designerId) {
        boolean anyone = designerId == null || designerId.isEmpty() || "-1".equals(designerId);
        Map<String, Object> owner = anyone ? b.shop(shopId) : b.user(designerId);
        Map<String, Object> info = owner == null ? map() : obj(owner.get("reserveInfo"));
        int start = minuteOfDay(info.get("startTime"), 9 * 60), end = minuteOfDay(info.get("endTime"), 21 * 60);
        int step = info.get("interval") == null ? 30 : (int) num(info.get("interval"));
        boolean open = info.get("status") == null || (int) num(info.get("status")) == 1;
        List<Map<String, Object>> days = new ArrayList<>();
        Calendar day = Backend.startOfToday();
        for (int d = 0; d < 7; d++) {
            List<Long> times = new ArrayList<>();
            for (int m = start; open && step > 0 && m < end; m += step) {
                long t = day.getTimeInMillis() + m * 60000L;
                if (t > System.currentTimeMillis() && (anyone || b.find("Reserve", r ->
                        str(r.get("designerId")).equals(designerId) && (long) num(r.get("reserveDate")) == t
                        && (int) num(r.get("status")) <= 1).isEmpty())) {
                    times.add(t);
                }
            }
            days.add(map("date", day.getTimeInMillis(), "times", times));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    static int minuteOfDay(Object millis, int otherwise) {
        if (str(millis).isEmpty()) return otherwise;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((long) num(millis));
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
