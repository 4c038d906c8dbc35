// Stand-in for com.zhy.view.flowlayout.TagFlowLayout from hongyangAndroid's flowlayout-lib (library not served by the registry).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag toggles its selection (any number may be
 * selected), tells the adapter (onSelected / unSelected), then the select listener with the whole
 * selection, then the click listener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        changeAdapter();
    }

    /** The positions currently selected (a copy). */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    @Override
    public void onChanged() {
        selectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(v -> onTagTapped(v, position));
            if (preChecked.contains(i)) {
                setChecked(i, tagView, true);
            }
        }
    }

    private void onTagTapped(View tagView, int position) {
        // Toggling has no upper limit here. The library's TagFlowLayout honours a max_select
        // attribute and setMaxSelectCount; with a limit of one, a tap moves the selection to the
        // tapped tag. This stub ignores any limit.
        setChecked(position, tagView, !selectedPositions.contains(position));
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void setChecked(int position, View tagView, boolean checked) {
        if (checked) {
            selectedPositions.add(position);
            tagAdapter.onSelected(position, tagView);
        } else {
            selectedPositions.remove(position);
            tagAdapter.unSelected(position, tagView);
        }
    }
}
