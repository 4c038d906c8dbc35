/*
 * Offers subscriptions through three tiles, each wired to a listener that starts billing through
 * connectBilling. On a purchase result it stores "tagIsVIP" as true in LoginStateStore before
 * handing the result to the base class.
 */
package com.privoto.pro.watermark.vip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.infflowshgx.nazablue.R;

public class TagVIPActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sub_1)
    LinearLayout llSub1;
    @BindView(R.id.sub_2)
    LinearLayout llSub2;
    @BindView(R.id.sub_3)
    LinearLayout llSub3;

    /**
     * Each listener keeps a reference to this activity so it can finish it or call connectBilling
     * on it.
     */
    private void setupListeners() {
        ivBack.setOnClickListener(new TagVipBackClickListener(this));

        llSub1.setOnClickListener(new TagVipSub1ClickListener(this));

        llSub2.setOnClickListener(new TagVipSub2ClickListener(this));

        llSub3.setOnClickListener(new TagVipSub3ClickListener(this));
    }

    @Override
    protected void setPurchaseResult(int requestCode, Intent data) {
        // Set for every requestCode, whatever data holds.
        LoginStateStore.putValue(this, "tagIsVIP", true);
        super.setPurchaseResult(requestCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_vip);
        ButterKnife.bind(this);
        setupListeners();
    }
}
