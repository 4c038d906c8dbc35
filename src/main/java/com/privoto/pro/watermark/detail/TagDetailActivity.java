/*
 * Lists the watermark tag groups. onCreate inflates the layout and binds rvTags through
 * ButterKnife. It then wraps each string of the watermark_tag_groups array in a TagItem and shows
 * them in a vertical list through TagDetailAdapter.
 */
package com.privoto.pro.watermark.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoto.pro.base.activity.BaseActivity;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag groups opened from the watermark tool's "All Tags" row; each row copies its group for coins.
 */
public class TagDetailActivity extends BaseActivity {
    @BindView(R.id.rvTags)
    RecyclerView rvTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_detail);
        // Binding must follow setContentView, because rvTags is looked up in the inflated layout.
        ButterKnife.bind(this);
        List<TagDetailAdapter.TagItem> items = new ArrayList<>();
        // One row per array entry, in resource order; an empty array gives an empty list.
        for (String tags : getResources().getStringArray(R.array.watermark_tag_groups)) {
            items.add(new TagDetailAdapter.TagItem(tags));
        }
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTags.setAdapter(new TagDetailAdapter(this, items));
    }
}
