/*
 * Backend stand-in, the older screens and order flow (issue 14).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class OlderRoutes {

    private OlderRoutes() {
    }

    static void register(Backend b) {
    }
}
