/*
 * Carries two coin counts, both zero until they are assigned.
 */
package com.privoto.pro.data.bean.reponse;

public class CoinsResponse {
    public int coins;
    public int unfollowRewardCoins;
}
