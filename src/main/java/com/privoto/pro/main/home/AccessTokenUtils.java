/*
 * Builds a fresh InstagramSession on the application context for each call and asks it for a
 * token, so nothing is cached between calls.
 */
package com.privoto.pro.main.home;

import com.privoto.pro.ins.InstagramSession;
import com.syridex.common.CommonApplication;

/**
 * Whether the current Instagram account holds an access token, for screens without an
 * InstagramSession at hand.
 */
class AccessTokenUtils {

    static boolean hasAccessToken() {
        return new InstagramSession(CommonApplication.getInstance()).hasAccessToken();
    }
}
