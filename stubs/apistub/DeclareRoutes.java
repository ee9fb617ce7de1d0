/*
 * Stand-in for the app server's routes of declarations and today's dish prices.
 */
package apistub;

class DeclareRoutes {

    static void register(ApiServer server) {
    }
}
