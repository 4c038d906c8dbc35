/*
 * Binder that looks up ShareActivity's views in the root view and assigns them to its fields. It
 * also wires debounced listeners that route openBtn, accountAdd, shareWork and close to share,
 * toLogin, howClick and close. The clickable views are kept so unbind can detach their listeners
 * and null every field, dropping the references held on the activity and its views. unbind must
 * run only once per binding.
 */
package com.privoto.pro.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View openBtnView;
    private View shareWorkView;
    private View closeView;
    private View accountAddView;

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout, and the quoted
        // description names the field in that error.
        target.sharePages = Utils.findRequiredViewAsType(source, R.id.shareViewPager, "field 'sharePages'", DiscreteScrollView.class);
        // Each clickable view is looked up once as a plain View, cast for the activity field, and
        // also kept here so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.openBtn, "field 'openBtn' and method 'share'");
        target.openBtn = Utils.castView(view, R.id.openBtn, "field 'openBtn'", LinearLayout.class);
        openBtnView = view;
        view.setOnClickListener(new ShareClickListener(this,target));
        target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
        target.shareBtnText = Utils.findRequiredViewAsType(source, R.id.shareBtnText, "field 'shareBtnText'", TextView.class);
        target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIconLayout, "field 'userIconLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.accountAdd, "field 'accountAdd' and method 'toLogin'");
        target.accountAdd = Utils.castView(view, R.id.accountAdd, "field 'accountAdd'", ImageView.class);
        accountAddView = view;
        view.setOnClickListener(new LoginClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.shareWork, "field 'shareWork' and method 'howClick'");
        target.shareWork = Utils.castView(view, R.id.shareWork, "field 'shareWork'", TextView.class);
        shareWorkView = view;
        view.setOnClickListener(new HowClickListener(this,target));
        target.shareGif = Utils.findRequiredViewAsType(source, R.id.shareGif, "field 'shareGif'", ImageView.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
        // close has no field in the activity, so only the view is stored, and only for unbind.
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new ShareCloseClickListener(this,target));
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sharePages = null;
        target.openBtn = null;
        target.typeIv = null;
        target.shareBtnText = null;
        target.userIconLayout = null;
        target.accountAdd = null;
        target.shareWork = null;
        target.shareGif = null;
        target.progressBarLayout = null;
        // Removing each listener stops the views from still referencing this binding and the
        // activity after unbinding.
        openBtnView.setOnClickListener(null);
        openBtnView = null;
        accountAddView.setOnClickListener(null);
        accountAddView = null;
        shareWorkView.setOnClickListener(null);
        shareWorkView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
