/*
 * Immutable event object: both values are set once in the constructor and read through getters, so
 * subscribers get exactly what the sender passed, including null.
 */
package com.privoto.pro.entity;

import com.privoto.pro.data.bean.reponse.FeedTask;

/**
 * EventBus event for a bought view: the feed tag it was bought under and the bought media. Home
 * pages whose tag matches show the media at the top of their list.
 */
public class BuyViewSuccessEvent {
    private String tag;
    private FeedTask.Media media;

    public BuyViewSuccessEvent(String tag, FeedTask.Media media) {
        this.tag = tag;
        this.media = media;
    }

    public String getTag() {
        return tag;
    }

    public FeedTask.Media getMedia() {
        return media;
    }
}
