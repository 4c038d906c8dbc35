/*
 * Walks the app from its launcher screen onward, printing each activity's class name and visible
 * texts, and stops when no new activity starts.
 */
package com.privoto.pro;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app as a phone would, with the Instagram app installed,
 * against the backend replacement serving -Dsettings, and prints each screen it passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Phone.installInstagram();
        Activity activity = Phone.launch();
        while (activity != null) {
            System.out.println("SCREEN " + activity.getClass().getName() + " " + Phone.texts(activity));
            // Waits up to 12 s of looper time for the next started activity; a null result ends
            // the walk.
            activity = Phone.next(activity, 12000);
        }
    }
}
