/*
 * Backend stand-in, orders: browse, create, edit, settle, void (issue 9).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(Backend b) {
    }
}
