// The app's own native-ad cache, which callers name com.google.android.ads.nativetemplates.b_2 (a
// scrambled name; Google's templates library has no such class); written from its callers.
package com.google.android.ads.nativetemplates;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps AdMob native ads loaded ahead of time, per ad unit. preload asks for a number of ads;
 * getAd hands out one that has arrived (or null when none has, as always happens offline) and asks
 * for a replacement.
 */
public final class NativeAdCache {

    /**
     * Set only by init, so getInstance returns null until init has run; init must come before any
     * caller uses the cache.
     */
    private static NativeAdCache instance;

    private final Context context;
    /**
     * Loaded ads per ad unit id, oldest first. A unit's queue is created by the first ad that
     * arrives for it, so ads.get returns null for a unit that never received one.
     */
    private final Map<String, ArrayDeque<UnifiedNativeAd>> ads = new HashMap<>();

    private NativeAdCache(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Keeping the application context means the cache never holds on to the activity or other
        // context that was passed in.
        instance = new NativeAdCache(context.getApplicationContext());
    }

    public static NativeAdCache getInstance() {
        return instance;
    }

    /** Starts loading count ads for the unit; they are kept until getAd takes them. */
    public void preload(String unitId, int count) {
        // Each pass starts a separate request. preload(unit, 3) issues three loads, and the ads
        // are queued in the order they arrive, which need not match the order of the requests.
        for (int i = 0; i < count; i++) {
            load(unitId);
        }
    }

    /** A loaded ad for the unit, or null if none has arrived; taking one starts loading the next. */
    public UnifiedNativeAd getAd(String unitId) {
        ArrayDeque<UnifiedNativeAd> queue = ads.get(unitId);
        // poll on an empty queue returns null, so a missing queue and an empty one both give null.
        UnifiedNativeAd ad = queue == null ? null : queue.poll();
        if (ad != null) {
            // A replacement is requested only when an ad was handed out, so a miss starts no load.
            // For example, after preload(unit, 2) and two successful getAd calls, two new loads
            // are pending.
            load(unitId);
        }
        return ad;
    }

    private void load(final String unitId) {
        new AdLoader.Builder(context, unitId)
                .forUnifiedNativeAd(ad -> {
                    // The queue is looked up again here instead of being captured in load, because
                    // it may not exist yet when load is called.
                    ArrayDeque<UnifiedNativeAd> queue = ads.get(unitId);
                    if (queue == null) {
                        queue = new ArrayDeque<>();
                        ads.put(unitId, queue);
                    }
                    queue.add(ad);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
