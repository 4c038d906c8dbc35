/*
 * Wraps a status string and a User profile record. The record is made of many flat fields plus
 * three small nested holders, two for follow counts and one for a high-resolution picture. Every
 * field is private with a plain getter and setter, so nothing is derived, validated or kept
 * consistent across fields. Counts are longs, so values above the int range fit; unset numbers
 * read 0 and unset booleans read false. Boolean fields named is_x get accessors named isIs_x and
 * setIs_x.
 */
package com.privoto.pro.data.bean.reponse;

public class InsUserInfo {

    private User user;
    /**
     * Free-form text; this class defines no fixed set of values.
     */
    private String status;

    /**
     * Returns null until setUser runs; status can be set while user stays null.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A nested type, distinct from the package's top-level User, so other code must name it
     * InsUserInfo.User when both are in scope.
     */
    public static class User {
        private String biography;
        private String external_url;
        private boolean is_business;
        private boolean is_private;
        /**
         * There are three picture sources, each set on its own: this field, profile_pic_url_hd and
         * hd_profile_pic_url_info.url.
         */
        private String profile_pic_url;
        private String username;
        private String full_name;
        /**
         * id and pk are separate longs; setting one leaves the other unchanged.
         */
        private long id;
        /**
         * Counts live both in these nested holders and in follower_count and following_count
         * below. Nothing copies between them, so either pair can be set while the other stays 0 or
         * null.
         */
        private EdgeFollowedBy edge_followed_by;
        private EdgeFollow edge_follow;
        /**
         * An unset boolean from here on is indistinguishable from an explicit false.
         */
        private boolean auto_expand_chaining;
        private long follower_count;
        private long following_count;
        private long following_tag_count;
        private boolean has_anonymous_profile_picture;
        private HdProfilePicUrlInfo hd_profile_pic_url_info;
        private boolean has_highlight_reels;
        private boolean has_unseen_besties_media;
        private boolean highlight_reshare_disabled;
        private boolean include_direct_blacklist_status;
        private boolean is_bestie;
        /**
         * Typed Object, so any value can be stored; callers must check its runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object is_call_to_action_enabled;
        private boolean is_favorite;
        private boolean is_interest_account;
        private boolean is_potential_business;
        private boolean is_verified;
        /**
         * media_count, mutual_followers_count, and the later total_* and usertags_count fields all
         * read 0 until set.
         */
        private long media_count;
        private long mutual_followers_count;
        /**
         * A plain long code; no set of allowed values is defined here.
         */
        private long account_type;
        private boolean can_be_reported_as_fraud;
        private long pk;
        private String profile_pic_url_hd;
        private boolean show_account_transparency_details;
        private long total_ar_effects;
        private long total_igtv_videos;
        private long usertags_count;

        public String getBiography() {
            return biography;
        }

        public void setBiography(String biography) {
            this.biography = biography;
        }

        public String getExternal_url() {
            return external_url;
        }

        public void setExternal_url(String external_url) {
            this.external_url = external_url;
        }

        /**
         * Named isIs_business because the field itself starts with is_.
         */
        public boolean isIs_business() {
            return is_business;
        }

        public void setIs_business(boolean is_business) {
            this.is_business = is_business;
        }

