/*
 * Connects a HelpCenterActivity to its view tree and later disconnects it. The constructor looks
 * up each view by id, stores it in the activity's fields, and gives the twelve clickable ones a
 * debounced listener that calls onViewClicked, keeping its own reference to those twelve so unbind
 * can detach them. Each lookup throws if the id is missing or the view has the wrong type, so the
 * layout must contain every one of them. unbind may be called only once; a second call throws.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private HelpCenterActivity target;

    /**
     * Private copies of each view that received a click listener, kept so unbind can remove the
     * listener after the activity's own fields are nulled.
     */
    private View backIvView;
    private View q1LayoutView;
    private View q2LayoutView;
    private View q3LayoutView;
    private View q4LayoutView;
    private View q5LayoutView;
    private View q6LayoutView;
    private View q7LayoutView;
    private View moreLayoutView;
    private View sendFeedbackView;
    private View contactWhatsappView;
    private View contactInstagramView;

    /**
     * source is the root searched for every id below; all views must be inside it.
     */
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this field and method
        // description, when R.id.backIv is not under source.
        view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
        // castView checks the type and throws IllegalStateException if the view is not an
        // ImageView.
        target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // Each clickable view gets its own debounced listener, and all of them call the same
        // onViewClicked, which branches on the view id. DebouncingOnClickListener keeps its
        // enabled flag in a static field, so a tap on one view also swallows an immediate tap on
        // another until the flag is reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and type-checked in one step by
        // findRequiredViewAsType.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
        // Same four steps for q1Layout to q7Layout: find, cast to FrameLayout, remember the view,
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.q1Layout, "field 'q1Layout' and method 'onViewClicked'");
        target.q1Layout = Utils.castView(view, R.id.q1Layout, "field 'q1Layout'", FrameLayout.class);
        q1LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q2Layout, "field 'q2Layout' and method 'onViewClicked'");
        target.q2Layout = Utils.castView(view, R.id.q2Layout, "field 'q2Layout'", FrameLayout.class);
        q2LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q3Layout, "field 'q3Layout' and method 'onViewClicked'");
        target.q3Layout = Utils.castView(view, R.id.q3Layout, "field 'q3Layout'", FrameLayout.class);
        q3LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q4Layout, "field 'q4Layout' and method 'onViewClicked'");
        target.q4Layout = Utils.castView(view, R.id.q4Layout, "field 'q4Layout'", FrameLayout.class);
        q4LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q5Layout, "field 'q5Layout' and method 'onViewClicked'");
        target.q5Layout = Utils.castView(view, R.id.q5Layout, "field 'q5Layout'", FrameLayout.class);
        q5LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q6Layout, "field 'q6Layout' and method 'onViewClicked'");
        target.q6Layout = Utils.castView(view, R.id.q6Layout, "field 'q6Layout'", FrameLayout.class);
        q6LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q7Layout, "field 'q7Layout' and method 'onViewClicked'");
        target.q7Layout = Utils.castView(view, R.id.q7Layout, "field 'q7Layout'", FrameLayout.class);
        q7LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // moreLayout is cast to LinearLayout, so the layout must declare it as that type or a
        // subclass.
        view = Utils.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'onViewClicked'");
        target.moreLayout = Utils.castView(view, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
        moreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The feedback and two contact rows follow the same steps as the question rows.
        view = Utils.findRequiredView(source, R.id.ll_send_feedback, "field 'llSendFeedback' and method 'onViewClicked'");
        target.llSendFeedback = Utils.castView(view, R.id.ll_send_feedback, "field 'llSendFeedback'", LinearLayout.class);
        sendFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_contact_whatsapp, "field 'llContactWhatsapp' and method 'onViewClicked'");
        target.llContactWhatsapp = Utils.castView(view, R.id.ll_contact_whatsapp, "field 'llContactWhatsapp'", LinearLayout.class);
        contactWhatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_contact_instagram, "field 'llContactInstagram' and method 'onViewClicked'");
        target.llContactInstagram = Utils.castView(view, R.id.ll_contact_instagram, "field 'llContactInstagram'", LinearLayout.class);
        contactInstagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The arrow and question TextViews are only read or changed by the activity, never
        // clicked, so they get no listener and no private copy.
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.question1 = Utils.findRequiredViewAsType(source, R.id.question1, "field 'question1'", TextView.class);
        target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", TextView.class);
        target.question3 = Utils.findRequiredViewAsType(source, R.id.question3, "field 'question3'", TextView.class);
        target.question4 = Utils.findRequiredViewAsType(source, R.id.question4, "field 'question4'", TextView.class);
        target.question5 = Utils.findRequiredViewAsType(source, R.id.question5, "field 'question5'", TextView.class);
        target.question6 = Utils.findRequiredViewAsType(source, R.id.question6, "field 'question6'", TextView.class);
        target.question7 = Utils.findRequiredViewAsType(source, R.id.question7, "field 'question7'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before anything else, so a second
        // call hits the null check and throws instead of running twice.
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references to the view tree; activity code
        // that reads them afterwards gets null.
        target.backIv = null;
        target.mainTitle = null;
        target.titleLayout = null;
        target.q1Layout = null;
        target.q2Layout = null;
        target.q3Layout = null;
        target.q4Layout = null;
        target.q5Layout = null;
        target.q6Layout = null;
        target.q7Layout = null;
        target.moreLayout = null;
        target.llSendFeedback = null;
        target.llContactWhatsapp = null;
        target.llContactInstagram = null;
        target.arrow = null;
        target.question1 = null;
        target.question2 = null;
        target.question3 = null;
        target.question4 = null;
        target.question5 = null;
        target.question6 = null;
        target.question7 = null;

        // Listeners are removed through the private copies because the activity's fields are
        // already null; each copy is then cleared as well.
        backIvView.setOnClickListener(null);
        backIvView = null;
        q1LayoutView.setOnClickListener(null);
        q1LayoutView = null;
        q2LayoutView.setOnClickListener(null);
        q2LayoutView = null;
        q3LayoutView.setOnClickListener(null);
        q3LayoutView = null;
        q4LayoutView.setOnClickListener(null);
        q4LayoutView = null;
        q5LayoutView.setOnClickListener(null);
        q5LayoutView = null;
        q6LayoutView.setOnClickListener(null);
        q6LayoutView = null;
        q7LayoutView.setOnClickListener(null);
        q7LayoutView = null;
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
        contactWhatsappView.setOnClickListener(null);
        contactWhatsappView = null;
        contactInstagramView.setOnClickListener(null);
        contactInstagramView = null;
    }
}
