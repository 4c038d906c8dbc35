package com.privoto.pro.entity;

/**
 * A logged-in Instagram account as the app keeps it: id, name, icon URL, follower count and
 * whether the account is private.
 */
public class InsUserInfo {
    private String id;
    private String userName;
    private String userIcon;
    private int followCount;
    private boolean isPrivate;

    public InsUserInfo(String id, String userName, String userIcon, int followCount, boolean isPrivate) {
        this.id = id;
        this.userName = userName;
        this.userIcon = userIcon;
        this.followCount = followCount;
        this.isPrivate = isPrivate;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getFollowCount() {
        return followCount;
    }

    public boolean isPrivate() {
        return isPrivate;
    }
}
