/*
 * Selection listener attached by TagActivity that ignores every change; save reads the selected
 * set straight from TagFlowLayout.
 */
package com.privoto.pro.main.home;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class TagSelectListener implements TagFlowLayout.OnSelectListener {
    final TagActivity activity;

    TagSelectListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
    }
}
