/*
 * Backend stand-in, shop settings: information, photos, hours, notice, location (issue 12).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes). The shop is loaded and
 * saved through /shop/get and /shop/e (LoginRoutes, SettingsRoutes); here are the photo store the screens share
 * (the upload token, the upload itself: com.i.a.c.n posts the bytes, the image base URL, the stored images) and
 * the shop as the app reads it, its photos' names turned into the URLs they are served at.
 */
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ShopRoutes {

    /** Where the stored photos are served: the app puts the image name after it. */
    static final String IMAGES = "http://upload.example/img/";

    private ShopRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/message/image/uploadtoken", req -> {
            String token = UUID.randomUUID().toString();
            b.insert("UploadToken", map("token", token, "product", req.p("product")));
            return LoginRoutes.result(token);
        });
        b.route("POST", "/upload", req -> {
            if (b.first("UploadToken", "token", req.p("token")) == null || str(req.p("key")).isEmpty()) {
                return new Backend.Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes("UTF-8"));
            }
            b.table("Upload").removeIf(r -> str(r.get("key")).equals(req.p("key")));
            b.insert("Upload", map("key", req.p("key"), "data", req.bytes));
            return map("key", req.p("key"), "size", req.bytes.length);
        });
        b.route("GET", "/get/imgUrlInfo/mt", req -> ok(map("beautycnUrl", IMAGES, "desktopUrl", IMAGES)));
        b.route("GET", "/img/{key}", req -> {
            Map<String, Object> image = b.first("Upload", "key", req.p("key"));
            return image == null ? new Backend.Raw(404, "text/plain", new byte[0])
                    : new Backend.Raw(200, "image/" + type(req.p("key")), (byte[]) image.get("data"));
        });
    }

    static String type(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        return "jpg".equals(ext) ? "jpeg" : ext;
    }

    /**
     * The shop as the app reads it: a photo stored under its upload name is given as the URL it is served at, and
     * the reservation setting has what the shop has not set yet: open, 09:00-21:00 (today's times), every 30 minutes.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> view(Map<String, Object> shop) {
        Map<String, Object> view = new LinkedHashMap<>(shop);
        if (shop.get("images") instanceof List) {
            List<Object> images = new ArrayList<>();
            for (Object o : (List<?>) shop.get("images")) {
                Map<String, Object> image = new LinkedHashMap<>((Map<String, Object>) o);
                String url = str(image.get("url"));
                if (!url.isEmpty() && !url.contains("://")) image.put("url", IMAGES + url);
                images.add(image);
            }
            view.put("images", images);
        }
        Map<String, Object> info = shop.get("reserveInfo") instanceof Map
                ? new LinkedHashMap<>((Map<String, Object>) shop.get("reserveInfo")) : new LinkedHashMap<>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        info.putIfAbsent("status", 1);
        info.putIfAbsent("startTime", day.getTimeInMillis() + 9 * 3600000L);
        info.putIfAbsent("endTime", day.getTimeInMillis() + 21 * 3600000L);
        info.putIfAbsent("interval", 30);
        view.put("reserveInfo", info);
        return view;
    }
}
