/*
 * Binds the feedback screen's seven views into FeedbackActivity fields by id, throwing at
 * construction with an exception naming the field if an id is missing or has the wrong type. No
 * listeners are attached here. FeedbackActivity attaches them itself in setListeners after
 * ButterKnife.bind, so binding must run first or those calls would reach null fields. unbind nulls
 * each field and throws if the bindings were already cleared.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

/**
 * 反馈建议
 */

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;
        target.etMail = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'etMail'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'etContent'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
        target.tvSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'tvSpinner'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'ivBack'", ImageView.class);
        target.llContactIns = Utils.findRequiredViewAsType(source, R.id.ll_contact_instagram, "field 'llContactIns'", LinearLayout.class);
        target.llContactWhatsapp = Utils.findRequiredViewAsType(source, R.id.ll_contact_whatsapp, "field 'llContactWhatsapp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of passing silently.
        FeedbackActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMail = null;
        target.etContent = null;
        target.btnSubmit = null;
        target.tvSpinner = null;
        target.ivBack = null;
        target.llContactIns = null;
        target.llContactWhatsapp = null;
    }
}
