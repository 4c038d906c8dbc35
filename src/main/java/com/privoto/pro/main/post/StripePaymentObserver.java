/*
 * Turns the server's payment answer into a launch of StripePayActivity. The client secret, the
 * payment id and the offer id go along as extras, and the activity is started for a result from
 * the fragment, so the fragment receives the outcome.
 */
package com.privoto.pro.main.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.PaymentRes;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.privoto.pro.main.StripePayActivity;

import io.reactivex.disposables.Disposable;

/**
 * Opens the Stripe payment screen for a views offer once the server answers with a client secret
 * and id. The result returns under request code 1006. Every outcome hides the progress overlay.
 */
class StripePaymentObserver extends Observer<PaymentRes> {
    final PostsFragment fragment;
    final ViewOffer offer;

    StripePaymentObserver(PostsFragment postsFragment, ViewOffer offer) {
        fragment = postsFragment;
        this.offer = offer;
    }

    @Override
    public void OnSuccess(PaymentRes res) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        Intent intent = new Intent(fragment.getContext(), StripePayActivity.class);
        Bundle bundle = new Bundle();
        // The keys "clientSecret", "id" and "offerId" must match the ones StripePayActivity reads
        // from its extras.
        bundle.putString("clientSecret", res.getData().getClientSecret());
        bundle.putString("id", res.getData().getId());
        bundle.putString("offerId", offer.offer_id);
        intent.putExtras(bundle);
        // The bundle goes in twice: once as intent extras, which carry the values, and once as the
        // third argument, which Android treats as launch options.
        fragment.startActivityForResult(intent, 1006, bundle);
    }

    @Override
    public void OnFail(String message) {
        // A failure closes the overlay without showing a message or opening a screen.
        fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnCompleted() {
        fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }
}
