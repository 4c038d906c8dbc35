/*
 * Checks whether an app is installed by asking PackageManager for its package info;
 * NameNotFoundException counts as not installed.
 */
package com.privoto.pro.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * Tells whether an app with the given package name is installed, for example "com.whatsapp".
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, since only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
