/*
 * Adapter that shows each tag as a TextView inflated from tag_tv and restyles it as selection
 * changes. A selected tag gets white text on the selected background, and a cleared tag gets dark
 * grey text on the normal background.
 */
package com.privoto.pro.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.infflowshgx.nazablue.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TagFlowAdapter extends TagAdapter<String> {

    final TagActivity activity;

    TagFlowAdapter(TagActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public void unSelected(int position, View view) {
        // The base handling runs before the restyle; both callbacks assume the tag view is a
        // TextView.
        super.unSelected(position, view);
        TextView tv = (TextView) view;
        tv.setTextColor(activity.getResources().getColor(R.color.dark_grey));
        tv.setBackground(activity.getResources().getDrawable(R.drawable.tag_normal_bg));
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView tv = (TextView) view;
        tv.setTextColor(activity.getResources().getColor(R.color.white));
        tv.setBackground(activity.getResources().getDrawable(R.drawable.tag_selected_bg));
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Inflating with the flow layout as parent but without attaching applies its layout
        // params, and leaves adding the view to TagFlowLayout.
        TextView tv = (TextView) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tag_tv, activity.tagFlowLayout, false);
        tv.setText(o);
        return tv;
    }
}
