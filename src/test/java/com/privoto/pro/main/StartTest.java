package com.privoto.pro.main;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.privoto.pro.FakeActivity;
import com.privoto.pro.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job A3: the push trampoline.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void pushTapForwardsToWelcome() {
        Recorder subscriber = new Recorder();
        EventBus.getDefault().register(subscriber);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FakeActivity.class).putExtra("IS_PUSH", "x");
        FakeActivity fake = Phone.start(FakeActivity.class, push);
        EventBus.getDefault().unregister(subscriber);
        Intent next = shadowOf(fake).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("IS_PUSH", 0));
        assertTrue(fake.isFinishing());
        assertTrue(subscriber.posted.contains("checkin"));
    }

    public static class Recorder {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }
}
