/*
 * Stand-in for the app server's routes of messages and push.
 */
package apistub;

class MessageRoutes {

    static void register(ApiServer server) {
    }
}
