/*
 * Stand-in for org.simple.eventbus.ThreadMode of AndroidEventBus (org.simple:androideventbus),
 * which no registry here serves: the thread a @Subscriber method runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** On the thread that posts the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
