/*
 * Holds a tag with optional source, media and pk for a request. One of three constructors fills
 * it, and getters, setters and public fields expose the values.
 */
package com.privoto.pro.data.bean.request;

import com.privoto.pro.data.bean.reponse.FeedTask;

public class GetFreeView {
    public String tag;
    public String source;
    public FeedTask.Media media;
    public String pk;

    /**
     * Leaves source, media and pk null.
     */
    public GetFreeView(String tag) {
        this.tag = tag;
    }

    /**
     * Takes source before tag, while the four-argument constructor takes tag first; both are
     * Strings, so swapping them compiles but stores each value in the other field.
     */
    public GetFreeView(String source, String tag, FeedTask.Media media) {
        this.tag = tag;
        this.source = source;
        this.media = media;
    }

    public GetFreeView(String tag, String source, FeedTask.Media media, String pk) {
        this.tag = tag;
        this.source = source;
        this.media = media;
        this.pk = pk;
    }

    public FeedTask.Media getMedia() {
        return media;
    }

    public String getPk() {
        return pk;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public void setMedia(FeedTask.Media media) {
        this.media = media;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
