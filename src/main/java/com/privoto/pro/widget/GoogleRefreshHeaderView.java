/*
 * Pull-to-refresh header for SwipeToLoadLayout. It draws a MaterialSpinnerDrawable as the
 * background of its ivRefresh child, fills the spinner as the header is pulled and spins it while
 * refreshing.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.infflowshgx.nazablue.R;

public class GoogleRefreshHeaderView extends FrameLayout
        implements SwipeTrigger, SwipeRefreshTrigger {
    private ImageView ivRefresh;
    private MaterialSpinnerDrawable spinner;

    /**
     * Pixel distance, read from a dimen resource, that maps to a progress of 1.
     */
    private int triggerOffset;

    public GoogleRefreshHeaderView(Context context) {
        this(context, null);
    }

    public GoogleRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinner = new MaterialSpinnerDrawable(context);
        Resources resources = getResources();
        spinner.setColors(
                resources.getColor(R.color.google_blue),
                resources.getColor(R.color.google_red),
                resources.getColor(R.color.google_yellow),
                resources.getColor(R.color.google_green));

        triggerOffset = context.getResources().getDimensionPixelOffset(R.dimen.refresh_trigger_offset_google);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int c, boolean moving, boolean finished) {
        if (!moving) {
            // A c of 60 with a triggerOffset of 120 gives 0.5. Progress changes only when the
            // second argument is false, and a zero triggerOffset would give infinity or NaN.
            spinner.setProgress((float) c / triggerOffset);
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onRefresh() {
        // Keeps spinning until onComplete stops it.
        spinner.start();
    }

    @Override
    public void onComplete() {
        spinner.stop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must hold ivRefresh; this cannot run in the constructor because the
        // children are not added yet.
        ivRefresh = findViewById(R.id.ivRefresh);
        ivRefresh.setBackgroundDrawable(spinner);
    }
}
