/*
 * Immutable snapshot of one Instagram account. The constructor takes all eight values at once and
 * the getters only read them, so a changed count needs a new instance. The three counts are ints,
 * and the private flag is a boolean exposed through isPrivate().
 */
package com.privoto.pro.entity;

/**
 * A logged-in Instagram account as the app keeps it: id, name, icon URL, follower count,
 * whether the account is private, full name and the counts of followings and posts.
 */
public class InsUserInfo {
    private String id;
    private String userName;
    private String userIcon;
    private int followCount;
    private boolean isPrivate;
    private String fullName;
    private int followingCount;
    private int mediaCount;

    /**
     * Argument order matters because neighbouring arguments share types. id, userName and userIcon
     * are all strings, and the three counts are ints, so swapping two of them still compiles.
     */
    public InsUserInfo(String id, String userName, String userIcon, int followCount, boolean isPrivate,
                       String fullName, int followingCount, int mediaCount) {
        this.id = id;
        this.userName = userName;
        this.userIcon = userIcon;
        this.followCount = followCount;
        this.isPrivate = isPrivate;
        this.fullName = fullName;
        this.followingCount = followingCount;
        this.mediaCount = mediaCount;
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

    public String getFullName() {
        return fullName;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getMediaCount() {
        return mediaCount;
    }
}
