/*
 * ButterKnife binding for TagDetailActivity: the constructor fills rvTags from the source view,
 * and unbind clears it. After unbind the binding can't be used again.
 */
package com.privoto.pro.watermark.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
    private TagDetailActivity target;

    public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
        this.target = target;

        // Throws if source has no rvTags view, or if that view is not a RecyclerView.
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TagDetailActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTags = null;
    }
}
