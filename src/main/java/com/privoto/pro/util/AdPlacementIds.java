package com.privoto.pro.util;

/**
 * Public and non-final, so any class can reassign a placement id at runtime. All eight start with
 * the same value.
 */
public class AdPlacementIds {

    public static String adPlacementId1 = "YOUR_AD_PLACEMENT_ID";
    public static String adPlacementId2 = "YOUR_AD_PLACEMENT_ID";

    public static String adPlacementId3 = "YOUR_AD_PLACEMENT_ID";
    public static String adPlacementId4 = "YOUR_AD_PLACEMENT_ID";

    public static String adPlacementId5 = "YOUR_AD_PLACEMENT_ID";
    public static String adPlacementId6 = "YOUR_AD_PLACEMENT_ID";
    public static String adPlacementId7 = "YOUR_AD_PLACEMENT_ID";

    public static String adPlacementId8 = "YOUR_AD_PLACEMENT_ID";

}
