// Ad stand-in for Audience Network's com.facebook.ads.Ad (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

/** An ad of any format, as the listeners are handed it. */
public interface Ad {
    String getPlacementId();
}
