package com.privoto.pro.main.post;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syridex.common.util.DisplayUtils;

class GlobalLayoutSizer implements ViewTreeObserver.OnGlobalLayoutListener {
    final PostsFragment fragment;
    final ImageView imageView;
    final FrameLayout container;

    GlobalLayoutSizer(PostsFragment postsFragment,ImageView imageView,FrameLayout container){
        fragment = postsFragment;
        this.imageView = imageView;
        this.container = container;
    }
    /**
     * Runs on the first global layout pass only: setting the params asks for another pass, so a
     * listener left in place would lay the popup out again and again. Width is the container width
     * minus 60dp, and height keeps a 15:11 ratio. For example, 300px wide gives 220px, with integer
     * division truncating.
     */
    @Override
    public void onGlobalLayout() {
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = container.getWidth() - DisplayUtils.dpToPx(60.0F);
        params.height = params.width * 11 / 15;
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
    }
}
