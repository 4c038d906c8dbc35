package com.privoto.pro.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.infflowshgx.nazablue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class CoinAnimationHelper {

    /*
     * @param context
     * @param view: view which will show the coin animation.
     */
    public static void playCoinAnimation(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.coin_add_animation);
        view.startAnimation(animation);
        // Blocks repeat taps while the coin animation plays.
        view.setClickable(false);

        // hide the view again once the short timer has run out
        Flowable.intervalRange(0, 2, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new HideViewConsumer(view))
                .doOnComplete(new HideViewAction(view))
                .subscribe();

        // The timer chain above and this listener both act on the same view.
        animation.setAnimationListener(new CoinAnimationListener(view));
    }
}
