/*
 * Backend stand-in, opening, topping up and repaying prepaid cards, card records.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes): RechargeCardRecordBean (a
 * member's card: balance, credit still owed on its opening, openLimit = what the opening cost), CradConsumeRecord
 * (a top-up of a card: consume, credit still owed), FinancialFlowBean (the payments of an opening or a top-up, by
 * consumeId = the card's or the top-up's id; cashIn 0 is put on account) and EmployeeInfoEx (its sales staff, by
 * consumeId). Members (LeaguerBean) and card templates (RechargeCardTempletBean) are MemberRoutes' tables.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.millis;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CardRoutes {

    private CardRoutes() {
    }

    static void register(Backend b) {
        // Opens a card of a template for a member: {leaguer:{id}, consumeRecordBean, rechargeCardRecord, financialFlowBeans, emps}.
        b.route("POST", "/leaguer/buycard/add", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> card = new LinkedHashMap<>(obj(in.get("rechargeCardRecord")));
            Map<String, Object> member = b.first("LeaguerBean", "id", obj(in.get("leaguer")).get("id"));
            Map<String, Object> templet = b.first("RechargeCardTempletBean", "id", card.get("templetId"));
            if (member == null) return fail("会员不存在");
            if (templet == null) return fail("会员卡模板不存在");
            String now = now();
            card.put("id", b.newId());
            if (str(card.get("cardSerial")).isEmpty()) card.put("cardSerial", card.get("id"));
            card.put("memberId", member.get("id"));
            card.put("type", (int) num(templet.get("type")));
            card.put("balance", num(card.get("balance")));
            card.put("openLimit", num(obj(in.get("consumeRecordBean")).get("consume")));
            card.put("rechargeCount", 0);
            card.put("buyDate", now);
            card.put("createDate", now);
            card.put("endDate", endDate(now, (int) num(templet.get("period"))));
            card.put("credit", keep(b, str(card.get("id")), member, in.get("financialFlowBeans"), in.get("emps")));
            b.insert("RechargeCardRecordBean", card);
            return ok(bought(b, card, map("id", card.get("id"), "mcardId", card.get("id"), "consume", card.get("openLimit"),
                    "shopId", card.get("shopId"), "consumeDate", now)));
        });
        // Tops a card up: {leaguer:{id}, cardConsumeRecord:{consume, mcardId, shopId}, financialFlowBeans, employeeExs}.
        b.route("POST", "/leaguer/cardrecharge/add", req -> {
            Map<String, Object> in = req.json();
            Map<String, Object> record = new LinkedHashMap<>(obj(in.get("cardConsumeRecord")));
            Map<String, Object> card = b.first("RechargeCardRecordBean", "id", record.get("mcardId"));
            if (card == null) return fail("会员卡不存在");
            Map<String, Object> member = b.first("LeaguerBean", "id", card.get("memberId"));
            record.put("id", b.newId());
            record.put("consume", num(record.get("consume")));
            record.put("consumeDate", now());
            record.put("credit", keep(b, str(record.get("id")), member, in.get("financialFlowBeans"), in.get("employeeExs")));
            b.insert("CradConsumeRecord", record);
            card.put("balance", num(card.get("balance")) + num(record.get("consume")));
            card.put("rechargeCount", (int) num(card.get("rechargeCount")) + 1);
            card.put("updateDate", record.get("consumeDate"));
            return ok(bought(b, card, record));
        });
        // Repays what a top-up (consumeId) or a card's opening (cardId) put on account: {consumeId | cardId, financialFlows}.
        b.route("POST", "/leaguer/rechargecreditpay/add", req -> repay(b, "CradConsumeRecord", req.json(), "consumeId"));
        b.route("POST", "/leaguer/rechargecreditpaybycard/add", req -> repay(b, "RechargeCardRecordBean", req.json(), "cardId"));

        // The shop's opened cards, newest first: creditSign "" all, 0 paid, 1 still owing; buyStartDate..buyEndDate, keyWord.
        b.route("GET", "/leaguer/cardrecordlist/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> card : b.find("RechargeCardRecordBean", c -> str(c.get("shopId")).equals(req.p("shopSerial")))) {
                Map<String, Object> row = cardEx(b, card);
                if (matches(req, row, str(card.get("buyDate")), str(card.get("cardSerial")))) out.add(0, row);
            }
            return Backend.rows(Backend.page(out, req));
        });
        // The shop's top-ups, newest first, filtered the same way.
        b.route("GET", "/leaguer/cardrechargelist/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : b.find("CradConsumeRecord", r -> str(r.get("shopId")).equals(req.p("shopSerial")))) {
                Map<String, Object> row = consumeEx(b, r, b.first("RechargeCardRecordBean", "id", r.get("mcardId")));
                if (matches(req, row, str(r.get("consumeDate")), str(row.get("cardSerial")))) out.add(0, row);
            }
            return Backend.rows(Backend.page(out, req));
        });
        // One opening (cardId) or top-up (consumeId) with its card, member, payments and sales staff.
        b.route("GET", "/leaguer/cardconsumerecordexbyid/get", req -> {
            Map<String, Object> record = req.p("cardId") != null ? opening(b.first("RechargeCardRecordBean", "id", req.p("cardId")))
                    : b.first("CradConsumeRecord", "id", req.p("consumeId"));
            if (record == null) return fail("记录不存在");
            Map<String, Object> card = b.first("RechargeCardRecordBean", "id", record.get("mcardId"));
            Map<String, Object> ex = consumeEx(b, record, card);
            ex.put("card", card);
            ex.put("emps", b.find("EmployeeInfoEx", e -> str(e.get("consumeId")).equals(str(record.get("id")))));
            ex.put("financialFlowBeans", b.find("FinancialFlowBean", f -> str(f.get("consumeId")).equals(str(record.get("id")))));
            ex.put("leaguer", b.first("LeaguerBean", "id", card.get("memberId")));
            return ok(ex);
        });
    }

    /** Keeps the payments and sales staff of an opening or top-up; returns what it put on account. */
    static double keep(Backend b, String consumeId, Map<String, Object> member, Object flows, Object emps) {
        double credit = 0;
        for (Map<String, Object> f : list(flows)) {
            Map<String, Object> flow = new LinkedHashMap<>(f);
            flow.put("consumeId", consumeId);
            flow.put("customerId", member == null ? null : member.get("id"));
            flow.put("cashDate", now());
            b.insert("FinancialFlowBean", flow);
            if (num(flow.get("cashIn")) == 0) credit += num(flow.get("cash"));
        }
        for (Map<String, Object> e : list(emps)) {
            Map<String, Object> emp = new LinkedHashMap<>(e);
            emp.put("consumeId", consumeId);
            b.table("EmployeeInfoEx").add(emp);
        }
        return credit;
    }

    static Object repay(Backend b, String table, Map<String, Object> in, String key) {
        Map<String, Object> record = b.first(table, "id", in.get(key));
        if (record == null) return fail("记录不存在");
        if (num(record.get("credit")) <= 0) return fail("该记录没有挂账");
        double paid = 0;
        for (Map<String, Object> f : list(in.get("financialFlows"))) {
            Map<String, Object> flow = new LinkedHashMap<>(f);
            flow.put("consumeId", record.get("id"));
            flow.put("cashDate", now());
            b.insert("FinancialFlowBean", flow);
            if (num(flow.get("cashIn")) == 1) paid += num(flow.get("cash"));
        }
        record.put("credit", Math.max(0, num(record.get("credit")) - paid));
        return ok(null);
    }

    /** The BuyReCardRecordBean the opening and the top-up reply with. */
    static Map<String, Object> bought(Backend b, Map<String, Object> card, Map<String, Object> record) {
        return map("rechargeCardRecord", card, "consumeRecordBean", record,
                "leaguer", b.first("LeaguerBean", "id", card.get("memberId")),
                "rechargeCareTemplet", b.first("RechargeCardTempletBean", "id", card.get("templetId")),
                "financialFlowBeans", b.find("FinancialFlowBean", f -> str(f.get("consumeId")).equals(str(record.get("id")))),
                "emps", b.find("EmployeeInfoEx", e -> str(e.get("consumeId")).equals(str(record.get("id")))));
    }

    /** A card as RechargeCardRecordExBean: with its member, template name and whether its opening is still owed. */
    static Map<String, Object> cardEx(Backend b, Map<String, Object> card) {
        Map<String, Object> ex = new LinkedHashMap<>(card);
        Map<String, Object> t = b.first("RechargeCardTempletBean", "id", card.get("templetId"));
        ex.put("leaguer", b.first("LeaguerBean", "id", card.get("memberId")));
        ex.put("templetName", t == null ? null : t.get("name"));
        ex.put("creditingTimes", num(card.get("credit")) > 0 ? 1 : 0);
        return ex;
    }

    /** The opening of a card as a consume record (its id is the card's). */
    static Map<String, Object> opening(Map<String, Object> card) {
        return card == null ? null : map("id", card.get("id"), "mcardId", card.get("id"), "consume", card.get("openLimit"),
                "shopId", card.get("shopId"), "consumeDate", card.get("buyDate"), "credit", card.get("credit"));
    }

    /** A consume record as RechargeCardConsumeRecordExBean: with its card's serial, template, balance and member mobile. */
    static Map<String, Object> consumeEx(Backend b, Map<String, Object> record, Map<String, Object> card) {
        Map<String, Object> ex = new LinkedHashMap<>(record);
        Map<String, Object> t = b.first("RechargeCardTempletBean", "id", card.get("templetId"));
        Map<String, Object> m = b.first("LeaguerBean", "id", card.get("memberId"));
        ex.remove("credit");
        ex.put("cardSerial", card.get("cardSerial"));
        ex.put("templetName", t == null ? null : t.get("name"));
        ex.put("templetType", str(card.get("type")));
        ex.put("memberMobile", m == null ? null : m.get("mobile"));
        ex.put("creditingTimes", num(record.get("credit")) > 0 ? 1 : 0);
        ex.put("balance", card.get("balance"));
        ex.put("leaguer", m);
        return ex;
    }

    /** The list filters: creditSign, the day range and a keyword in the member's mobile or name, the serial or template. */
    static boolean matches(Backend.Req req, Map<String, Object> row, String date, String serial) {
        String sign = str(req.p("creditSign"));
        if (!sign.isEmpty() && !sign.equals(str(row.get("creditingTimes")))) return false;
        String from = str(req.p("buyStartDate")), to = str(req.p("buyEndDate")), day = date.length() < 10 ? date : date.substring(0, 10);
        if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) return false;
        String key = str(req.p("keyWord"));
        Map<String, Object> m = obj(row.get("leaguer"));
        return key.isEmpty() || str(m.get("mobile")).contains(key) || str(m.get("name")).contains(key) || serial.contains(key)
                || str(row.get("templetName")).contains(key);
    }

    /** The day a card of a template that lasts this many months ends; a template of 0 months never ends. */
    static String endDate(String from, int months) {
        if (months == 0) return "2099-12-31 23:59:59";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis(from));
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }
}
