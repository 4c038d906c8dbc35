/*
 * Carries an offer id, source, tag and FeedTask.Media for a request. The two constructors differ
 * only in whether pk is set, so the four-argument form leaves pk null. All fields are public and
 * can also be changed directly.
 */
package com.privoto.pro.data.bean.request;

import com.privoto.pro.data.bean.reponse.FeedTask;

public class BuyView {
    public String offerId;
    public String source;
    public String tag;
    public FeedTask.Media media;
    public String pk;

    public BuyView(String offerId, String source, String tag, FeedTask.Media media) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
    }

    public BuyView(String offerId, String source, String tag, FeedTask.Media media, String pk) {
        this.offerId = offerId;
        this.source = source;
        this.tag = tag;
        this.media = media;
        this.pk = pk;
    }
}
