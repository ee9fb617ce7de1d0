/*
 * Stand-in for the app server's routes of inventory and stock.
 */
package apistub;

class InventoryRoutes {

    static void register(ApiServer server) {
    }
}
