// Ad stand-in for Audience Network's com.facebook.ads.AdError (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

/** Why a load failed. The stand-in's loads don't fail, so it makes none. */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
