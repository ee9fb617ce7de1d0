/*
 * Stand-in for the app server's routes of the cold chain (coldChain/api).
 */
package apistub;

class ColdRoutes {

    static void register(ApiServer server) {
    }
}
