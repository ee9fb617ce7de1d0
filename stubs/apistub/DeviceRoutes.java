/*
 * Stand-in for the app server's routes of devices and sub-accounts.
 */
package apistub;

class DeviceRoutes {

    static void register(ApiServer server) {
    }
}
