/*
 * Backend stand-in, reservations and their analysis (issue 6).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class ReserveRoutes {

    private ReserveRoutes() {
    }

    static void register(Backend b) {
    }
}
