/*
 * Backend stand-in, reports and statistics.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes). Every figure is computed from
 * what is stored: the shop's completed orders (DT_Order, status "1", createDate "yyyy-MM-dd HH:mm:ss"; their lines
 * orderService, serviceCode "1" a service and "2" a product, with the employees of a line in orderSeviceEmp), its card
 * sales (RechargeCardRecordBean: what the opening cost, openLimit, else its balance, on createDate or buyDate) and its
 * top-ups (CradConsumeRecord, as CardRoutes stores them: consume on consumeDate; a withdrawal, aType 1, is none).
 * A query names its days by startDate and endDate, or one day; dateType "2" and "4" count by month, the others by
 * day. The trends are the seven days or months that end with the one of "day".
 */
package backend;

import static backend.Backend.list;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.str;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportRoutes {

    static final String SERVICE = "1";
    static final String PRODUCT = "2";

    private ReportRoutes() {
    }

    static void register(Backend b) {
        // The shop's turnover of the days asked, by kind, and the trend of the kinds (SalesSummary).
        b.route("GET", "/statistical/salessummaryforhtml/get", req -> {
            String shop = req.p("shopSerial");
            String[] days = range(req);
            double[] kinds = kinds(b, shop, days[0], days[1]);
            double sum = kinds[0] + kinds[1] + kinds[2] + kinds[3];
            List<Object> count = new ArrayList<>();
            List<Object> percent = new ArrayList<>();
            for (double k : kinds) {
                count.add(k);
                percent.add(percent(k, sum));
            }
            List<Object> trend = new ArrayList<>();
            for (String[] p : trend(req)) {
                double[] t = kinds(b, shop, p[0], p[1]);
                double all = t[0] + t[1] + t[2] + t[3];
                trend.add(map("statisticalDate", p[2], "startDate", p[0], "endDate", p[1], "shopId", shop,
                        "saleCount", all, "sumCount", all, "serviceSaleCount", t[0], "productSaleCount", t[1],
                        "sellcardSaleCount", t[2], "rechargeSaleCount", t[3],
                        "serviceSalePercent", Math.round(percent(t[0], all)),
                        "productSalePercent", Math.round(percent(t[1], all)),
                        "sellcardSalePercent", Math.round(percent(t[2], all)),
                        "rechargeSalePercent", Math.round(percent(t[3], all))));
            }
            return Backend.ok(map("label", List.of("服务", "产品", "办卡", "充值"), "count", count, "percent", percent,
                    "sumCount", sum, "salesSummary", trend));
        });
        // The services or products sold on the days asked, the best first, with their shares.
        b.route("GET", "/statistical/servicesalesexsummarylistforhtml/get", req -> shares(b, req, SERVICE));
        b.route("GET", "/statistical/productsalesexsummarylistforhtml/get", req -> shares(b, req, PRODUCT));
        b.route("GET", "/statistical/servicesalesexsummarylist/get", req -> Backend.rows(List.of(
                items(b, req.p("shopSerial"), range(req), SERVICE, "serviceSalesExSummarys"))));
        b.route("GET", "/statistical/productsalesexsummarylist/get", req -> Backend.rows(List.of(
                items(b, req.p("shopSerial"), range(req), PRODUCT, "productSalesExSummarys"))));
        // The employees' performance, the best first: for the days asked, or for each of the seven last periods.
        b.route("GET", "/statistical/empsalesexsummarylistforhtml/get", req -> {
            List<String[]> periods = req.p("startDate") == null ? trend(req) : Collections.singletonList(period(req));
            List<Object> out = new ArrayList<>();
            for (String[] p : periods) {
                List<Map<String, Object>> emps = emps(b, req.p("shopSerial"), null, null, p);
                double sum = 0;
                for (Map<String, Object> e : emps) sum += num(e.get("sumCount"));
                out.add(map("statisticalDate", p[2], "startDate", p[0], "endDate", p[1], "sumCount", sum,
                        "empSalesExSummarys", emps));
            }
            return Backend.ok(map("empSalesExSummaryList", out));
        });
        // Who did one service on the days asked.
        b.route("GET", "/statistical/servicesummaryempdetail/get", req -> {
            String[] p = period(req);
            return Backend.rows(List.of(map("statisticalDate", p[2], "startDate", p[0], "endDate", p[1],
                    "empSalesExSummarys", emps(b, null, req.p("serviceSerial"), null, p))));
        });
        // One employee's performance in each of the seven last periods.
        b.route("GET", "/statistical/empsalessummary/get", req -> {
            List<Object> out = new ArrayList<>();
            for (String[] p : trend(req)) {
                List<Map<String, Object>> emps = emps(b, null, null, req.p("employeeSerial"), p);
                Map<String, Object> e = emps.isEmpty() ? map("empId", req.p("employeeSerial"), "orderSalesCount", 0.0,
                        "orderSalesTimes", 0, "sumCount", 0.0) : emps.get(0);
                e.put("statisticalDate", p[2]);
                out.add(e);
            }
            return Backend.rows(out);
        });
    }

    /** Services, card sales, products and top-ups of the shop from one day to another (both in). */
    static double[] kinds(Backend b, String shop, String from, String to) {
        double[] k = new double[4];
        for (Map<String, Object> o : orders(b, shop, from, to)) {
            for (Map<String, Object> line : lines(o)) {
                k[PRODUCT.equals(str(line.get("serviceCode"))) ? 1 : 0] += amount(line);
            }
        }
        for (Map<String, Object> c : b.find("RechargeCardRecordBean", c -> str(c.get("shopId")).equals(shop)
                && within(c.get("createDate") == null ? c.get("buyDate") : c.get("createDate"), from, to))) {
            k[2] += num(c.get(c.get("openLimit") != null ? "openLimit" : "balance"));
        }
        for (Map<String, Object> r : b.find("CradConsumeRecord", r -> str(r.get("shopId")).equals(shop)
                && !"1".equals(str(r.get("aType"))) && within(r.get("consumeDate"), from, to))) {
            k[3] += num(r.get("consume"));
        }
        return k;
    }

    /** The summary of the services or products: their names and shares of the total, and the list. */
    static Map<String, Object> shares(Backend b, Backend.Req req, String code) {
        String key = SERVICE.equals(code) ? "serviceSalesExSummarys" : "productSalesExSummarys";
        Map<String, Object> summary = items(b, req.p("shopSerial"), range(req), code, key);
        List<Object> labels = new ArrayList<>();
        List<Object> percent = new ArrayList<>();
        double sum = num(summary.get("sumCount"));
        for (Map<String, Object> item : list(summary.get(key))) {
            labels.add(item.get(SERVICE.equals(code) ? "serviceName" : "productName"));
            percent.add(percent(num(item.get("salesCount")), sum));
        }
        return Backend.ok(map("label", labels, "percent", percent, "sumCount", sum,
                SERVICE.equals(code) ? "serviceSalesExSummaryList" : "productSalesExSummaryList", List.of(summary)));
    }

    /** The services (or products) sold from one day to another, with times and amount, the best first. */
    static Map<String, Object> items(Backend b, String shop, String[] days, String code, String key) {
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        double sum = 0;
        boolean service = SERVICE.equals(code);
        for (Map<String, Object> o : orders(b, shop, days[0], days[1])) {
            for (Map<String, Object> line : lines(o)) {
                if (service == PRODUCT.equals(str(line.get("serviceCode")))) continue;
                String name = str(line.get(service ? "projName" : "goodName"));
                Map<String, Object> item = items.computeIfAbsent(str(line.get("serviceId")) + name, k -> map(
                        service ? "serviceId" : "productId", line.get("serviceId"),
                        service ? "serviceName" : "productName", name, "salesTimes", 0, "salesCount", 0.0));
                double amount = amount(line);
                item.put("salesTimes", (int) num(item.get("salesTimes")) + (service ? 1 : count(line)));
                item.put("salesCount", num(item.get("salesCount")) + amount);
                item.put("sumCount", item.get("salesCount"));
                sum += amount;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(items.values());
        list.sort(Comparator.comparingDouble(i -> -num(i.get("salesCount"))));
        return map("startDate", days[0], "endDate", days[1], "sumCount", sum, key, list);
    }

    /**
     * The employees' performance in a period (EmpSalesExSummary), the best first: of a shop, of the lines of one
     * service, or of one employee. An employee's share of a line is the amount set for them, else an equal part.
     */
    static List<Map<String, Object>> emps(Backend b, String shop, String service, String employee, String[] p) {
        Map<String, Map<String, Object>> emps = new LinkedHashMap<>();
        for (Map<String, Object> o : b.find("DT_Order", o -> (shop == null || str(o.get("shopSerial")).equals(shop))
                && done(o, p[0], p[1]))) {
            for (Map<String, Object> line : lines(o)) {
                if (service != null && !str(line.get("serviceId")).equals(service)) continue;
                List<Map<String, Object>> workers = list(line.get("orderSeviceEmp"));
                for (Map<String, Object> w : workers) {
                    String id = str(w.get("employeeId"));
                    if (employee != null && !id.equals(employee)) continue;
                    Map<String, Object> e = emps.computeIfAbsent(id, k -> map("empId", id, "empNo", w.get("empId"),
                            "empName", w.get("empNickName"), "orderSalesCount", 0.0, "orderSalesTimes", 0,
                            "cardSalesCount", 0.0, "cardSalesTimes", 0, "statisticalDate", p[2]));
                    double share = w.get("amount") == null ? amount(line) / workers.size() : num(w.get("amount"));
                    e.put("orderSalesCount", num(e.get("orderSalesCount")) + share);
                    e.put("orderSalesTimes", (int) num(e.get("orderSalesTimes")) + 1);
                    e.put("sumCount", e.get("orderSalesCount"));
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(emps.values());
        list.sort(Comparator.comparingDouble(e -> -num(e.get("sumCount"))));
        return list;
    }

    static List<Map<String, Object>> orders(Backend b, String shop, String from, String to) {
        return b.find("DT_Order", o -> str(o.get("shopSerial")).equals(shop) && done(o, from, to));
    }

    static boolean done(Map<String, Object> order, String from, String to) {
        return "1".equals(str(order.get("status"))) && within(order.get("createDate"), from, to);
    }

    static boolean within(Object date, String from, String to) {
        String day = str(date).length() < 10 ? "" : str(date).substring(0, 10);
        return !day.isEmpty() && day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    static List<Map<String, Object>> lines(Map<String, Object> order) {
        return list(order.get("orderService"));
    }

    /** What was paid for an order line (else its amount, the unit price, times its count). */
    static double amount(Map<String, Object> line) {
        return line.get("payAmount") != null ? num(line.get("payAmount")) : num(line.get("amount")) * count(line);
    }

    static int count(Map<String, Object> line) {
        return line.get("goodsNum") == null ? 1 : (int) num(line.get("goodsNum"));
    }

    static double percent(double part, double whole) {
        return whole == 0 ? 0 : Math.round(part * 10000 / whole) / 100.0;
    }

    static boolean monthly(Backend.Req req) {
        return "2".equals(req.p("dateType")) || "4".equals(req.p("dateType"));
    }

    /** The first and last day asked. */
    static String[] range(Backend.Req req) {
        String from = req.p("startDate") != null ? req.p("startDate") : req.p("day");
        return new String[] {from, req.p("endDate") != null ? req.p("endDate") : from};
    }

    /** The days asked as one period: first day, last day and its name (the day, or yyyy-MM by month). */
    static String[] period(Backend.Req req) {
        String[] days = range(req);
        return new String[] {days[0], days[1], monthly(req) ? days[0].substring(0, 7) : days[0]};
    }

    /** The seven days or months that end with the one of "day" (else startDate), the oldest first. */
    static List<String[]> trend(Backend.Req req) {
        String day = req.p("day") != null ? req.p("day") : req.p("startDate");
        List<String[]> out = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            if (monthly(req)) {
                YearMonth m = YearMonth.parse(day.substring(0, 7)).minusMonths(i);
                out.add(new String[] {m.atDay(1).toString(), m.atEndOfMonth().toString(), m.toString()});
            } else {
                String d = LocalDate.parse(day.substring(0, 10)).minusDays(i).toString();
                out.add(new String[] {d, d, d});
            }
        }
        return out;
    }
}
