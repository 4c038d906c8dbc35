/*
 * Handles the server's answer to a submitted purchase for PostsFragment. Every outcome hides the
 * progress overlay. Success also asks the settings view model to reload and toasts the server's
 * text, and failure toasts the error.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Result of sending a Google Play receipt for a views offer (onPayResult). The server checks the
 * receipt; on success the settings are reloaded.
 */
class PaymentCallbackObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;

    PaymentCallbackObserver(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        // The reload is requested before the toast. The toast shows response.getData(), not a
        // fixed message.
        fragment.settingViewModel.refreshAppSetting();
        ToastUtil.show(response.getData());
    }

    @Override
    public void OnFail(String message) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        ToastUtil.show(message);
    }

    @Override
    public void OnCompleted() {
        // The overlay is hidden here as well as in the other callbacks, so it goes whichever of
        // them fire.
        fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }
}
