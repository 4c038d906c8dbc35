/*
 * Hides the view on each emitted Long, ignoring the value; the view keeps its layout space.
 */
package com.privoto.pro.util;

import android.view.View;

import io.reactivex.functions.Consumer;

final class HideViewConsumer implements Consumer<Long> {
    final View view;

    HideViewConsumer(View view) {
        this.view = view;
    }

    @Override
    public void accept(Long aLong){
        view.setVisibility(View.INVISIBLE);
    }
}
