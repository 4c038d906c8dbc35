/*
 * Carries an offer id, source, tag and media, optionally with an email; the four-argument
 * constructor leaves email null.
 */
package com.privoto.pro.data.bean.request;

import com.privoto.pro.data.bean.reponse.FeedTask;

public class BuyViewRequest {
    public String offerId;
    public String source;
    public String tag;
    public FeedTask.Media media;
    /**
     * No constructor sets pk, so it stays null unless assigned directly.
     */
    public String pk;
    public String email;

    public BuyViewRequest(String offerId, String source, String tag, FeedTask.Media media) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
    }

    public BuyViewRequest(String offerId, String source, String tag, FeedTask.Media media, String email) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
        this.email = email;
    }
}
