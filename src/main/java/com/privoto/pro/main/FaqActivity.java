/*
 * Shows a help screen with four guide images. Each image has a tap target that tells the rest of
 * the app which page to switch to, logs an analytics event, and then closes this screen. onCreate
 * reads an optional "from" extra into source. When that extra is present, each guide tap also
 * posts a "FaqActivityClose" string event before finishing. The image sizes are computed from the
 * screen width once the views are bound.
 */
package com.privoto.pro.main;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.util.ShareDataProvider;
import com.infflowshgx.nazablue.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class FaqActivity extends BaseActivity {
    @BindView(R.id.guide1)
    ImageView guide1Img;
    @BindView(R.id.guide2)
    ImageView guide2Img;
    @BindView(R.id.guide3)
    ImageView guide3Img;
    @BindView(R.id.guide4)
    ImageView guide4Img;

    /**
     * Holds the "from" intent extra. It stays null when the screen was opened without it, and that
     * null counts as "no source" in the click handlers.
     */
    private String source;

    /**
     * Sizes every guide image to 70% of the screen width and keeps a fixed 498:827 aspect ratio.
     * For example, w = 1080 gives width 1080*7/10 = 756 and height 756*827/498 = 1255 after
     * integer division. The multiplications run before the divisions, so precision is lost only at
     * the final step.
     */
    private void setGuideImages() {
        final int w = ShareDataProvider.getScreenWidth(FaqActivity.this);
        // The cast needs the guide images to sit in a LinearLayout, or it throws
        // ClassCastException. One LayoutParams instance is reused for all four images, so they
        // share one size, and a later edit to it would resize all of them.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)guide1Img.getLayoutParams();
        linearLayoutParams.width = w * 7 / 10;
        linearLayoutParams.height = linearLayoutParams.width * 827 / 498;
        guide1Img.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230912"));
        guide1Img.setLayoutParams(linearLayoutParams);

        guide2Img.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230913"));
        guide2Img.setLayoutParams(linearLayoutParams);

        guide3Img.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230914"));
        guide3Img.setLayoutParams(linearLayoutParams);

        guide4Img.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230915"));
        guide4Img.setLayoutParams(linearLayoutParams);
    }


    @OnClick(R.id.backIv)
    public void backClick() {
        finish();
    }

    /**
     * Posts PageChangeEventEntity with page index 0, records the analytics event, adds the close
     * broadcast when a source is set, and then finishes. The other three guide handlers follow the
     * same sequence with indexes 1 to 3.
     */
    @OnClick(R.id.guide_1_click)
    public void guide1Click() {
        EventBus.getDefault().post(new PageChangeEventEntity(0,0));

        MobclickAgent.onEvent(FaqActivity.this, "wenhao", "超链点出");

        // TextUtils.isEmpty treats null as empty. Without a "from" extra no close event is posted,
        // and only this screen finishes.
        if (!TextUtils.isEmpty(source)) {
            EventBus.getDefault().post("FaqActivityClose");
        }

        finish();
    }


    /**
     * Same as guide1Click, with page index 1.
     */
    @OnClick(R.id.guide_2_click)
    public void guide2Click() {
        EventBus.getDefault().post(new PageChangeEventEntity(1,0));

        MobclickAgent.onEvent(FaqActivity.this, "wenhao", "超链点出");

        if (!TextUtils.isEmpty(source)) {
            EventBus.getDefault().post("FaqActivityClose");
        }

        finish();
    }


    /**
     * Same sequence, with page index 2.
     */
    @OnClick(R.id.guide_3_click)
    public void guide3Click() {
        EventBus.getDefault().post(new PageChangeEventEntity(2, 0));

        MobclickAgent.onEvent(FaqActivity.this, "wenhao", "超链点出");

        if (!TextUtils.isEmpty(source)) {
            EventBus.getDefault().post("FaqActivityClose");
        }

        finish();
    }


    /**
     * Same sequence, with page index 3, the last guide.
     */
    @OnClick(R.id.guide_4_click)
    public void guide4Click() {
        EventBus.getDefault().post(new PageChangeEventEntity(3, 0));

        MobclickAgent.onEvent(FaqActivity.this, "wenhao", "超链点出");

        if (!TextUtils.isEmpty(source)) {
            EventBus.getDefault().post("FaqActivityClose");
        }

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, because binding looks up the guide
        // views by id inside it.
        setContentView(R.layout.home_faq_activity);
        ButterKnife.bind(this);

        // The hasExtra check keeps source null rather than reading an absent extra.
        if (getIntent().hasExtra("from")) {
            source = getIntent().getStringExtra("from");
        }

        // This runs after bind because it reads the bound ImageView fields and their layout
        // params.
        setGuideImages();
    }
}
