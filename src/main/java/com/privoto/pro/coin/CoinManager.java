/*
 * Reads and writes a few coin and pop-up flags in LoginStateStore under fixed string keys, always
 * passing the CommonApplication instance as the context. Each getter supplies its own default, so
 * a key that was never written reads as 0 or false.
 */
package com.privoto.pro.coin;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;

public class CoinManager {
    private static CoinManager instance;

    /**
     * Returns the stored instance when one is set, otherwise a new CoinManager; the object holds
     * no fields of its own, so any instance reads and writes the same store.
     */
    public static CoinManager getInstance() {
        if (instance != null) {
            return instance;
        }
        return new CoinManager();
    }

    /**
     * Read-modify-write of the running total: with 40 stored and coins = 10, 50 is saved and
     * returned. A missing key counts as 0.
     */
    public int addEarnedCoins(int coins) {
        int earnedCoin = (int) LoginStateStore.getValue(CommonApplication
                .getInstance(), "EarnedCoinCount", 0);
        int coinCount = earnedCoin + coins;
        LoginStateStore.putValue(CommonApplication.getInstance(),
                "EarnedCoinCount", coinCount);
        return coinCount;
    }

    public void setLastShowLaterCoinDate(long dateTime) {
        LoginStateStore.putValue(CommonApplication.getInstance(),
                "LastShowLaterCoinDate", dateTime);
    }

    public void setGuideLoginSmallAccount(boolean bValue) {
        LoginStateStore.putValue(CommonApplication.getInstance(),
                "GuideLoginSmallAccount", bValue);
    }

    public void setHasShowLaterCoinPop(boolean bValue) {
        LoginStateStore.putValue(CommonApplication.getInstance(),
                "HasShowLaterCoinPop", bValue);
    }

    public boolean isGuideLoginSmallAccount() {
        return (boolean) LoginStateStore.getValue(CommonApplication
                .getInstance(), "GuideLoginSmallAccount", false);
    }


    public void setHasShowUnfollowLaterCoinPop(boolean bValue ) {
        LoginStateStore.putValue(CommonApplication.getInstance(),
                "HasShowUnfollowLaterCoinPop", bValue);
    }

    public boolean isHasShowLaterCoinPop() {
        return (boolean) LoginStateStore.getValue(CommonApplication
                .getInstance(), "HasShowLaterCoinPop", false);
    }

}
