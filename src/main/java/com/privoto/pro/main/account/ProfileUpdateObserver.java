/*
 * Receives the result of a profile update request made by ProfileActivity. Success posts the
 * EVENT_PROFILE_CHANGE string on the default EventBus. Success, failure and completion each hide
 * the activity's progress bar, and no field or stored value is written.
 */
package com.privoto.pro.main.account;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class ProfileUpdateObserver extends Observer<BaseBean<String>> {
    final ProfileActivity activity;

    ProfileUpdateObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
        // Every callback hides the progress bar.
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String str) {
        // The failure message is ignored; the only visible effect is that the progress bar goes
        // away.
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
        EventBus.getDefault().post("EVENT_PROFILE_CHANGE");
    }
}
