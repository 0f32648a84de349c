/*
 * Backend stand-in, staff, applications, commission, works, permissions (issue 11).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class StaffRoutes {

    private StaffRoutes() {
    }

    static void register(Backend b) {
    }
}
