/*
 * Holds the offer id, source, tag and media that the other purchase requests carry, plus a
 * purchase count and an optional pk, and can be Java-serialized.
 */
package com.privoto.pro.data.bean.request;

import com.privoto.pro.data.bean.reponse.FeedTask;

import java.io.Serializable;

public class BuyViewByCash implements Serializable {
    /**
     * Defaults to 1, and only the constructor taking an int overrides it, so the other two
     * constructors always leave count at 1.
     */
    public int count = 1;
    public String offerId;
    public String source;
    public String tag;
    public FeedTask.Media media;
    public String pk;

    public BuyViewByCash(String offerId, String source, String tag, FeedTask.Media media) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
    }

    public BuyViewByCash(String offerId, String source, String tag, FeedTask.Media media, int count) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
        this.count = count;
    }

    /**
     * Sets pk but leaves count at its default of 1; no single constructor sets both count and pk.
     */
    public BuyViewByCash(String offerId, String source, String tag, FeedTask.Media media, String pk) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
        this.pk = pk;
    }
}
