/*
 * Static logging facade gated by a master enabled flag plus per-level flags; each call tags the
 * message with the caller's class, method and line.
 */
package com.syridex.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

public class Logger {
    public static boolean enabled = false;
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;
    public static String tagPrefix = "";

    @SuppressLint("DefaultLocale")
    private static String callerTag() {
        // Index 4 skips the getStackTrace frames, callerTag and the public log method, so
        // callerTag must be reached only through debug, error or info called directly.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String fullName = caller.getClassName();
        String simpleName = fullName.substring(fullName.lastIndexOf(".") + 1);
        // For example MainActivity.onCreate(L:42), or app:MainActivity.onCreate(L:42) when
        // tagPrefix is app.
        String tag = String.format("%s.%s(L:%d)", simpleName, caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = new StringBuilder()
                    .append(tagPrefix)
                    .append(":")
                    .append(tag)
                    .toString();
        }
        return tag;
    }

    public static void debug(String message) {
        if (debugEnabled && enabled) {
            Log.d(callerTag(), message);
        }
    }

    public static void error(String message) {
        if (errorEnabled && enabled) {
            Log.e(callerTag(), message);
        }
    }

    public static void info(String message) {
        if (infoEnabled && enabled) {
            Log.i(callerTag(), message);
        }
    }
}
