/*
 * Handles the reply to a user name change submitted from UserNameActivity. Success and failure
 * both hide the progress overlay, and success also posts EVENT_PROFILE_CHANGE. On completion the
 * trimmed name from the input is saved locally, name_change is posted, and the activity finishes.
 */
package com.privoto.pro.main.account;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class UserNameChangeObserver extends Observer<BaseBean<String>> {
    final UserNameActivity activity;

    UserNameChangeObserver(UserNameActivity userNameActivity) {
        this.activity = userNameActivity;
    }

    @Override // com.syridex.common.net.Observer
    public void OnCompleted() {
        // The name is read from the input when the request completes, not when it was sent, and
        // stored trimmed under SP_USER_LOCAL_NAME.
        LoginStateStore.putValue(this.activity, "SP_USER_LOCAL_NAME", this.activity.userName.getText().toString().trim());
        EventBus.getDefault().post("name_change");
        this.activity.progressBarLayout.setVisibility(View.GONE);
        // Finishing here closes the screen after the local save and event, so listeners of
        // name_change see the new name already stored.
        this.activity.finish();
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
        EventBus.getDefault().post("EVENT_PROFILE_CHANGE");
    }

    @Override // com.syridex.common.net.Observer
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnFail(String message) {
        this.activity.progressBarLayout.setVisibility(View.GONE);
    }
}
