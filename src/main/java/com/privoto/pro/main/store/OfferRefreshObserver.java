/*
 * After a request for PageStoreFragment succeeds, reloads app settings through settingViewModel
 * and shows the subscription popup for the offer in paymentRequest. OnCompleted hides the progress
 * overlay.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class OfferRefreshObserver extends Observer<BaseBean<String>>{
    final PageStoreFragment fragment;
    OfferRefreshObserver(PageStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> res) {


        fragment.settingViewModel.refreshAppSetting();

        // paymentRequest must already be set on the fragment, since its offer id is read here.
        fragment.showSubPopup(fragment.paymentRequest.getOfferId());
    }

    @Override
    public void OnCompleted() {
        fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
    }
}
