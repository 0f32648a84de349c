/*
 * Backend stand-in, service projects, products, brands and categories, and the image base URL the
 * screens put the names of uploaded photos after (the photos themselves are stored and served by LoginRoutes).
 * Tables are named after the app's beans and hold their JSON fields: ShopCode (a project category, kind
 * "proj", or a product brand, kind "good"), ShopProjectBean, ShopGood.
 * A project or product that is deleted keeps its row with status "0" and leaves the lists.
 */
package backend;

import static backend.Backend.PAGE;
import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CatalogRoutes {

    /** The project categories every shop has; the add screen maps its eight buttons onto them in this order. */
    static final String[] PROJECT_TYPES = {"剪发", "烫染", "洗头", "护理", "造型", "美甲", "足浴", "美容"};

    private CatalogRoutes() {
    }

    static void register(Backend b) {
        // ---- service projects ----
        b.route("*", "/get/ShopProjTypeList/mt", req -> Backend.rows(projectTypes(b, req.p("shopSerial"))));
        b.route("GET", "/get/shopProjList/mt", req ->
                Backend.rows(list(b, "ShopProjectBean", req.p("shopSerial"), "shopCodeId", req.p("shopProjCode"),
                        req.p("searchText"), "projNo", "projName", req.p("page"))));
        b.route("POST", "/add/shopProj/mt", req -> add(b, "ShopProjectBean", req.json(), "projPrice"));
        b.route("GET", "/get/shopProjById/mt", req -> byId(b, "ShopProjectBean", req.p("shopSerial"), req.p("id")));
        b.route("POST", "/update/ShopProj/mt", req -> update(b, "ShopProjectBean", req.json(), null));
        b.route("POST", "/upload/ShopProjImg/mt", req -> update(b, "ShopProjectBean", req.json(), "prjoImgName"));

        // ---- products and their brands ----
        b.route("GET", "/get/ShopGoodTypeList/mt", req -> Backend.rows(codes(b, "good", req.p("shopSerial"))));
        b.route("GET", "/add/shopGoodType/mt", req -> {
            if (b.shop(req.p("shopSerial")) == null) return fail("门店不存在");
            String name = str(req.p("name")).trim();
            if (name.isEmpty()) return fail("品牌名不能为空");
            if (codes(b, "good", req.p("shopSerial")).stream().anyMatch(c -> name.equals(c.get("name")))) return fail("该品牌已存在");
            return ok(b.insert("ShopCode", map("kind", "good", "shopSerial", req.p("shopSerial"), "name", name)));
        });
        b.route("GET", "/get/shopGoodList/mt", req ->
                Backend.rows(list(b, "ShopGood", req.p("shopSerial"), "shopCodeId", req.p("shopGoodCode"),
                        req.p("searchText"), "goodNo", "goodName", req.p("page"))));
        b.route("POST", "/add/shopGood/mt", req -> add(b, "ShopGood", req.json(), "goodPrice"));
        b.route("GET", "/get/ShopGoodById/mt", req -> byId(b, "ShopGood", req.p("shopSerial"), req.p("id")));
        b.route("POST", "/update/ShopGood/mt", req -> update(b, "ShopGood", req.json(), null));
        b.route("POST", "/upload/ShopGoodImg/mt", req -> update(b, "ShopGood", req.json(), "goodImgName"));

        // ---- photos: the base URL the screens put the image names after (LoginRoutes stores and serves them) ----
        b.route("GET", "/get/imgUrlInfo/mt", req -> ok(map("beautycnUrl", Backend.UPLOADS, "desktopUrl", Backend.UPLOADS, "signBillUrl", Backend.UPLOADS)));
    }

    /** The shop's project categories; a shop that has none yet gets the eight every shop starts with. */
    static synchronized List<Map<String, Object>> projectTypes(Backend b, String shop) {
        List<Map<String, Object>> types = codes(b, "proj", shop);
        if (types.isEmpty() && b.shop(shop) != null) {
            for (String name : PROJECT_TYPES) b.insert("ShopCode", map("kind", "proj", "shopSerial", shop, "name", name));
            types = codes(b, "proj", shop);
        }
        return types;
    }

    static List<Map<String, Object>> codes(Backend b, String kind, String shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.find("ShopCode", c -> kind.equals(c.get("kind")) && str(c.get("shopSerial")).equals(shop))) {
            out.add(map("id", c.get("id"), "name", c.get("name")));
        }
        return out;
    }

    /** One page of the shop's live rows, of one category when code is given, matching the search in number or name. */
    static List<Map<String, Object>> list(Backend b, String table, String shop, String codeField, String code,
            String search, String noField, String nameField, String page) {
        String kw = str(search).trim();
        List<Map<String, Object>> rows = b.find(table, r -> str(r.get("shopSerial")).equals(shop)
                && !"0".equals(str(r.get("status")))
                && (str(code).isEmpty() || "-1".equals(code) || str(r.get(codeField)).equals(code))
                && (kw.isEmpty() || str(r.get(noField)).contains(kw) || str(r.get(nameField)).contains(kw)));
        return Backend.page(rows, page, PAGE);
    }

    static Object add(Backend b, String table, Map<String, Object> body, String priceField) {
        if (body == null || b.shop(body.get("shopSerial")) == null) return fail("门店不存在");
        Map<String, Object> row = new LinkedHashMap<>(body);
        row.remove("id");
        row.put(priceField, num(body.get(priceField)));
        row.put("status", "1");
        b.insert(table, row);
        return ok(row, "添加成功");
    }

    static Object byId(Backend b, String table, String shop, String id) {
        Map<String, Object> row = b.first(table, "id", id);
        return row == null || !str(row.get("shopSerial")).equals(shop) ? fail("记录不存在") : ok(row);
    }

    /** Saves the fields the app sent (only the one named by onlyField, when given) into the stored row. */
    static Object update(Backend b, String table, Map<String, Object> body, String onlyField) {
        Map<String, Object> row = body == null ? null : b.first(table, "id", body.get("id"));
        if (row == null || !str(row.get("shopSerial")).equals(str(body.get("shopSerial")))) return fail("记录不存在");
        synchronized (row) {
            for (Map.Entry<String, Object> e : body.entrySet()) {
                if (e.getValue() != null && (onlyField == null || onlyField.equals(e.getKey()))) row.put(e.getKey(), e.getValue());
            }
        }
        return ok(row, "0".equals(str(row.get("status"))) ? "删除成功" : "保存成功");
    }
}
