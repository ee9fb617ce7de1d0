/*
 * Stand-in for the app server's routes of the data centre and bill tab (report/*).
 */
package apistub;

class DataRoutes {

    static void register(ApiServer server) {
    }
}
