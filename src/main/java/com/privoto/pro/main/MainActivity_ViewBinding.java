/*
 * Binds MainActivity's bottom tabs, view pager, progress overlay, speed panel parts, gift
 * animation, icons and background from its layout into the activity's fields. It attaches the only
 * click listener here, on the speed panel, which forwards to MainActivity.click. unbind clears
 * those fields and that listener once; a second call throws.
 */
package com.privoto.pro.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.privoto.pro.widget.HackyViewPager;
import com.privoto.pro.widget.time.CountdownView;
import com.infflowshgx.nazablue.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Kept only so unbind can detach the speed panel's click listener.
     */
    private View speedView;

    public MainActivity_ViewBinding(MainActivity target, View source) {

        this.target = target;

        target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'bottomTab'", CommonTabLayout.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", HackyViewPager.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
        // A single lookup of the speed view serves both the field and the click target. That is
        // why the error text names the field and the method together.
        speedView = Utils.findRequiredView(source, R.id.speed, "field 'speed' and method 'click'");
        // castView throws if the view found under this id is not a LinearLayout.
        target.speed = Utils.castView(speedView, R.id.speed, "field 'speed'", LinearLayout.class);

        // The listener holds both this binding and the activity, and each click is passed to
        // MainActivity.click.
        speedView.setOnClickListener(new MainSpeedClickListener(this, target));

        target.giftAnimation = Utils.findRequiredViewAsType(source, R.id.gift_animation, "field 'giftAnimation'", LottieAnimationView.class);
        target.speedIcon = Utils.findRequiredViewAsType(source, R.id.speedIcon, "field 'speedIcon'", ImageView.class);
        target.speedCountdown = Utils.findRequiredViewAsType(source, R.id.speedCountdown, "field 'speedCountdown'", CountdownView.class);
        target.speedContent = Utils.findRequiredViewAsType(source, R.id.speedContent, "field 'speedContent'", TextView.class);
        target.topIcon = Utils.findRequiredViewAsType(source, R.id.topIcon, "field 'topIcon'", ImageView.class);
        target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, "field 'mainBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity == null)
            throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        mainActivity.bottomTab = null;
        mainActivity.mainViewPager = null;
        mainActivity.progressBarLayout = null;
        // Clearing these fields means any later use of them in MainActivity needs a null check or
        // will throw.
        mainActivity.speed = null;
        mainActivity.giftAnimation = null;
        mainActivity.speedIcon = null;
        mainActivity.speedCountdown = null;
        mainActivity.speedContent = null;
        mainActivity.topIcon = null;
        mainActivity.mainBg = null;
        // The listener is removed so the speed view no longer holds the activity through the
        // listener.
        this.speedView.setOnClickListener(null);
        this.speedView = null;


    }
}
