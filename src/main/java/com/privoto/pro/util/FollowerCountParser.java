/*
 * Reads user.follower_count from a JSON string and stores it through LoginStateStore under
 * SP_INS_USER_FOLLOWER_COUNT. Null, empty or malformed input leaves the stored value untouched.
 */
package com.privoto.pro.util;

import android.text.TextUtils;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowerCountParser {

    public static void saveFollowerCount(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject userObject = obj.getJSONObject("user");
            // getString turns a numeric value into text, so {"user":{"follower_count":1200}}
            // stores "1200". A missing key throws JSONException, which is caught here.
            String followerCount = userObject.getString("follower_count");
            LoginStateStore.putValue(CommonApplication.getInstance(), "SP_INS_USER_FOLLOWER_COUNT", followerCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
