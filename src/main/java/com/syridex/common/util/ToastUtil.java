/*
 * Shows short or long toasts, either at the default position or centered. One static Toast, built
 * from the application context on first use, is reused, so a new message replaces the text of the
 * current one.
 */
package com.syridex.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.syridex.common.CommonApplication;

public class ToastUtil {

    private static Toast toast;
    private static int defaultGravity;
    private static int defaultXOffset;
    private static int defaultYOffset;

    private static void showToast(int gravity, int duration, String text) {
        if (null == toast) {
            toast = Toast.makeText(CommonApplication.getInstance(), text, duration);
            // The first toast's placement is remembered so that non-centered calls can restore it
            // after a centered call has changed it.
            defaultGravity = toast.getGravity();
            defaultXOffset = toast.getXOffset();
            defaultYOffset = toast.getYOffset();
        }
        // A gravity of 0 means use the remembered default placement. Any other value is applied
        // with zero offsets.
        if (0 != gravity) {
            toast.setGravity(gravity, 0, 0);
        } else {
            toast.setGravity(defaultGravity, defaultXOffset, defaultYOffset);
        }
        toast.setDuration(duration);
        toast.setText(text);
        toast.show();
    }

    public static void show(String text) {
        showToast(0, Toast.LENGTH_SHORT, text);
    }
    public static void showCenter(String text) {
        showToast(Gravity.CENTER, Toast.LENGTH_SHORT, text);
    }

    public static void showLong(String text) {
        showToast(0, Toast.LENGTH_LONG, text);
    }

    public static void showLongCenter(String text) {
        showToast(Gravity.CENTER, Toast.LENGTH_LONG, text);
    }

}
