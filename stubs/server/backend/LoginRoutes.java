/*
 * Backend stand-in, start and sign-in area: log in and its sync step, the permission lists, the shop and the two
 * trend charts of the dashboard, the push-token binding, the notice alerts and the update check.
 * Tables are named after the app's beans (UserTO, Shop, Reserve, DT_Order, Notice ...) and hold their JSON fields.
 */
package backend;

import static backend.Backend.dayOf;
import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.result;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LoginRoutes {

    /** The shop's permission codes (AuthBean): every right the app's screens ask for. */
    static final String[][] AUTHS = {
        {"0001", "收银"}, {"000101", "开单"}, {"000102", "预约"}, {"000104", "办卡"}, {"000105", "充值"}, {"000106", "赠券"},
        {"0004", "管理"}, {"000401", "门店"}, {"00040101", "基本信息"}, {"00040102", "营业设置"},
        {"00040103", "活动公告"}, {"000402", "员工"}, {"00040201", "员工列表"}, {"000403", "项目产品"},
        {"00040301", "项目设置"}, {"00040302", "产品设置"}, {"000404", "会员营销"}, {"00040402", "开卡充值"}};

    private LoginRoutes() {
    }

    static void register(Backend b) {
        b.route("POST", "/user/desktop/login", req -> {
            Map<String, Object> user = b.first("UserTO", "mobile", req.p("mobile"));
            if (user == null || !str(user.get("password")).equals(req.p("password"))) {
                return fail("用户名或密码错误");
            }
            user.put("access_token", UUID.randomUUID().toString());
            return result(userView(b, user));
        });
        b.route("POST", "/sync/login", req ->
                b.first("UserTO", "mobile", req.p("mobile")) == null ? fail("用户不存在") : result(null));
        b.route("GET", "/auth/sysauth/get", req -> Backend.rows(authList(null)));
        b.route("GET", "/auth/shopauth/get", req -> Backend.rows(authList(null)));
        b.route("GET", "/auth/userauth/get", req -> {
            Map<String, Object> user = b.user(req.p("userSerial"));
            Object codes = user == null ? null : user.get("authCodes");
            return Backend.rows(authList(codes instanceof List ? (List<?>) codes : new ArrayList<>()));
        });

        b.route("GET", "/shop/get/{shopId}", req -> {
            Map<String, Object> shop = b.shop(req.p("shopId"));
            return shop == null ? fail("门店不存在") : result(ShopRoutes.view(shop));
        });
        b.route("GET", "/reserve/desktop/{shopId}/reserve/trend/get", req -> {
            List<Map<String, Object>> points = new ArrayList<>();
            for (String day : lastDays(7)) {
                int count = b.find("Reserve", r -> str(r.get("shopId")).equals(req.p("shopId"))
                        && day.equals(dayOf((long) num(r.get("reserveDate"))))).size();
                points.add(map("resDate", day, "resCount", String.valueOf(count)));
            }
            return result(points);
        });
        b.route("GET", "/reserve/{shopId}/bussiness/trend/get", req -> {
            List<Map<String, Object>> points = new ArrayList<>();
            for (String day : lastDays(7)) {
                double sum = 0;
                for (Map<String, Object> o : b.find("DT_Order", o -> str(o.get("shopSerial")).equals(req.p("shopId"))
                        && "1".equals(str(o.get("status"))) && str(o.get("createDate")).startsWith(day))) {
                    sum += num(o.get("payAmount"));
                }
                points.add(map("busDate", day, "busAmount", sum));
            }
            return result(points);
        });
        b.route("POST", "/message/push/{app}/app/{os}/token/{token}", req -> {
            Map<String, Object> row = req.json() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(req.json());
            b.table("PushToken").removeIf(r -> str(r.get("pushToken")).equals(req.p("token")));
            b.insert("PushToken", row);
            return result(null);
        });
        // Unread notices of the user (device_id carries the user id), each as {"id":"notice","notice":{...}}.
        b.route("POST", "/message/notice/alert/p/desktop", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : b.find("Notice", n -> !readers(n).contains(req.p("device_id")))) {
                out.add(map("id", "notice", "notice", n));
            }
            return result(out);
        });
        b.route("POST", "/message/notice/read/p/desktop", req -> {
            Map<String, Object> n = b.first("Notice", "id", req.p("noticeid"));
            if (n == null) return fail("公告不存在");
            readers(n).add(req.headers.getOrDefault("device_id", req.p("device_id")));
            return result(null);
        });
        // Photo uploads (the upload stand-in posts the bytes here), kept and served back by key.
        b.route("GET", "/message/image/uploadtoken", req ->
                result(b.insert("UploadToken", map("token", UUID.randomUUID().toString())).get("token")));
        b.route("POST", "/upload", req -> {
            if (b.first("UploadToken", "token", req.p("token")) == null) {
                return new Backend.Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes("UTF-8"));
            }
            b.table("Upload").removeIf(u -> str(u.get("key")).equals(req.p("key")));
            b.insert("Upload", map("key", req.p("key"), "data", req.bytes));
            return map("key", req.p("key"), "hash", Integer.toHexString(java.util.Arrays.hashCode(req.bytes)));
        });
        b.route("GET", "/upload/{key}", req -> {
            Map<String, Object> u = b.first("Upload", "key", req.p("key"));
            return u == null ? new Backend.Raw(404, "text/plain", new byte[0])
                    : new Backend.Raw(200, "image/png", (byte[]) u.get("data"));
        });
        // The update check (port 22002): the newest version the stand-in holds.
        b.route("GET", "/version", req -> map("versionCode", b.versionCode, "versionName", b.versionName,
                "url", "http://download.example/app/beautyorder-" + b.versionName + ".apk"));
    }

    @SuppressWarnings("unchecked")
    static List<Object> readers(Map<String, Object> notice) {
        return (List<Object>) notice.computeIfAbsent("readBy", k -> new ArrayList<>());
    }

    /** The user as UserTO: the row without its password, with its shop. */
    static Map<String, Object> userView(Backend b, Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.remove("password");
        view.remove("authCodes");
        Map<String, Object> shop = b.shop(user.get("shopId"));
        if (shop != null) view.put("shop", map("id", shop.get("id"), "name", shop.get("name")));
        return view;
    }

    static List<Map<String, Object>> authList(List<?> only) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] a : AUTHS) {
            if (only == null || only.contains(a[0])) out.add(map("authCode", a[0], "authName", a[1]));
        }
        return out;
    }

    static List<String> lastDays(int n) {
        List<String> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -(n - 1));
        for (int i = 0; i < n; i++) {
            days.add(dayOf(c.getTimeInMillis()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
