/*
 * Drives a minimal BaseActivity subclass through its lifecycle with Robolectric and posts to the
 * default EventBus to see which events reach it and on which thread. Screen records each message
 * it hears and whether that handler ran on the main looper. The single test posts by type, with an
 * unrelated type, by tag and from a worker thread, then drains the main looper and checks the
 * record. It then destroys the screen, posts again and expects nothing more to arrive.
 */
package com.talrator.app.huideduo.android.sdk.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.talrator.app.huideduo.android.App;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/** A screen hears the bus from onCreate to onDestroy: onMainEvent by type, tagged methods by tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BaseActivityEventTest {

    /**
     * Both lists grow in call order: heard takes each MessageEvent text from onMainEvent plus the
     * fixed text of the tagged method, while onMain grows only in onMainEvent, one entry per call.
     */
    public static class Screen extends BaseActivity {
        final List<String> heard = new ArrayList<>();
        final List<Boolean> onMain = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.activity_splash;
        }

        @Override
        protected ViewGroup loadDataViewLayout() {
            return null;
        }

        @Override
        protected void getLoadView(LoadDataView loadDataView) {
        }

        @Override
        public void onMainEvent(MessageEvent event) {
            // The base handler runs first, so whatever BaseActivity does with the event still
            // happens before the record is taken.
            super.onMainEvent(event);
            heard.add(event.getMessage());
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        }

        /**
         * The tagged method takes no argument. The expected list holds its fixed text and not the
         * "tagged" message, so a tagged post must reach only this method and never onMainEvent.
         */
        @Subscriber(mode = ThreadMode.MAIN, tag = "closePage")
        public void closePage() {
            heard.add("closePage");
        }
    }

    @Test
    public void deliversByTypeAndTagUntilTheScreenIsDestroyed() throws Exception {
        // setup() runs create, start, resume and visible, so the screen is subscribed before the
        // first post.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        EventBus.getDefault().post(new MessageEvent("refresh"));
        // A String matches no subscriber's parameter type, so this post must leave heard
        // unchanged.
        EventBus.getDefault().post("not a MessageEvent");
        EventBus.getDefault().post(new MessageEvent("tagged"), "closePage");
        // The post comes from a thread other than main. join makes it finish before the main
        // looper is idled, and idling then runs any delivery queued for the main thread.
        Thread poster = new Thread(() -> EventBus.getDefault().post(new MessageEvent("fromWorker")));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("refresh", "closePage", "fromWorker"), screen.heard);
        // Index 1 of onMain is the worker post, because onMain grows only for "refresh" and then
        // "fromWorker". True means that delivery was moved onto the main looper.
        assertTrue(screen.onMain.get(1));

        // After destroy, neither a type post nor a tag post may add to the three entries already
        // heard.
        controller.pause().stop().destroy();
        EventBus.getDefault().post(new MessageEvent("late"));
        EventBus.getDefault().post(new MessageEvent("late"), "closePage");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.heard.size());
    }
}
