/*
 * Backend stand-in, dashboard notices, settings, feedback, messages, payout account, promotion (issue 4).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(Backend b) {
    }
}
