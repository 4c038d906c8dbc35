/*
 * First page of the VIP guide. onCreateView inflates the layout and binds its views with
 * ButterKnife; onViewCreated then uses the inherited channel value to pick which label, layouts
 * and first-line text to show. It also starts the animations on the light images and the crown and
 * loads a circular user icon. The icon comes from a stored value when loggedIn is set and that
 * value is non-empty.
 */
package com.privoto.pro.main.sub;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.ui.base.BaseFragment;
import com.infflowshgx.nazablue.R;

public class VipGuide1Fragment extends BaseFragment {

    @BindView(R.id.iconVipCrown)
    ImageView iconVipCrown;
    @BindView(R.id.imgVipLight1)
    ImageView imgVipLight1;
    @BindView(R.id.imgVipLight2)
    ImageView imgVipLight2;
    @BindView(R.id.userIcon)
    SimpleDraweeView userIcon;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.vipLabel)
    TextView vipLabel;
    @BindView(R.id.changePopLayout)
    LinearLayout changePopLayout;
    @BindView(R.id.changeLayout)
    LinearLayout changeLayout;
    @BindView(R.id.vipLine1)
    TextView vipLine1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vip_layout1, container, false);
        // Binding has to happen before the view is returned, because onViewCreated reads the bound
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the exact value "pop" shows the label and the pop layout; any other value, null
        // included, shows the default layout. Calling equals on the literal means a null channel
        // needs no separate check.
        if("pop".equals(channel)){
            vipLabel.setVisibility(View.VISIBLE);
            changePopLayout.setVisibility(View.VISIBLE);
            changeLayout.setVisibility(View.GONE);
        }else{
            vipLabel.setVisibility(View.GONE);
            changePopLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.VISIBLE);
        }
        // This test is independent of the one above: "s3" gets the pop first-line text but still
        // shows the default layouts.
        if("s3".equals(channel)) {
            vipLine1.setText(getString(R.string.vip_1_channel_pop_1));
        }else{
            vipLine1.setText(getString(R.string.vip_1_line_1));
        }

        // The string is parsed with Html.fromHtml, so any markup in it is shown as styling.
        line2.setText(Html.fromHtml(getString(R.string.vip_1_line_2)));
        // The three animations are loaded separately and started on separate views; their motion
        // is defined in the anim resources.
        Animation lightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_r);
        Animation lightAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_l);
        Animation crownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.up_and_down);
        imgVipLight1.startAnimation(lightAnimation);
        imgVipLight2.startAnimation(lightAnimation2);
        iconVipCrown.startAnimation(crownAnimation);
        // Show the user icon as a circle
        RoundingParams circleParams = RoundingParams.asCircle();
        circleParams.setRoundAsCircle(true);
        userIcon.getHierarchy().setRoundingParams(circleParams);
        // The stored local icon is used only when logged in and the stored string is
        // non-empty. Otherwise the bundled resource image is shown.
        if (loggedIn && !TextUtils.isEmpty(LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_ICON", ""))) {
            // The same key and default are read a second time to get the URI.
            userIcon.setImageURI(LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_ICON", ""));
        } else {
            userIcon.setImageURI(Uri.parse("res://com.privoto.pro/2131624132"));
        }
    }
}
