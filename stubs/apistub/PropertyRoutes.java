/*
 * Stand-in for the app server's routes of contracts, water and electricity, e-bills, credit and property repairs.
 */
package apistub;

class PropertyRoutes {

    static void register(ApiServer server) {
    }
}
