/*
 * Shows the user's coin balance and avatar, with a back button that closes the screen. onCreate
 * must set the layout and bind views before initData and setListeners, since both use the bound
 * fields. The balance comes from AppSettingViewModel's LiveData, observed with this activity as
 * lifecycle owner so updates stop when it is destroyed. The avatar comes from a locally stored
 * icon URI.
 */
package com.privoto.pro.main.store;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.infflowshgx.nazablue.R;

public class BuyCoinActivity extends BaseActivity {

    @BindView(R.id.backImg)
    ImageView ivBack;

    @BindView(R.id.userIcon)
    SimpleDraweeView userIcon;

    @BindView(R.id.tvCoinCount)
    TextView tvCoinCount;

    private AppSettingViewModel viewModel;

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
        viewModel.getAppSettings().observe(this, appSettings -> {
            if (appSettings != null && appSettings.user != null) {
                // Appending "" makes a String, so setText never reads the number as a resource id.
                tvCoinCount.setText(appSettings.user.coins + "");
            }
        });
        // The icon loads only for a logged-in user with a stored non-empty URI; otherwise the view
        // keeps its layout default.
        if (isLoggedIn && !TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_USER_LOCAL_ICON", ""))) {
            userIcon.setImageURI(Uri.parse(LoginStateStore.getString2(this, "SP_USER_LOCAL_ICON", "")));
        }
    }

    private void setListeners() {
        ivBack.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coin);
        ButterKnife.bind(this);
        initData();
        setListeners();
    }
}
