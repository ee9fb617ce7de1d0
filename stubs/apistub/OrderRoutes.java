/*
 * Stand-in for the app server's routes of sale and bought orders (o/*).
 */
package apistub;

class OrderRoutes {

    static void register(ApiServer server) {
    }
}
