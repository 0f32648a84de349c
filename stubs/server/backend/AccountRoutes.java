/*
 * Backend stand-in, registration, passwords, joining or registering a shop (issue 3).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Backend b) {
    }
}
