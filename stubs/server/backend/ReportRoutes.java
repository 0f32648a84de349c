/*
 * Backend stand-in, reports and statistics (issue 13).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(Backend b) {
    }
}
