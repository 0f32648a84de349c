/*
 * Backend stand-in, registration, passwords, joining or registering a shop: the SMS codes (no SMS is sent:
 * the code is made here and kept in the SmsCode table, where a test reads it as a user reads the phone), sign-up,
 * the code check, the forgotten and the forced password, the shop search, the join request (a UserTO row with the
 * shop's shopId and acceptStatus 0 until the shop answers) and its withdrawal, the shop registration, claim and
 * appeal (the user waits with activatedStatus 0), the complaint, the upload token and the photo upload.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.result;
import static backend.Backend.str;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(Backend b) {
        // sms_key is the MD5 of phone + yyyyMMddHH + product (this hour or the last one).
        b.route("POST", "/message/sendSms", req -> {
            String phone = req.p("phone");
            long now = System.currentTimeMillis();
            SimpleDateFormat hour = new SimpleDateFormat("yyyyMMddHH");
            String key = str(req.p("sms_key"));
            if (!key.equals(md5(phone + hour.format(now) + req.p("product")))
                    && !key.equals(md5(phone + hour.format(now - 3600000) + req.p("product")))) {
                return fail("短信校验失败");
            }
            newCode(b, phone);
            return result("验证码已发送");
        });
        b.route("POST", "/user/desktop/reg", req -> {
            if (b.first("UserTO", "mobile", req.p("mobile")) != null) {
                Map<String, Object> r = fail("该手机号已注册");
                r.put("code", "409");
                return r;
            }
            String bad = checkCode(b, req.p("mobile"), req.p("authcode"), true);
            if (bad != null) return fail(bad);
            b.insert("UserTO", map("mobile", req.p("mobile"), "password", req.p("password"), "sex", 2,
                    "adminStatus", 0, "activatedStatus", 1, "resetStatus", 0, "recordBean", req.p("recordBean")));
            return ok(null);
        });
        b.route("POST", "/user/desktop/checkcode", req -> {
            if (b.first("UserTO", "mobile", req.p("mobile")) == null) return fail("该手机号未注册");
            String bad = checkCode(b, req.p("mobile"), req.p("authcode"), false);
            return bad == null ? ok(null) : fail(bad);
        });
        b.route("POST", "/user/desktop/forgetpwd", req -> {
            Map<String, Object> user = b.first("UserTO", "mobile", req.p("mobile"));
            if (user == null) return fail("该手机号未注册");
            String bad = checkCode(b, req.p("mobile"), req.p("authcode"), true);
            if (bad != null) return fail(bad);
            user.put("password", req.p("newPassword"));
            return ok(null);
        });
        b.route("POST", "/user/desktop/reset/password", req -> {
            Map<String, Object> user = b.user(req.p("id"));
            if (user == null || !str(user.get("mobile")).equals(req.p("mobile"))) return fail("用户不存在");
            user.put("password", req.p("password"));
            user.put("resetStatus", 0);
            return ok(null);
        });

        // Shops whose brand, name or address holds the text, a page of ten; flg=1 (staff) only open shops.
        b.route("*", "/search/shop/mt", req -> {
            String text = str(req.p("searchText")).trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : b.find("Shop", s -> ("1".equals(req.p("flg")) ? "1".equals(str(s.get("status"))) : true)
                    && (str(s.get("name")) + str(s.get("chainName")) + str(s.get("address"))).contains(text))) {
                found.add(shopInfo(s));
            }
            return Backend.rows(Backend.page(found, req.p("page"), PAGE));
        });
        b.route("GET", "/get/shopInfo/mt", req -> {
            Map<String, Object> shop = b.shop(req.p("shopSerial"));
            return shop == null ? fail("门店不存在") : ok(shopInfo(shop));
        });
        // The phone check of the join form (a code is made for the phone): 00001 with the user id, 00002 the
        // number is registered (direct sign-up), 00003 it has a shop already.
        b.route("POST", "/regist/phoneAuth/mt", req -> phoneAuth(b, req.p("mobile"), false));
        b.route("POST", "/regist/phoneAuth/shop/mt", req -> phoneAuth(b, req.p("mobile"), true));

        // The user as the app sends it, with its shop: a join request (no regType), or a shop registered (1),
        // claimed (2) or appealed (3), which waits for review.
        b.route("POST", "/user/desktop/activate", req -> {
            Map<String, Object> body = req.json();
            Map<String, Object> user = body == null ? null : b.user(body.get("id"));
            if (user == null) return fail("用户不存在");
            Map<String, Object> shopIn = obj(body.get("shop"));
            Map<String, Object> shop = b.shop(shopIn.get("id"));
            int regType = (int) Backend.num(body.get("regType"));
            if (regType == 1) {
                shop = new LinkedHashMap<>(shopIn);
                shop.put("status", 0);
                shop.put("isCashier", 0);
                b.insert("Shop", shop);
            } else if (shop == null) {
                return fail("门店不存在");
            } else if (regType == 2 && !str(shop.get("admin")).isEmpty()) {
                return fail("该门店已被认领");
            }
            for (String k : new String[] {"name", "realName", "sex", "idcard", "idcardImage", "businessImage",
                    "inviteCode", "regType"}) {
                if (body.get(k) != null) user.put(k, body.get(k));
            }
            user.put("shopId", shop.get("id"));
            if (regType == 0) {
                user.put("acceptStatus", 0);
                user.put("adminStatus", 0);
                user.remove("empSerial");
            } else {
                user.put("activatedStatus", 0);
                user.put("adminStatus", 1);
                if (regType != 1) user.put("claimShop", shopIn);
            }
            return ok(null);
        });
        // Withdraws the user's join request.
        b.route("POST", "/user/desktop/shop/accept/2", req -> {
            Map<String, Object> user = b.user(req.p("id"));
            Object shop = req.json() == null ? null : req.json().get("shop");
            if (user == null || !(shop instanceof Map) || !"0".equals(str(user.get("acceptStatus")))
                    || !str(user.get("shopId")).equals(str(((Map<?, ?>) shop).get("id")))) {
                return fail("没有待审核的申请");
            }
            user.remove("shopId");
            user.remove("acceptStatus");
            return ok(null);
        });
        b.route("POST", "/report/add", req -> {
            if (b.shop(req.p("dataId")) == null) return fail("门店不存在");
            b.insert("Report", map("message", req.p("message"), "contact", req.p("contact"), "wxId", req.p("wxId"),
                    "product", req.p("product"), "type", req.p("type"), "dataId", req.p("dataId"),
                    "recordBean", req.body));
            return ok(null);
        });
    }

    static Map<String, Object> shopInfo(Map<String, Object> shop) {
        return map("id", shop.get("id"), "shopId", shop.get("id"), "name", shop.get("name"),
                "compName", shop.get("chainName"), "address", shop.get("address"),
                "lockStatus", str(shop.get("admin")).isEmpty() ? 0 : 1);
    }

    private static Map<String, Object> phoneAuth(Backend b, String mobile, boolean registered) {
        Map<String, Object> user = b.first("UserTO", "mobile", mobile);
        String status = user != null && !str(user.get("shopId")).isEmpty() ? "00003"
                : user != null && !registered ? "00002" : "00001";
        if ("00001".equals(status)) newCode(b, mobile);
        return map("success", "true", "status", status, "obj", user == null ? b.newId() : user.get("id"));
    }

    /** Makes and keeps a new six-digit code for the phone. */
    private static void newCode(Backend b, String phone) {
        b.table("SmsCode").removeIf(r -> str(r.get("phone")).equals(phone));
        b.insert("SmsCode", map("phone", phone, "code", String.format("%06d", RANDOM.nextInt(1000000))));
    }

    /** Null when the code is the phone's newest one (used up if consume), else the failure message. */
    private static String checkCode(Backend b, String phone, String code, boolean consume) {
        Map<String, Object> sent = b.first("SmsCode", "phone", phone);
        if (sent == null || !str(sent.get("code")).equals(code)) return "验证码错误";
        if (consume) b.table("SmsCode").remove(sent);
        return null;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
