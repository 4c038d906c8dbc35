/*
 * Bundles an offer id with a data string and its signature, plus source, media, tag and an
 * optional pk, for a request. Values come in through either constructor and can be read or
 * replaced through the getters and setters or through the public fields directly.
 */
package com.privoto.pro.data.bean.request;

import com.privoto.pro.data.bean.reponse.FeedTask;

public class GPViews {
    public String offerId;
    public String data;
    public String signature;
    public String source;
    public FeedTask.Media media;
    public String tag;
    public String pk;

    /**
     * Sets every field, including pk.
     */
    public GPViews(String offerId, String data, String signature, String source, FeedTask.Media media, String tag, String pk) {
        this.offerId = offerId;
        this.data = data;
        this.signature = signature;
        this.source = source;
        this.media = media;
        this.tag = tag;
        this.pk = pk;
    }

    /**
     * Same as the seven-argument form but leaves pk null.
     */
    public GPViews(String offerId, String data, String signature, String source, FeedTask.Media media, String tag) {
        this.offerId = offerId;
        this.data = data;
        this.signature = signature;
        this.source = source;
        this.media = media;
        this.tag = tag;
    }

    public String getData() {
        return data;
    }

    public FeedTask.Media getMedia() {
        return media;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPk() {
        return pk;
    }

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    /**
     * Setters replace single values after construction; tag has no getter or setter and is reached
     * only through its public field.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setMedia(FeedTask.Media media) {
        this.media = media;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
