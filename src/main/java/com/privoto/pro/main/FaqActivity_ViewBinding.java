/*
 * Connects FaqActivity to its layout. The constructor assigns the four guide ImageView fields and
 * attaches click listeners that forward to the four guide handlers and the back handler. It also
 * keeps each clicked view, so that unbind can detach the listeners and clear the fields. unbind is
 * meant to be called once; a second call throws.
 */
package com.privoto.pro.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class FaqActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs, and that null is how a repeat unbind is detected.
     */
    private FaqActivity target;
    private View guide1View;
    private View guide2View;
    private View guide3View;
    private View guide4View;
    private View backView;
    /**
     * Every lookup is required. A missing id, or a view of the wrong type, makes ButterKnife throw
     * here instead of leaving a null field that would fail later.
     */
    public FaqActivity_ViewBinding(FaqActivity target, View source) {

        this.target = target;

        target.guide1Img = Utils.findRequiredViewAsType(source, R.id.guide1, "field 'guide1Img'", ImageView.class);
        target.guide2Img = Utils.findRequiredViewAsType(source, R.id.guide2, "field 'guide2Img'", ImageView.class);
        target.guide3Img = Utils.findRequiredViewAsType(source, R.id.guide3, "field 'guide3Img'", ImageView.class);
        target.guide4Img = Utils.findRequiredViewAsType(source, R.id.guide4, "field 'guide4Img'", ImageView.class);

        // The click target is separate from the guide image and is held in a field only so that
        // unbind can remove its listener.
        guide1View = Utils.findRequiredView(source, R.id.guide_1_click, "method 'guide1Click'");
        guide1View.setOnClickListener(new FaqActivityGuide1ClickListener(this, target));

        guide2View = Utils.findRequiredView(source, R.id.guide_2_click, "method 'guide2Click'");
        guide2View.setOnClickListener(new FaqActivityGuide2ClickListener(this, target));

        guide3View = Utils.findRequiredView(source, R.id.guide_3_click, "method 'guide3Click'");
        guide3View.setOnClickListener(new FaqGuide3Listener(this, target));

        guide4View = Utils.findRequiredView(source, R.id.guide_4_click, "method 'guide4Click'");
        guide4View.setOnClickListener(new FaqGuide4Listener(this, target));

        backView = Utils.findRequiredView(source, R.id.backIv, "method 'backClick'");
        backView.setOnClickListener(new FaqBackListener(this, target));
    }

    @Override
    public void unbind() {
        FaqActivity faqActivity = this.target;
        if (faqActivity == null)
            throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        faqActivity.guide1Img = null;
        faqActivity.guide2Img = null;
        faqActivity.guide3Img = null;
        faqActivity.guide4Img = null;

        // Each listener is removed before the reference is dropped. After that, a click on a view
        // that is still attached reaches nothing.
        this.guide1View.setOnClickListener(null);
        this.guide1View = null;
        this.guide2View.setOnClickListener(null);
        this.guide2View = null;
        this.guide3View.setOnClickListener(null);
        this.guide3View = null;
        this.guide4View.setOnClickListener(null);
        this.guide4View = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
