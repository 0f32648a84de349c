/*
 * Backend stand-in, staff, applications, commission, works, permissions.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes):
 * - UserTO: the staff (with shopId; activatedStatus 0 while the join application waits, 1 once a member of staff;
 *   leave true once departed; authCodes = the permission codes of the user's job). An employee the shop adds signs in
 *   with the last six digits of the mobile and must set a new password first (resetStatus 1).
 * - EmpJobs: the shop's job roles (shopId, jobCode, jobName, authCodes); a shop without any gets the platform's
 *   three default roles when they are first asked for.
 * - DT_PayTypeDed: the shop's commission ratio per payment method (shopId, payTypeCode 101-105, payTypeDed 0-1),
 *   100% for each method until the shop sets it.
 * - Work: the designers' works (shopId, designerId, topic, images [{url}], createDate), made in the designers' own
 *   app, so nothing here adds them.
 * - Upload, UploadToken (LoginRoutes): photos uploaded with a token handed out before, served back at Backend.UPLOADS<key>.
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.dayOf;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.result;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StaffRoutes {

    /** The default roles: code, name, permission codes (null: all). */
    static final String[][] JOBS = {{"01", "店长", null}, {"02", "发型师", "0001,000101,000102"}, {"03", "助理", "0001,000102"}};
    static final String[] PAY_TYPES = {"101", "102", "103", "104", "105"};

    private StaffRoutes() {
    }

    static void register(Backend b) {
        // Staff lists: the shop's staff (of one job, or all for -1), the departed ones, the waiting applications.
        b.route("POST", "/user/desktop/shop/{shopId}/get/p/{jobId}", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : staff(b, req.p("shopId"), 1, false)) {
                if ("-1".equals(req.p("jobId")) || req.p("jobId").equals(str(job(u)))) out.add(view(b, u));
            }
            return result(Backend.page(out, req.p("page"), PAGE));
        });
        b.route("POST", "/user/desktop/shop/{shopId}/employee/leave/list/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : staff(b, req.p("shopId"), 1, true)) out.add(map("emp", view(b, u)));
            return result(Backend.page(out, req.p("page"), PAGE));
        });
        b.route("POST", "/user/desktop/shop/{shopId}/accept/0/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : staff(b, req.p("shopId"), 0, false)) out.add(view(b, u));
            return result(Backend.page(out, req.p("page"), PAGE));
        });
        // An application: 1 accepts it with the job and details the shop set, 0 (the shop) or 2 (the applicant)
        // withdraws it.
        b.route("POST", "/user/desktop/shop/accept/{status}", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> u = in == null ? null : in.get("id") != null ? b.user(in.get("id"))
                    : b.first("UserTO", "mobile", in.get("mobile"));
            if (u == null || !"0".equals(str(u.get("activatedStatus")))) return fail("申请不存在");
            if (!"1".equals(req.p("status"))) {
                u.remove("shopId");
                return result(null, "已删除该申请");
            }
            if (str(in.get("empId")).isEmpty() || job(in) == null) return fail("请设置工号和岗位");
            String error = edit(b, u, in);
            if (error != null) return fail(error);
            u.put("activatedStatus", 1);
            u.put("empSerial", u.get("id"));
            return result(view(b, u));
        });

        // One employee; adding, editing and departure.
        b.route("*", "/user/desktop/employee/get/{userId}", req -> {
            Map<String, Object> u = b.user(req.p("userId"));
            return u == null ? fail("员工不存在") : result(view(b, u));
        });
        b.route("POST", "/user/desktop/employee/add", req -> {
            Map<String, Object> in = req.json();
            String shopId = in == null ? "" : str(obj(in.get("shop")).get("id"));
            if (b.shop(shopId) == null) return fail("门店不存在");
            if (b.first("UserTO", "mobile", in.get("mobile")) != null) return fail("该手机号已注册");
            String mobile = str(in.get("mobile"));
            Map<String, Object> u = map("shopId", shopId, "mobile", mobile,
                    "password", mobile.substring(Math.max(0, mobile.length() - 6)), "adminStatus", 0,
                    "activatedStatus", 1, "resetStatus", 1, "createDate", System.currentTimeMillis());
            String error = edit(b, u, in);
            if (error != null) return fail(error);
            b.insert("UserTO", u);
            u.put("empSerial", u.get("id"));
            return result(view(b, u), "添加成功");
        });
        b.route("POST", "/user/desktop/employee/edit", req -> {
            Map<String, Object> u = req.json() == null ? null : b.user(req.json().get("id"));
            if (u == null) return fail("员工不存在");
            String error = edit(b, u, req.json());
            if (error != null) return fail(error);
            return result(view(b, u), "修改成功");
        });
        b.route("POST", "/user/desktop/employee/{userId}/leave", req -> {
            Map<String, Object> u = b.user(req.p("userId"));
            if (u == null) return fail("员工不存在");
            u.put("leave", true);
            return result(null, "已设为离职");
        });

        // The employee's orders served and reservations taken.
        b.route("POST", "/sync/shop/{shopId}/employee/{userId}/count/get", req -> {
            Map<String, Object> u = b.user(req.p("userId"));
            String serial = u == null ? "" : str(u.get("empSerial"));
            int orders = b.find("DT_Order", o -> str(o.get("shopSerial")).equals(req.p("shopId"))
                    && servedBy(o, req.p("userId"), serial)).size();
            return result(map("orderCount", orders, "reserveCount", reserves(b, req.p("shopId"), req.p("userId"), "0")));
        });
        b.route("POST", "/reserve/desktop/shop/emp/count/get", req ->
                result(reserves(b, req.p("shopId"), req.p("designerId"), req.p("dateTime"))));

        // Works: one designer's, the shop's newest (result.works) and all of the shop's.
        b.route("POST", "/designer/manager/{userId}/work", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : works(b, "designerId", req.p("userId"))) {
                out.add(map("topic", w.get("topic"), "images", w.get("images")));
            }
            return result(Backend.page(out, req.p("page"), PAGE));
        });
        b.route("POST", "/designer/shop/{shopId}/get", req ->
                result(map("works", Backend.page(shopWorks(b, req.p("shopId")), req.p("page"), PAGE))));
        b.route("POST", "/designer/shop/{shopId}/work/getStaffProduction", req ->
                result(Backend.page(shopWorks(b, req.p("shopId")), req.p("page"), PAGE)));

        // Commission per payment method.
        b.route("GET", "/get/payTypeDed/mt", req -> Backend.rows(payTypes(b, req.p("shopSerial"))));
        b.route("POST", "/update/payTypeDed/mt", req -> {
            Map<String, Object> in = req.json();
            double ded = in == null ? -1 : num(in.get("payTypeDed"));
            if (ded < 0 || ded > 1) return fail("业绩不能大于100%");
            for (Map<String, Object> p : payTypes(b, req.p("shopSerial"))) {
                if (str(p.get("payTypeCode")).equals(str(in.get("payTypeCode")))) {
                    p.put("payTypeDed", ded);
                    return result(null);
                }
            }
            return fail("支付方式不存在");
        });

        // Job roles and their permissions.
        b.route("*", "/get/empjobsList/mt", req -> Backend.rows(jobs(b, req.p("shopSerial"))));
        b.route("GET", "/auth/shopjob/get", req -> Backend.rows(jobs(b, req.p("shopSerial"))));
        b.route("GET", "/auth/shopjobauthtree/get", req -> {
            Map<String, Object> job = b.first("EmpJobs", "id", req.p("jobSerial"));
            if (job == null || !str(job.get("shopId")).equals(req.p("shopSerial"))) return fail("岗位不存在");
            List<?> have = job.get("authCodes") instanceof List ? (List<?>) job.get("authCodes") : new ArrayList<>();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] a : LoginRoutes.AUTHS) {
                Map<String, Object> node = map("authCode", a[0], "authName", a[1], "leaf", a[0].length() > 4,
                        "isHave", have.contains(a[0]), "authModels", new ArrayList<>());
                if (a[0].length() == 4) {
                    groups.add(node);
                } else {
                    for (Map<String, Object> g : groups) {
                        if (a[0].startsWith(str(g.get("authCode")))) list(g.get("authModels")).add(node);
                    }
                }
            }
            return Backend.ok(map("authCode", "00", "authName", job.get("jobName"), "leaf", false, "isHave", true,
                    "authModels", groups));
        });
        b.route("POST", "/auth/shopjobauth/rebind", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> job = in == null ? null : b.first("EmpJobs", "id", obj(in.get("empJobs")).get("id"));
            if (job == null) return fail("岗位不存在");
            List<Object> codes = new ArrayList<>();
            for (Map<String, Object> a : list(in.get("authBean"))) codes.add(str(a.get("authCode")));
            job.put("authCodes", codes);
            for (Map<String, Object> u : b.find("UserTO", u -> str(job(u)).equals(str(job.get("id"))))) {
                u.put("authCodes", codes);
            }
            return Backend.ok(null);
        });
    }

    /** The shop's users of the given activatedStatus, departed or not, oldest first. */
    static List<Map<String, Object>> staff(Backend b, String shopId, int activated, boolean left) {
        return b.find("UserTO", u -> str(u.get("shopId")).equals(shopId)
                && str(u.get("activatedStatus")).equals(String.valueOf(activated))
                && Boolean.TRUE.equals(u.get("leave")) == left);
    }

    /** The user as the app's UserTO, with a reservation setting (off, every 30 minutes) when it has none. */
    static Map<String, Object> view(Backend b, Map<String, Object> u) {
        Map<String, Object> v = LoginRoutes.userView(b, u);
        v.putIfAbsent("reserveInfo", map("status", 0, "interval", 30));
        return v;
    }

    /** The profession's id of a user (or of a UserTO the app sent). */
    static Object job(Map<String, Object> u) {
        return obj(u.get("profession")).get("id");
    }

    /**
     * Copies what the app sent (number, names, sex, mobile, salary, photo, job, reservation setting) into the user;
     * the job brings its permissions. Returns the error, if any.
     */
    static String edit(Backend b, Map<String, Object> u, Map<String, Object> in) {
        String shopId = str(u.get("shopId")).isEmpty() ? str(obj(in.get("shop")).get("id")) : str(u.get("shopId"));
        String empId = str(in.get("empId"));
        if (!empId.isEmpty() && !b.find("UserTO", o -> o != u && str(o.get("shopId")).equals(shopId)
                && empId.equals(str(o.get("empId"))) && !Boolean.TRUE.equals(o.get("leave"))).isEmpty()) {
            return "工号" + empId + "已被使用";
        }
        Map<String, Object> job = job(in) == null ? null : b.first("EmpJobs", "id", job(in));
        if (job(in) != null && (job == null || !str(job.get("shopId")).equals(shopId))) return "岗位不存在";
        for (String k : new String[] {"empId", "name", "realName", "mobile"}) {
            if (in.get(k) != null) u.put(k, str(in.get(k)));
        }
        if (in.get("sex") != null) u.put("sex", (int) num(in.get("sex")));
        if (in.get("salary") != null) u.put("salary", num(in.get("salary")));
        if (in.get("avatar") != null) {
            String avatar = str(in.get("avatar"));
            u.put("avatar", avatar.startsWith("http") ? avatar : Backend.UPLOADS + avatar);
        }
        if (in.get("reserveInfo") instanceof Map) {
            Map<String, Object> r = new LinkedHashMap<>();
            ((Map<?, ?>) in.get("reserveInfo")).forEach((k, v) -> {
                if (v != null) r.put(str(k), "status".equals(k) || "interval".equals(k) ? (int) num(v) : (long) num(v));
            });
            u.put("reserveInfo", r);
        }
        if (job != null) {
            u.put("profession", map("id", job.get("id"), "name", job.get("jobName")));
            u.put("authCodes", job.get("authCodes"));
        }
        return null;
    }

    /** The shop's job roles with their staff counts; the default roles for a shop that has none. */
    static List<Map<String, Object>> jobs(Backend b, String shopId) {
        synchronized (b.table("EmpJobs")) {
            if (b.find("EmpJobs", j -> str(j.get("shopId")).equals(shopId)).isEmpty() && b.shop(shopId) != null) {
                for (String[] j : JOBS) {
                    List<Object> codes = new ArrayList<>();
                    for (String[] a : LoginRoutes.AUTHS) {
                        if (j[2] == null || ("," + j[2] + ",").contains("," + a[0] + ",")) codes.add(a[0]);
                    }
                    b.insert("EmpJobs", map("shopId", shopId, "jobCode", j[0], "jobName", j[1], "authCodes", codes));
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> j : b.find("EmpJobs", j -> str(j.get("shopId")).equals(shopId))) {
            int count = 0;
            for (Map<String, Object> u : staff(b, shopId, 1, false)) if (str(j.get("id")).equals(str(job(u)))) count++;
            out.add(map("id", j.get("id"), "jobCode", j.get("jobCode"), "jobName", j.get("jobName"), "empCount", count));
        }
        return out;
    }

    static List<Map<String, Object>> payTypes(Backend b, String shopId) {
        synchronized (b.table("DT_PayTypeDed")) {
            if (b.find("DT_PayTypeDed", p -> str(p.get("shopId")).equals(shopId)).isEmpty() && b.shop(shopId) != null) {
                for (String code : PAY_TYPES) b.insert("DT_PayTypeDed", map("shopId", shopId, "payTypeCode", code, "payTypeDed", 1.0));
            }
        }
        return b.find("DT_PayTypeDed", p -> str(p.get("shopId")).equals(shopId));
    }

    /** An order one of whose service lines the employee worked on. */
    static boolean servedBy(Map<String, Object> order, String userId, String empSerial) {
        for (Map<String, Object> s : list(order.get("orderService"))) {
            for (Map<String, Object> e : list(s.get("orderSeviceEmp"))) {
                if (str(e.get("userId")).equals(userId) || !empSerial.isEmpty() && str(e.get("employeeId")).equals(empSerial)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The designer's reservations at the shop: all of them for dateTime 0, else those of that day. */
    static int reserves(Backend b, String shopId, String designerId, String dateTime) {
        String day = str(dateTime).isEmpty() || "0".equals(dateTime) ? null : dayOf((long) num(dateTime));
        return b.find("Reserve", r -> str(r.get("shopId")).equals(shopId) && str(r.get("designerId")).equals(designerId)
                && (day == null || day.equals(dayOf((long) num(r.get("reserveDate")))))).size();
    }

    /** Works, newest first. */
    static List<Map<String, Object>> works(Backend b, String key, String value) {
        List<Map<String, Object>> out = b.find("Work", w -> str(w.get(key)).equals(value));
        out.sort(Comparator.comparingDouble((Map<String, Object> w) -> num(w.get("createDate"))).reversed());
        return out;
    }

    /** The shop's works as the app's Work: designer, topic, images. */
    static List<Map<String, Object>> shopWorks(Backend b, String shopId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : works(b, "shopId", shopId)) {
            Map<String, Object> d = b.user(w.get("designerId"));
            out.add(map("designer", d == null ? map() : view(b, d), "topic", w.get("topic"), "images", w.get("images")));
        }
        return out;
    }
}
