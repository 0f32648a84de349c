/*
 * Backend stand-in, service projects, products, brands and categories (issue 10).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register(Backend b) {
    }
}
