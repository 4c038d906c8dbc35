/*
 * Holds ad placement ids as public static mutable Strings. Every field starts with the same
 * literal, so all placements share one id until other code reassigns them.
 */
package com.privoto.pro.util;

public class AdPlacementIds {

    public static String tabsPlacementId = "YOUR_AD_PLACEMENT_ID";
    public static String turntablePlacementId = "YOUR_AD_PLACEMENT_ID";

    public static String checkInPlacementId = "YOUR_AD_PLACEMENT_ID";
    public static String popViewPlacementId = "YOUR_AD_PLACEMENT_ID";

    public static String turntableResultPlacementId = "YOUR_AD_PLACEMENT_ID";
    public static String webViewPlacementId = "YOUR_AD_PLACEMENT_ID";
    public static String nativeAdDialogPlacementId = "YOUR_AD_PLACEMENT_ID";

    public static String lotteryInterstitialPlacementId = "YOUR_AD_PLACEMENT_ID";

}
