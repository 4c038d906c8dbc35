/*
 * Binder for TagActivity that fills tagFlowLayout and searchView from the root view and routes the
 * cancel and save views to cancel and save through debounced listeners. unbind nulls those fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.privoto.pro.main.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagActivity_ViewBinding implements Unbinder {
    private TagActivity target;

    private View cancelView;
    private View saveView;

    public TagActivity_ViewBinding(final TagActivity target, View source) {
        this.target = target;

        View view;
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        // cancel and save have no activity fields, so only the views are stored, for unbind.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new TagCancelClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new TagSaveClickListener(this,target));
    }

    @Override
    public void unbind() {
        TagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tagFlowLayout = null;
        target.searchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
