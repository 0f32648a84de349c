/*
 * Backend stand-in, shop settings: information, photos, hours, notice, location (issue 12).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Backend b) {
    }
}
