/*
 * Stand-in for the app server's routes of customers and groups.
 */
package apistub;

class CustomerRoutes {

    static void register(ApiServer server) {
    }
}
