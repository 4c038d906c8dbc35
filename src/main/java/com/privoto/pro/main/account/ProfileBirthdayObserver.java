/*
 * Receives the result of a birthday change request made by ProfileActivity. On completion it shows
 * the activity's birthdayValue in the birthday field and stores it under SP_USER_LOCAL_BIRTHDAY.
 * On success it posts EVENT_PROFILE_CHANGE on the default EventBus.
 */
package com.privoto.pro.main.account;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class ProfileBirthdayObserver extends Observer<BaseBean<String>> {
    final ProfileActivity activity;

    ProfileBirthdayObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
        this.activity.birthday.setText(this.activity.birthdayValue);
        // The value is read from the activity when the request completes, so birthdayValue has to
        // be set before the request starts.
        LoginStateStore.putValue(this.activity, "SP_USER_LOCAL_BIRTHDAY", this.activity.birthdayValue);
        // Every callback hides the progress bar.
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String str) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
        // The event is a plain String, so only subscribers that take a String parameter receive
        // it.
        EventBus.getDefault().post("EVENT_PROFILE_CHANGE");
    }
}
