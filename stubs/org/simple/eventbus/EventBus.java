/*
 * Stand-in for org.simple.eventbus.EventBus of AndroidEventBus (org.simple:androideventbus),
 * which no registry here serves. register() finds the object's @Subscriber methods (its class and
 * superclasses); post() calls every registered method whose tag matches and whose parameter
 * accepts the event (a method without parameters takes any event of its tag), on the thread its
 * ThreadMode names: MAIN through a main-looper Handler (at once when posted on the main thread),
 * POST on the posting thread, ASYNC on a background thread. Nothing is delivered to an object
 * after it is unregistered.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds subscriptions by reflection on register(), matches them by tag and parameter type on
 * post(), and dispatches each by its ThreadMode. Unlike AndroidEventBus, this stub has no sticky
 * events: there is no postSticky() and no registerSticky(), so an event posted before an object
 * registers never reaches it.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsync = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            if (isRegistered(subscriber)) {
                return;
            }
            Set<String> seen = new HashSet<>();
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length > 1) {
                        continue;
                    }
                    // an overriding method is called through the annotated one, once
                    if (!seen.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                        continue;
                    }
                    method.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
                if (mSubscriptions.get(i).subscriber == subscriber) {
                    mSubscriptions.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, Subscriber.DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> matched = new ArrayList<>();
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.accepts(event, tag)) {
                    matched.add(s);
                }
            }
        }
        for (final Subscription s : matched) {
            switch (s.mode) {
                case POST:
                    deliver(s, event);
                    break;
                case ASYNC:
                    mAsync.execute(() -> deliver(s, event));
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        deliver(s, event);
                    } else {
                        mMainHandler.post(() -> deliver(s, event));
                    }
                    break;
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private void deliver(Subscription s, Object event) {
        synchronized (mSubscriptions) {
            if (!mSubscriptions.contains(s)) {
                return;
            }
        }
        try {
            if (s.method.getParameterTypes().length == 0) {
                s.method.invoke(s.subscriber);
            } else {
                s.method.invoke(s.subscriber, event);
            }
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + s.method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event, String postTag) {
            if (!tag.equals(postTag)) {
                return false;
            }
            Class<?>[] params = method.getParameterTypes();
            return params.length == 0 || params[0].isInstance(event);
        }
    }
}
