/*
 * Backend stand-in, members, prepaid-card templates, cash coupons.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): LeaguerBean (members),
 * RechargeCardTempletBean (card templates, with shopId; usable 0 once logged off), GiftTicketTempletBean (cash
 * coupon templates). It reads the members' cards (RechargeCardRecordBean, by memberId and templetId) and their uses
 * (RechargeCardConsumeRecordBean, by mcardId), coupons (GiftTicketRecordBean, by templetId) and orders (DT_Order,
 * by memId / memNo, with their orderService lines).
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

final class MemberRoutes {

    static final String[] TEMPLET_INTS = {"type", "period", "largessOpen"};
    static final String[] TEMPLET_NUMS = {"discount", "openLimit", "rechargeLimit", "largessLimit"};

    private MemberRoutes() {
    }

    static void register(Backend b) {
        // Members of the shop, newest first; with a keyword (mobile and/or name) those that contain it.
        b.route("GET", "/leaguer/leaguerex/get", req -> Backend.rows(Backend.page(members(b, req), req.p("page"), PAGE)));
        b.route("GET", "/leaguer/leaguerexbyMobile/get", req -> {
            String mobile = req.p("mobile") == null ? "" : req.p("mobile");
            String name = req.p("name") == null ? "" : req.p("name");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : members(b, req)) {
                if (!mobile.isEmpty() && str(m.get("mobile")).contains(mobile)
                        || !name.isEmpty() && str(m.get("name")).contains(name)) found.add(m);
            }
            Map<String, Object> r = Backend.rows(Backend.page(found, req.p("page"), PAGE));
            r.put("data", Backend.map("list", r.get("rows"), "totalRecords", found.size())); // read by OrderUpdateActivity
            return r;
        });
        b.route("GET", "/leaguer/leaguerexbyid/get", req -> {
            Map<String, Object> m = b.first("LeaguerBean", "id", req.p("leaguerSerial"));
            if (m == null) return fail("会员不存在");
            // The top-up screen's listener reads "rows" before "obj": a null there is "null", not "[]".
            Map<String, Object> r = Backend.ok(leaguerEx(b, m));
            r.put("rows", null);
            return r;
        });
        b.route("POST", "/leaguer/member/add", req -> {
            List<Map<String, Object>> added = new ArrayList<>();
            for (Map<String, Object> in : list(req.json().get("leaguers"))) {
                String shopId = str(in.get("shopId"));
                if (!b.find("LeaguerBean", m -> str(m.get("shopId")).equals(shopId)
                        && str(m.get("mobile")).equals(str(in.get("mobile")))).isEmpty()) {
                    return fail("该手机号已是本店会员");
                }
                Map<String, Object> m = Backend.map("code", String.format("%06d",
                        b.find("LeaguerBean", r -> str(r.get("shopId")).equals(shopId)).size() + 1),
                        "shopId", shopId, "name", str(in.get("name")), "sex", (int) num(in.get("sex")),
                        "birthDay", date(in.get("birthDay")), "mobile", str(in.get("mobile")), "createDate", now());
                added.add(leaguerEx(b, b.insert("LeaguerBean", m)));
            }
            return Backend.rows(added);
        });
        // Sets the fields that came (name, birthDay or mobile) on the members named by id.
        b.route("POST", "/leaguer/member/update", req -> {
            for (Map<String, Object> in : list(req.json().get("leaguers"))) {
                Map<String, Object> m = b.first("LeaguerBean", "id", in.get("id"));
                if (m == null) return fail("会员不存在");
                if (in.get("name") != null) m.put("name", in.get("name"));
                if (in.get("mobile") != null) m.put("mobile", in.get("mobile"));
                if (in.get("birthDay") != null) m.put("birthDay", date(in.get("birthDay")));
            }
            return Backend.ok(null);
        });
        // The member's consumption: the lines of the shop's orders booked to the member number.
        b.route("GET", "/get/orderService/mt", req -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> o : b.find("DT_Order", o -> str(o.get("shopSerial")).equals(req.p("shopSerial"))
                    && str(o.get("memNo")).equals(req.p("memAccount")))) {
                for (Map<String, Object> s : list(o.get("orderService"))) {
                    Map<String, Object> line = new LinkedHashMap<>(s);
                    line.put("orderId", o.get("id"));
                    line.putIfAbsent("status", o.get("status"));
                    if (line.get("updateDate") == null) line.put("updateDate", o.get("createDate"));
                    lines.add(line);
                }
            }
            Collections.reverse(lines);
            return Backend.rows(Backend.page(lines, req.p("page"), PAGE));
        });

        // Card templates in use, with the members holding their cards and the cards' balance.
        b.route("GET", "/leaguer/recardtempletex/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : b.find("RechargeCardTempletBean", t -> !"0".equals(str(t.get("usable")))
                    && str(t.get("shopId")).equals(req.p("shopSerial")))) {
                Map<String, Object> ex = new LinkedHashMap<>(t);
                List<Object> holders = new ArrayList<>();
                double sum = 0;
                for (Map<String, Object> c : b.find("RechargeCardRecordBean", c -> str(c.get("templetId")).equals(str(t.get("id"))))) {
                    if (!holders.contains(str(c.get("memberId")))) holders.add(str(c.get("memberId")));
                    sum += num(c.get("balance"));
                }
                ex.put("memberSum", holders.size());
                ex.put("countSum", sum);
                out.add(ex);
            }
            return Backend.rows(Backend.page(out, req.p("page"), PAGE));
        });
        b.route("POST", "/leaguer/recardtemplet/add", req -> {
            for (Map<String, Object> in : list(req.json().get("cardTemplets"))) {
                Map<String, Object> t = templet(new LinkedHashMap<>(), in);
                t.put("shopId", str(req.json().get("shopId")));
                t.put("usable", 1);
                b.insert("RechargeCardTempletBean", t);
            }
            return Backend.ok(null);
        });
        b.route("POST", "/leaguer/recardtemplet/update", req -> changeTemplets(b, req, (t, in) -> templet(t, in)));
        b.route("POST", "/leaguer/recardtemplet/logoff", req -> changeTemplets(b, req, (t, in) -> t.put("usable", 0)));

        // Cash coupon templates, with how many coupons were handed out and used.
        b.route("GET", "/leaguer/gifttickettempletex/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : b.find("GiftTicketTempletBean", t -> str(t.get("shopId")).equals(req.p("shopSerial")))) {
                Map<String, Object> ex = new LinkedHashMap<>(t);
                List<Map<String, Object>> tickets = b.find("GiftTicketRecordBean", r -> str(r.get("templetId")).equals(str(t.get("id"))));
                ex.put("receiveTimes", tickets.size());
                ex.put("consumeTimes", (int) tickets.stream().filter(r -> num(r.get("consume")) > 0).count());
                out.add(ex);
            }
            return Backend.rows(out);
        });
        b.route("POST", "/leaguer/gifttickettemplet/add", req -> {
            for (Map<String, Object> in : list(req.json().get("giftTicketTemplets"))) {
                b.insert("GiftTicketTempletBean", Backend.map("shopId", str(in.get("shopId")), "name", in.get("name"),
                        "type", (int) num(in.get("type")), "cost", num(in.get("cost")), "period", (int) num(in.get("period")),
                        "usable", (int) num(in.get("usable")), "numLimit", (int) num(in.get("numLimit"))));
            }
            return Backend.ok(null);
        });
    }

    /** The shop's members as LeaguerExBean, newest first. */
    static List<Map<String, Object>> members(Backend b, Backend.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : b.find("LeaguerBean", m -> str(m.get("shopId")).equals(req.p("shopSerial")))) {
            out.add(0, leaguerEx(b, m));
        }
        return out;
    }

    /** A member with its cards (reCardRecordEx, their template names) and what its orders add up to. */
    static Map<String, Object> leaguerEx(Backend b, Map<String, Object> m) {
        Map<String, Object> ex = new LinkedHashMap<>(m);
        List<Map<String, Object>> cards = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> c : b.find("RechargeCardRecordBean", c -> str(c.get("memberId")).equals(str(m.get("id"))))) {
            Map<String, Object> card = new LinkedHashMap<>(c);
            Map<String, Object> t = b.first("RechargeCardTempletBean", "id", c.get("templetId"));
            if (t != null) {
                card.putIfAbsent("templetName", t.get("name"));
                card.putIfAbsent("discount", t.get("discount"));
                card.putIfAbsent("rechargeLimit", t.get("rechargeLimit"));
                card.putIfAbsent("openLimit", t.get("openLimit"));
                if (!names.contains(str(t.get("name")))) names.add(str(t.get("name")));
            }
            card.put("consumeTimes", b.find("RechargeCardConsumeRecordBean", r -> str(r.get("mcardId")).equals(str(c.get("id")))).size());
            cards.add(card);
        }
        ex.put("reCardRecordEx", cards);
        ex.put("cardTempletNames", String.join(",", names));
        int done = 0, credited = 0;
        double spent = 0, owed = 0;
        for (Map<String, Object> o : b.find("DT_Order", o -> str(o.get("memId")).equals(str(m.get("id"))))) {
            if ("1".equals(str(o.get("status")))) {
                done++;
                spent += num(o.get("payAmount"));
            } else if ("2".equals(str(o.get("status")))) {
                credited++;
                owed += num(o.get("payAmount"));
            }
        }
        ex.put("serviceConTimes", done);
        ex.put("serviceConCount", spent);
        ex.put("serviceCreditingTimes", credited);
        ex.put("serviceCreditingCount", owed);
        return ex;
    }

    /** Copies a template's fields as the bean types them (whole numbers, amounts). */
    static Map<String, Object> templet(Map<String, Object> t, Map<String, Object> in) {
        t.put("name", str(in.get("name")));
        for (String k : TEMPLET_INTS) t.put(k, (int) num(in.get(k)));
        for (String k : TEMPLET_NUMS) t.put(k, num(in.get(k)));
        return t;
    }

    /** Changes each stored template the app names (cardTemplets); fails at the first one that is not stored. */
    static Object changeTemplets(Backend b, Backend.Req req, BiConsumer<Map<String, Object>, Map<String, Object>> change) {
        for (Map<String, Object> in : list(req.json().get("cardTemplets"))) {
            Map<String, Object> t = b.first("RechargeCardTempletBean", "id", in.get("id"));
            if (t == null) return fail("充值卡模板不存在");
            change.accept(t, in);
        }
        return Backend.ok(null);
    }

    /** A date the app sends as yyyy-M-d, kept as yyyy-MM-dd HH:mm:ss; null when none or unreadable. */
    static String date(Object text) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(in.parse(str(text)));
        } catch (ParseException e) {
            return null;
        }
    }
}
