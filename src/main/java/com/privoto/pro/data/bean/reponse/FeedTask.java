/*
 * Describes one feed task through its counts, coins, source, tag, URLs, id and timestamps, plus an
 * embedded Media record for the item. All state sits in private fields behind plain getters and
 * setters, with no checks and no derived values. Both classes are Serializable with fixed
 * serialVersionUID values, and Media must stay Serializable because a FeedTask holds one.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;

public class FeedTask implements Serializable {


    /**
     * Fixed so that instances serialized earlier still deserialize after compatible changes;
     * changing it makes older serialized data unreadable.
     */
    private static final long serialVersionUID = 1295669830379328673L;

    private String bundleId;
    /**
     * count, coins and total are ints that default to 0, and no relation between them is enforced
     * here.
     */
    private int count;
    private int coins;
    private String type;
    private int total;
    private String source;
    private String tag;
    /**
     * Independent of Media's own slient flag; setting one does not update the other.
     */
    private boolean slient;
    private String deviceId;
    private String feedUrl;
    /**
     * Separate from Media.postUrl, and the two are not kept in sync.
     */
    private String postUrl;
    private String _id;
    /**
     * createdAt and updatedAt are plain strings; nothing here parses or orders them.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Null until setMedia runs; getMedia does not create one on demand.
     */
    private Media media;
    /**
     * Starts false on every new instance, and only setPosted changes it.
     */
    private boolean isPosted = false;


    public String getBundleId() {
        return bundleId;
    }

    public int getCoins() {
        return coins;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public Media getMedia() {
        return media;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public boolean isPosted() {
        return isPosted;
    }

    public boolean isSlient() {
        return slient;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    /**
     * Writes isPosted; for a boolean the accessor pair takes the bean form isPosted()/setPosted.
     */
    public void setPosted(boolean posted) {
        isPosted = posted;
    }

    public void setSlient(boolean slient) {
        this.slient = slient;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public static class Media implements Serializable{
        /**
         * Media has its own fixed id, so its serialized form is versioned apart from FeedTask's.
         */
        private static final long serialVersionUID = -1974423247033278958L;
        private String created_time;
        private String message;
        private String picture;
        private String user_id;
        private String id;
        /**
         * Starts as the string "0" rather than null, unlike followerCount, so a fresh Media
         * reports "0" likes but a null follower count.
         */
        private String likeCount = "0";
        private String page_url;
        private boolean slient;
        private String user_name;
        private String followerCount;
        private String postUrl;

        public String getCreated_time() {
            return created_time;
        }

        public String getFollowerCount() {
            return followerCount;
        }

        public String getId() {
            return id;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getMessage() {
            return message;
        }

        public String getPage_url() {
            return page_url;
        }

        public String getPicture() {
            return picture;
        }

        public String getPostUrl() {
            return postUrl;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public boolean isSlient() {
            return slient;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setFollowerCount(String followerCount) {
            this.followerCount = followerCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPage_url(String page_url) {
            this.page_url = page_url;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPostUrl(String postUrl) {
            this.postUrl = postUrl;
        }

        public void setSlient(boolean slient) {
            this.slient = slient;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

    }
}
