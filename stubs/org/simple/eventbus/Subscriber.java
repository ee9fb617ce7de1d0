/*
 * Stand-in for org.simple.eventbus.Subscriber of AndroidEventBus (org.simple:androideventbus),
 * which no registry here serves: marks a method that EventBus calls for events of its parameter
 * type posted with its tag.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {

    /** The tag of events posted without one. */
    String DEFAULT_TAG = "default_tag";

    String tag() default DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
