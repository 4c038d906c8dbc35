/*
 * Runnable posted after an ad load error; it asks the loader's ads manager, if present, to load
 * again.
 */
package com.privoto.pro.service;

class AdLoadRetryTask implements Runnable {

    final NativeAdsListener owner;

    AdLoadRetryTask(NativeAdsListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loader.adsManager != null) {
            owner.loader.adsManager.loadAds();
        }
    }

}
