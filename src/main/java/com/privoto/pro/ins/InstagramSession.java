/*
 * Keeps the signed-in Instagram accounts in the instagram_session preferences file. It stores a
 * JSON list of InsUserInfo under users, one token_<id> entry for each account, and current_id
 * naming the active one. Every read parses the stored JSON again, so callers get a fresh list that
 * they can change without touching storage. Writes go through apply, so later reads in the process
 * see them at once. syncCurrentCookie copies the current id and token into the WebView cookie
 * store for the web views and InstagramClientService.
 */
package com.privoto.pro.ins;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privoto.pro.entity.InsUserInfo;

import java.util.List;

/**
 * The Instagram accounts signed in on this device, in SharedPreferences: every account with its
 * access token, and the id of the current one. Nothing is cached, so all instances agree.
 */
public class InstagramSession {
    private static final String USERS = "users";
    private static final String CURRENT_ID = "current_id";
    /**
     * Prefix of the per-account token keys; the id is appended, giving keys such as token_42.
     */
    private static final String TOKEN = "token_";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public InstagramSession(Context context) {
        prefs = context.getSharedPreferences("instagram_session", Context.MODE_PRIVATE);
    }

    public List<InsUserInfo> getAllInsUserInfo() {
        // With nothing stored, the default "[]" parses to an empty list, so callers never get null
        // from a missing key.
        return gson.fromJson(prefs.getString(USERS, "[]"), new TypeToken<List<InsUserInfo>>() {}.getType());
    }

    /**
     * "" when no account is signed in.
     */
    public String getCurrentInsId() {
        return prefs.getString(CURRENT_ID, "");
    }

    /**
     * null when no account is signed in.
     */
    public InsUserInfo getCurrentInsUser() {
        // getCurrentInsId is read again for each entry; a current id that matches no stored entry
        // also returns null.
        for (InsUserInfo user : getAllInsUserInfo()) {
            if (TextUtils.equals(user.getId(), getCurrentInsId())) {
                return user;
            }
        }
        return null;
    }

    public String getCurrentInsUserAccessToken() {
        return getAccessToken(getCurrentInsId());
    }

    public String getCurrentInsUserIcon() {
        InsUserInfo user = getCurrentInsUser();
        return user == null ? "" : user.getUserIcon();
    }

    public String getCurrentInsUserName() {
        InsUserInfo user = getCurrentInsUser();
        return user == null ? "" : user.getUserName();
    }

    /**
     * The account whose profile picture URL is icon, or null.
     */
    public InsUserInfo getUserByIcon(String icon) {
        for (InsUserInfo user : getAllInsUserInfo()) {
            if (TextUtils.equals(user.getUserIcon(), icon)) {
                return user;
            }
        }
        return null;
    }

    public boolean hasAccessToken() {
        // True only when the current account has a stored token that is not empty; an id with no
        // stored token reads as empty.
        return !TextUtils.isEmpty(getCurrentInsUserAccessToken());
    }

    public void setCurrentInsUserInfoById(String id) {
        // Accepts any id, even one that is not in the stored list.
        prefs.edit().putString(CURRENT_ID, id).apply();
    }

    public void setCurrentInsUserInfo(InsUserInfo user) {
        setCurrentInsUserInfoById(user.getId());
    }

    /**
     * Makes the stored account with this user name the current one.
     */
    public void setCurrentUserName(String userName) {
        // The loop does not stop at the first match, so when two accounts share a user name the
        // last one in the list becomes current; when nothing matches, the current account is
        // unchanged.
        for (InsUserInfo user : getAllInsUserInfo()) {
            if (TextUtils.equals(user.getUserName(), userName)) {
                setCurrentInsUserInfoById(user.getId());
            }
        }
    }

    /**
     * Gives the web views and InstagramClientService the current account's session: cookies
     * ds_user_id and sessionid (its access token) on the Instagram base URL.
     */
    public void syncCurrentCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // setCookie stores one cookie per call, so the id and the token take two calls; both are
        // scoped to the base URL.
        cookieManager.setCookie(InstagramApp.baseUrl(), "ds_user_id=" + getCurrentInsId());
        cookieManager.setCookie(InstagramApp.baseUrl(), "sessionid=" + getCurrentInsUserAccessToken());
    }

    String getAccessToken(String id) {
        return prefs.getString(TOKEN + id, "");
    }

    /**
     * Adds the account, or replaces the one with the same id, and makes it current.
     */
    void saveUser(InsUserInfo user, String accessToken) {
        List<InsUserInfo> users = getAllInsUserInfo();
        // Walks backwards so that a removal does not shift the entries still to be checked; every
        // entry with this id is removed.
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getId().equals(user.getId())) {
                users.remove(i);
            }
        }
        // Appended at the end, so an account that signs in again moves to the end of the list.
        users.add(user);
        // The list, the token and the current id go through one editor, so they are applied
        // together.
        prefs.edit().putString(USERS, gson.toJson(users)).putString(TOKEN + user.getId(), accessToken)
                .putString(CURRENT_ID, user.getId()).apply();
    }

    /**
     * Forgets the account with this profile picture URL; when it was the current one, the first
     * account left (or none) becomes current.
     */
    void removeUserByIcon(String icon) {
        // Looks the account up by icon first to learn its id; an icon that matches no account
        // changes nothing.
        InsUserInfo removed = getUserByIcon(icon);
        if (removed == null) {
            return;
        }
        List<InsUserInfo> users = getAllInsUserInfo();
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getId().equals(removed.getId())) {
                users.remove(i);
            }
        }
        SharedPreferences.Editor editor = prefs.edit().putString(USERS, gson.toJson(users)).remove(TOKEN + removed.getId());
        if (removed.getId().equals(getCurrentInsId())) {
            // Example: with accounts A then B and A current, removing A makes B current; removing
            // the last account leaves no current account.
            editor.putString(CURRENT_ID, users.isEmpty() ? "" : users.get(0).getId());
        }
        editor.apply();
    }
}
