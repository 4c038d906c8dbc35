/*
 * Tag-click callback for TagActivity that returns false for every tap, so it never consumes the
 * click event.
 */
package com.privoto.pro.main.home;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class TagItemClickListener implements TagFlowLayout.OnTagClickListener {

    final TagActivity activity;

    TagItemClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return false;
    }
}
