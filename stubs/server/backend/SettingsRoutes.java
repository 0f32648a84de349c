/*
 * Backend stand-in, dashboard notices, settings, feedback, messages, payout account, promotion.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): Notice (the shop notices,
 * also listed as message notices, with the readers in "readBy"), Feedback (a user's messages and the service's
 * replies, one thread per user id) and the Shop rows (the cashier flag and the payout account).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.obj;
import static backend.Backend.result;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(Backend b) {
        // The shop's changed fields (the cashier flag ...), stored into its row.
        b.route("POST", "/shop/e/{shopId}", req -> {
            Map<String, Object> shop = b.shop(req.p("shopId"));
            if (shop == null || req.json() == null) return fail("门店不存在");
            req.json().forEach((k, v) -> {
                if (v != null && !"id".equals(k)) shop.put(k, v);
            });
            return Backend.ok(shop);
        });
        b.route("GET", "/shop/{shopId}/getShopSetInfo", req -> {
            Map<String, Object> shop = b.shop(req.p("shopId"));
            return shop == null ? fail("门店不存在") : result(shop);
        });
        b.route("POST", "/shop/{shopId}/saveShopInfo", req -> {
            Map<String, Object> shop = b.shop(req.p("shopId"));
            if (shop == null) return fail("门店不存在");
            Object account = req.json() == null ? null : req.json().get("shopAccount");
            if (obj(account).isEmpty()) return fail("请填写账户信息");
            shop.put("shopAccount", account);
            return result(null);
        });

        // The message notices: every notice, newest first; opening one marks it read for the user.
        b.route("POST", "/message/notice/list/p/desktop/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : b.find("Notice", n -> true)) out.add(0, n);
            return result(out);
        });
        b.route("POST", "/message/notice/read/p/desktop/get", req -> {
            Map<String, Object> n = b.first("Notice", "id", req.p("noticeid"));
            if (n == null) return fail("公告不存在");
            if (!LoginRoutes.readers(n).contains(req.p("device_id"))) LoginRoutes.readers(n).add(req.p("device_id"));
            return result(null);
        });

        // Feedback: the user's thread, their messages and the service's replies in the order sent.
        b.route("POST", "/message/feedback/get", req -> {
            String user = req.p("device_id");
            List<Map<String, Object>> replys = new ArrayList<>();
            for (Map<String, Object> f : b.find("Feedback", f -> str(f.get("thread")).equals(user))) {
                replys.add(map("content", f.get("content"), "fromUser", map("userId", f.get("from")),
                        "createDate", f.get("createDate")));
            }
            return result(map("user", map("userId", user), "replys", replys));
        });
        b.route("POST", "/message/feedback/reply", req -> {
            String user = req.p("device_id");
            if (str(user).isEmpty() || str(req.p("content")).isEmpty()) return fail("请输入内容");
            b.insert("Feedback", map("thread", user, "from", user, "content", req.p("content"),
                    "createDate", System.currentTimeMillis()));
            return result(null);
        });
    }
}
