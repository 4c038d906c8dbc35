/*
 * Topic picker. onCreate fills a flow layout with every stored tag and preselects the titles
 * passed in the intent. save maps the selected positions back to tag strings, stores them under
 * "tags", posts "tagsChanged" on EventBus and finishes. With nothing selected it shows a notice
 * and stays open.
 */
package com.privoto.pro.main.home;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.util.AdDialogs;
import com.infflowshgx.nazablue.R;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class TagActivity extends BaseActivity {
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.searchView)
    EditText searchView;

    private TagAdapter<String> tagAdapter;
    private List<String> tagItems = new ArrayList<>();
    private List<String> allTags = new ArrayList<>();

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.save)
    public void save() {
        List<String> tags = new ArrayList<>();
        Set<Integer> selectTags = tagFlowLayout.getSelectedList();
        // An empty selection is rejected, so a save always stores at least one topic.
        if (selectTags.size() == 0) {
            AdDialogs.showAdBanner(this, "Please select at least one topic", "OK");
            return;
        }
        for (Integer tag : selectTags) {
            // Selected positions index tagItems, the same list the adapter displays, so each
            // position maps back to its tag string.
            tags.add(tagItems.get(tag));
        }
        LoginStateStore.putList(getApplicationContext(), "tags", tags);
        EventBus.getDefault().post("tagsChanged");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_tag_activity);
        ButterKnife.bind(this);
        allTags = LoginStateStore.getList(getApplicationContext(), "allTags");
        // The caller must supply a "titles" string array; if the extra is missing, selects is null
        // and selects.length throws.
        String[] selects = getIntent().getStringArrayExtra("titles");
        for (int i = 0; i < allTags.size(); i++) {
            tagItems.add(allTags.get(i));
        }
        int[] indexes = new int[selects.length];
        for (int i = 0; i < selects.length; i++) {
            // A title not present in allTags yields index -1, and that value is passed to
            // setSelectedList as is.
            indexes[i] = tagItems.indexOf(selects[i]);
        }
        tagAdapter = new TagFlowAdapter(this, tagItems);
        tagFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(indexes);
        tagFlowLayout.setOnTagClickListener(new TagItemClickListener(this));
        tagFlowLayout.setOnSelectListener(new TagSelectListener(this));
        searchView.addTextChangedListener(new SearchTextWatcher(this));
    }
}