        public boolean isIs_private() {
            return is_private;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        /**
         * Returns id as stored; it is not derived from pk.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns null until setEdge_followed_by is called, so callers must null-check it before
         * reading count.
         */
        public EdgeFollowedBy getEdge_followed_by() {
            return edge_followed_by;
        }

        public void setEdge_followed_by(EdgeFollowedBy edge_followed_by) {
            this.edge_followed_by = edge_followed_by;
        }

        /**
         * The same null rule as getEdge_followed_by applies here.
         */
        public EdgeFollow getEdge_follow() {
            return edge_follow;
        }

        public void setEdge_follow(EdgeFollow edge_follow) {
            this.edge_follow = edge_follow;
        }

        public boolean isAuto_expand_chaining() {
            return auto_expand_chaining;
        }

        public void setAuto_expand_chaining(boolean auto_expand_chaining) {
            this.auto_expand_chaining = auto_expand_chaining;
        }

        /**
         * Reads only the flat count; it does not fall back to edge_followed_by.count when this is
         * 0.
         */
        public long getFollower_count() {
            return follower_count;
        }

        public void setFollower_count(long follower_count) {
            this.follower_count = follower_count;
        }

        /**
         * Likewise ignores edge_follow.count.
         */
        public long getFollowing_count() {
            return following_count;
        }

        public void setFollowing_count(long following_count) {
            this.following_count = following_count;
        }

        public long getFollowing_tag_count() {
            return following_tag_count;
        }

        public void setFollowing_tag_count(long following_tag_count) {
            this.following_tag_count = following_tag_count;
        }

        public boolean isHas_anonymous_profile_picture() {
            return has_anonymous_profile_picture;
        }

        public void setHas_anonymous_profile_picture(boolean has_anonymous_profile_picture) {
            this.has_anonymous_profile_picture = has_anonymous_profile_picture;
        }

        /**
         * Null until set, and the url inside is independent of profile_pic_url_hd.
         */
        public HdProfilePicUrlInfo getHd_profile_pic_url_info() {
            return hd_profile_pic_url_info;
        }

        public void setHd_profile_pic_url_info(HdProfilePicUrlInfo hd_profile_pic_url_info) {
            this.hd_profile_pic_url_info = hd_profile_pic_url_info;
        }

        public boolean isHas_highlight_reels() {
            return has_highlight_reels;
        }

        public void setHas_highlight_reels(boolean has_highlight_reels) {
            this.has_highlight_reels = has_highlight_reels;
        }

        public boolean isHas_unseen_besties_media() {
            return has_unseen_besties_media;
        }

        public void setHas_unseen_besties_media(boolean has_unseen_besties_media) {
            this.has_unseen_besties_media = has_unseen_besties_media;
        }

        public boolean isHighlight_reshare_disabled() {
            return highlight_reshare_disabled;
        }

        public void setHighlight_reshare_disabled(boolean highlight_reshare_disabled) {
            this.highlight_reshare_disabled = highlight_reshare_disabled;
        }

        public boolean isInclude_direct_blacklist_status() {
            return include_direct_blacklist_status;
        }

        public void setInclude_direct_blacklist_status(boolean include_direct_blacklist_status) {
            this.include_direct_blacklist_status = include_direct_blacklist_status;
        }

        public boolean isIs_bestie() {
            return is_bestie;
        }

        public void setIs_bestie(boolean is_bestie) {
            this.is_bestie = is_bestie;
        }

        /**
         * Returns whatever was stored, which may be a Boolean, another type or null.
         */
        public Object getIs_call_to_action_enabled() {
            return is_call_to_action_enabled;
        }

        public void setIs_call_to_action_enabled(Object is_call_to_action_enabled) {
            this.is_call_to_action_enabled = is_call_to_action_enabled;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public boolean isIs_interest_account() {
            return is_interest_account;
        }

        public void setIs_interest_account(boolean is_interest_account) {
            this.is_interest_account = is_interest_account;
        }

        public boolean isIs_potential_business() {
            return is_potential_business;
        }

        public void setIs_potential_business(boolean is_potential_business) {
            this.is_potential_business = is_potential_business;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public long getMedia_count() {
            return media_count;
        }

        /**
         * Accepts any long, including negatives; nothing rejects them.
         */
        public void setMedia_count(long media_count) {
            this.media_count = media_count;
        }

        public long getMutual_followers_count() {
            return mutual_followers_count;
        }

        public void setMutual_followers_count(long mutual_followers_count) {
            this.mutual_followers_count = mutual_followers_count;
        }

        public long getAccount_type() {
            return account_type;
        }

        public void setAccount_type(long account_type) {
            this.account_type = account_type;
        }

        public boolean isCan_be_reported_as_fraud() {
            return can_be_reported_as_fraud;
        }

        public void setCan_be_reported_as_fraud(boolean can_be_reported_as_fraud) {
            this.can_be_reported_as_fraud = can_be_reported_as_fraud;
        }

        public long getPk() {
            return pk;
        }

        /**
         * Writes pk only; id keeps its earlier value.
         */
        public void setPk(long pk) {
            this.pk = pk;
        }

        public String getProfile_pic_url_hd() {
            return profile_pic_url_hd;
        }

        public void setProfile_pic_url_hd(String profile_pic_url_hd) {
            this.profile_pic_url_hd = profile_pic_url_hd;
        }

        public boolean isShow_account_transparency_details() {
            return show_account_transparency_details;
        }

        public void setShow_account_transparency_details(boolean show_account_transparency_details) {
            this.show_account_transparency_details = show_account_transparency_details;
        }

        public long getTotal_ar_effects() {
            return total_ar_effects;
        }

        public void setTotal_ar_effects(long total_ar_effects) {
            this.total_ar_effects = total_ar_effects;
        }

        public long getTotal_igtv_videos() {
            return total_igtv_videos;
        }

        public void setTotal_igtv_videos(long total_igtv_videos) {
            this.total_igtv_videos = total_igtv_videos;
        }

        /**
         * Like every other accessor here, it returns the field without copying or computing
         * anything.
         */
        public long getUsertags_count() {
            return usertags_count;
        }

        public void setUsertags_count(long usertags_count) {
            this.usertags_count = usertags_count;
        }

        /**
         * Holds only a public count field, read and written directly without accessors.
         */
        public static class EdgeFollowedBy {
            public long count;
        }

        /**
         * Same shape as EdgeFollowedBy but a separate type, so an instance of one cannot stand in
         * for the other.
         */
        public static class EdgeFollow {
            public long count;
        }

        /**
         * A picture url with its height and width as longs; nothing checks them against the actual
         * image.
         */
        public static class HdProfilePicUrlInfo {
            private String url;
            /**
             * Height and width read 0 until set, since long fields default to 0.
             */
            private long height;
            private long width;

            /**
             * Returns the stored url, which may be null and is not validated.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public long getHeight() {
                return height;
            }

            public void setHeight(long height) {
                this.height = height;
            }

            public long getWidth() {
                return width;
            }

            public void setWidth(long width) {
                this.width = width;
            }
        }
    }
}
