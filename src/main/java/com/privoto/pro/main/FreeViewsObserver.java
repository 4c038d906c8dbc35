/*
 * Handles the reply to the free-views request that MediaCallback sends, reaching the activity and
 * layout through mediaCallback.owner. On success it marks introShown, stores SP_FREE_SUCCESS=true
 * and SP_GUIDE_STEP=1, closes any open popup and opens guide popup 2. On failure it clears
 * introShown, stores SP_FREE_SUCCESS=false and closes the popup without opening a guide.
 */
package com.privoto.pro.main;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class FreeViewsObserver extends Observer<BaseBean<String>> {

    final MediaCallback mediaCallback;

    FreeViewsObserver(MediaCallback mediaCallback) {
        this.mediaCallback = mediaCallback;
    }

    @Override
    public void OnSuccess(BaseBean<String> s) {
        // The progress overlay is hidden in success, failure and completion alike, so whichever
        // callback arrives clears it.
        mediaCallback.owner.layout.findViewById(R.id.connectProgressBarLayout).setVisibility(View.GONE);
        mediaCallback.owner.activity.introShown = true;
        LoginStateStore.putValue(mediaCallback.owner.activity, "SP_FREE_SUCCESS", true);
        LoginStateStore.putValue(mediaCallback.owner.activity, "SP_GUIDE_STEP", 1);
        // popupWindow is null when no popup has been shown, so it is checked before dismissing.
        if (mediaCallback.owner.activity.popupWindow != null) {
            mediaCallback.owner.activity.popupWindow.dismiss();
        }
        mediaCallback.owner.activity.showGuidePopup(2);
    }

    @Override
    public void OnFail(String msg) {
        mediaCallback.owner.layout.findViewById(R.id.connectProgressBarLayout).setVisibility(View.GONE);
        mediaCallback.owner.activity.introShown = false;
        LoginStateStore.putValue(mediaCallback.owner.activity, "SP_FREE_SUCCESS", false);
        if (mediaCallback.owner.activity.popupWindow != null) {
            mediaCallback.owner.activity.popupWindow.dismiss();
        }
    }

    @Override
    public void OnCompleted() {
        mediaCallback.owner.layout.findViewById(R.id.connectProgressBarLayout).setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }
}
