/*
 * Stand-in for the app server's routes of purchase: card scan, goods, payment, settlement, bond quota, recharge.
 */
package apistub;

class PurchaseRoutes {

    static void register(ApiServer server) {
    }
}
