package com.privoto.pro.data.bean.request;

public class CustomAd {
    public String id;
    public String checksum;

    /**
     * Same shape as AdTurnTable, but the identifier field is named id rather than _id.
     */
    public CustomAd(String id, String checksum) {
        this.id = id;
        this.checksum = checksum;
    }
}
