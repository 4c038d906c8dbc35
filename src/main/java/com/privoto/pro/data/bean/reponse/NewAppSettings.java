/*
 * Holds newer app settings as public fields: flags, ids, strings, an ads map and a map of IAP
 * plans whose values can be sorted by total.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;
import java.util.Map;

public class NewAppSettings implements Serializable {

    public String supportWh;
    public boolean showGP;
    public boolean needShowSubscribe;
    public String subOfferId;
    public String supportIns;
    public boolean usePaypal;
    public String insMsg;
    public String insMsgUrl;
    public Map<String, String> ads;
    public Map<String, IAP> subMap;
    public String walletPackageName;

    /**
     * compareTo orders plans by total, ascending: totals 3 and 12 give a negative result, so 3
     * sorts first. Equal totals compare as 0 while equals stays identity-based, so a sorted set
     * keeps only one plan per total.
     */
    public static class IAP implements Serializable , Comparable<IAP>{
        @Override
        public int compareTo(IAP o) {
            return new Integer(this.total).compareTo(o.total);
        }

        public int total;
        public String everyDay;
        public String savePrice;
        public String highPrice;
        public String totalCount;
        public String realPrice;
        public String parentOfferId;
        public String offerId;
    }
}
