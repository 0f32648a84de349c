/*
 * Backend stand-in, opening, topping up and repaying prepaid cards, card records (issue 8).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class CardRoutes {

    private CardRoutes() {
    }

    static void register(Backend b) {
    }
}
