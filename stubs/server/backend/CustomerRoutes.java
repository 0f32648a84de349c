/*
 * Backend stand-in, customers, their history and service records (issue 5).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class CustomerRoutes {

    private CustomerRoutes() {
    }

    static void register(Backend b) {
    }
}
