/*
 * Reacts to Facebook authentication results for AccountFragment. Both success callbacks post the
 * string event fbLoginSuccess on the default EventBus; onLoginSuccess also uploads the stored push
 * registration token through Repository, and onSuccess records an analytics event. A failure shows
 * its message as a short toast.
 */
package com.privoto.pro.main.account;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.Repository;
import com.privoto.pro.fb.FacebookApp;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class FbAuthListener implements FacebookApp.OAuthAuthenticationListener {
    final AccountFragment fragment;

    FbAuthListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        EventBus.getDefault().post("fbLoginSuccess");
        // The token is read from preferences under SP_FIREBASE_TOKEN, and the reply goes to
        // RegistrationTokenObserver, which does nothing with it.
        Repository.getInstacne().addRegistrationToken(new RegistrationTokenObserver(this), LoginStateStore.getString2(fragment.getActivity(), "SP_FIREBASE_TOKEN", ""));
    }

    @Override
    public void onSuccess(HashMap<String, String> hashMap) {
        EventBus.getDefault().post("fbLoginSuccess");
        MobclickAgent.onEvent(fragment.getActivity(), "account_tab_login_fb_success");
    }

    @Override
    public void onFail(String str) {
        Toast.makeText(fragment.getActivity(), str, Toast.LENGTH_SHORT).show();
    }
}
