/*
 * Backend stand-in, shop settings: information, photos, hours, notice, location.
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes). The shop is loaded and
 * saved through /shop/get and /shop/e (LoginRoutes, SettingsRoutes); photos through the upload paths
 * (LoginRoutes); here is the shop as the app reads it, its photos' names turned into the URLs they are served at.
 */
package backend;

import static backend.Backend.list;
import static backend.Backend.obj;
import static backend.Backend.str;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Backend b) {
    }

    /**
     * The shop as the app reads it: a photo stored under its upload name is given as the URL it is served at, and
     * the reservation setting has what the shop has not set yet: open, 09:00-21:00 (today's times), every 30 minutes.
     */
    static Map<String, Object> view(Map<String, Object> shop) {
        Map<String, Object> view = new LinkedHashMap<>(shop);
        if (shop.get("images") instanceof List) {
            List<Object> images = new ArrayList<>();
            for (Map<String, Object> o : list(shop.get("images"))) {
                Map<String, Object> image = new LinkedHashMap<>(o);
                String url = str(image.get("url"));
                if (!url.isEmpty() && !url.contains("://")) image.put("url", Backend.UPLOADS + url);
                images.add(image);
            }
            view.put("images", images);
        }
        Map<String, Object> info = new LinkedHashMap<>(obj(shop.get("reserveInfo")));
        Calendar day = Backend.startOfToday();
        info.putIfAbsent("status", 1);
        info.putIfAbsent("startTime", day.getTimeInMillis() + 9 * 3600000L);
        info.putIfAbsent("endTime", day.getTimeInMillis() + 21 * 3600000L);
        info.putIfAbsent("interval", 30);
        view.put("reserveInfo", info);
        return view;
    }
}
