/*
 * Holds one post for the posts list. The constructor fixes the post's text, time, id, picture,
 * author, channel and URLs. The three paging cursors have setters, so they can be attached after
 * the post is built. Instagram and Facebook posts share this one shape, with channel telling them
 * apart, and the getters keep the fields' underscore names.
 */
package com.privoto.pro.entity.result;

/**
 * One post of the current Instagram or Facebook account, as shown in the posts list. channel is
 * "instagram" or the Facebook post type. max_id, min_id and next_url carry the paging cursor of
 * the page the post came from.
 */
public class FbPostRes {
    private String message;
    private String created_time;
    private String id;
    private String picture;
    private String from_name;
    private String from_id;
    private String channel;
    private String feedUrl;
    private String page_url;
    private String max_id;
    private String min_id;
    private String next_url;

    /**
     * Nine string arguments of the same type, so a swapped pair compiles without error. max_id,
     * min_id and next_url are not taken here and stay null until they are set.
     */
    public FbPostRes(String message, String created_time, String id, String picture, String from_name,
                     String from_id, String channel, String feedUrl, String page_url) {
        this.message = message;
        this.created_time = created_time;
        this.id = id;
        this.picture = picture;
        this.from_name = from_name;
        this.from_id = from_id;
        this.channel = channel;
        this.feedUrl = feedUrl;
        this.page_url = page_url;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getMax_id() {
        return max_id;
    }

    /**
     * The cursor setters are the only mutators, so the cursor values of one page can be copied
     * onto every post built from that page.
     */
    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public String getMin_id() {
        return min_id;
    }

    public void setMin_id(String min_id) {
        this.min_id = min_id;
    }

    public String getNext_url() {
        return next_url;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }
}
