/*
 * Backend stand-in, members, prepaid-card templates, cash coupons (issue 7).
 * Tables are named after the app's beans and hold their JSON fields (see LoginRoutes).
 */
package backend;

final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(Backend b) {
    }
}
