/*
 * Static helpers that turn a link string into an ACTION_VIEW intent and start it from the given
 * context. They chain: openMarketLink falls back to openWebLink, which goes to openInBrowser,
 * which falls back to openUrl, so a failed market link ends at a plain view intent. Only
 * ActivityNotFoundException is caught; anything else thrown on the way reaches the caller.
 */
package com.privoto.pro.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.privoto.pro.util.app.AppUtils;

/**
 * Opens links outside the app: in any app that takes them, in a web browser, or in the store app
 * with the web page as fallback. Every intent gets FLAG_ACTIVITY_NEW_TASK, so an application
 * context works too. A link nothing can open is logged and dropped.
 */
public class BrowserHelper {

    /**
     * A pass-through; the answer is whatever AppUtils reports for the package.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtils.isPackageInstalled(context, packageName);
    }

    /**
     * Opens the url in whatever app claims it: a wa.me link goes to WhatsApp when it is there, a
     * PayPal link to the PayPal app, anything else to the browser.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Failure only prints the stack trace, so the caller gets no signal that nothing
            // opened.
            e.printStackTrace();
        }
    }

    /**
     * Opens the url in a web browser even when an installed app claims the link (used when that
     * app is missing or too old). Without a browser app it falls back to openUrl.
     */
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The selector makes the system resolve an app of the APP_BROWSER category while the data
        // URI still travels with the intent.
        intent.setSelector(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This retry drops the browser selector, so any handler of the link may open it; if
            // none exists, openUrl only logs the failure.
            openUrl(context, url);
        }
    }

    /**
     * Opens marketLink (a market:// link) in the store app; when no app takes it, webLink is
     * opened in the browser instead.
     */
    public static void openMarketLink(Context context, String marketLink, String webLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // For example, with no store app the market link throws ActivityNotFoundException and
            // webLink takes the browser path; marketLink is not retried.
            openWebLink(context, webLink);
        }
    }

    /** Opens the web version of a link in the browser. */
    public static void openWebLink(Context context, String webLink) {
        // Only delegates, so a web link behaves exactly like openInBrowser, fallback included.
        openInBrowser(context, webLink);
    }
}
