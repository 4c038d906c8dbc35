/*
 * Handles the payment response for a coin offer picked in PageStoreFragment. On success it hides
 * the progress overlay and opens StripePayActivity with the client secret, payment id and the
 * chosen offer's offer_id. Completion and failure only hide the overlay.
 */
package com.privoto.pro.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.CoinOffer;
import com.privoto.pro.data.bean.reponse.PaymentRes;
import com.privoto.pro.main.StripePayActivity;

import io.reactivex.disposables.Disposable;

class StripePayObserver extends Observer<PaymentRes>{
    final PageStoreFragment fragment;
    final CoinOffer offer;
    StripePayObserver(PageStoreFragment fragment, CoinOffer offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void OnSuccess(PaymentRes res) {

        fragment.progressBarLayout.setVisibility(View.GONE);
        Intent intent = new Intent(fragment.getContext(), StripePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("clientSecret", res.getData().getClientSecret());
        bundle.putString("id", res.getData().getId());
        // The offer id comes from the CoinOffer passed at construction, not from the response.
        bundle.putString("offerId", offer.offer_id);
        intent.putExtras(bundle);
        // Started from the fragment, so the result for request code 1006 is delivered to
        // PageStoreFragment's onActivityResult.
        fragment.startActivityForResult(intent, 1006, bundle);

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
        fragment.progressBarLayout.setVisibility(View.GONE);
    }
}
