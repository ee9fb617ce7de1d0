/*
 * Stand-in for the app server's routes of the shop information, settings, the user centre and the web pages.
 */
package apistub;

class StoreRoutes {

    static void register(ApiServer server) {
    }
}
