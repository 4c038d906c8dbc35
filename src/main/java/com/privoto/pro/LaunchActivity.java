/*
 * Login screen that offers InstagramApp and FacebookApp sign-in. onCreate builds both clients,
 * shows or hides each login row from stored account counts, observes the view model's settings
 * with AppSettingObserver, and installs the two auth listeners. Clicks reach insLogin, fbLogin and
 * backClick through LaunchActivity_ViewBinding. After a successful login the listeners set
 * loginSucceeded, and the next settings update closes the screen.
 */
package com.privoto.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.DeviceUtils;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramApp;
import com.privoto.pro.main.MainActivity;
import com.infflowshgx.nazablue.R;

import org.greenrobot.eventbus.EventBus;

public class LaunchActivity extends BaseActivity {

    AppSettingViewModel appSettingViewModel;
    /**
     * Written by the auth listeners and read by AppSettingObserver; while it is false, settings
     * updates leave the screen open, including any value delivered as soon as observation starts.
     */
    boolean loginSucceeded = false;
    @BindView(R.id.insLoginLayout)
    LinearLayout insLoginLayout;
    @BindView(R.id.fbLoginLayout)
    LinearLayout fbLoginLayout;
    @BindView(R.id.logo)
    SimpleDraweeView logo;
    @BindView(R.id.login_app_name)
    TextView appName;
    private FacebookApp facebookApp;
    private InstagramApp instagramApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.launch_activity);
        // Must follow setContentView, because the binding looks up every @BindView view in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        // Scoped to this activity. The auth observers reach this package-private field to call
        // refreshAppSetting, so it must be assigned before the listeners below can fire.
        appSettingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);

        instagramApp =
                new InstagramApp(
                        this, getString(R.string.ins_client_id), getString(R.string.ins_client_secret), getString(R.string.ins_callback_url));
        facebookApp = new FacebookApp(this);
        // Both branches set the same app name; only the logo resource URI depends on whether the
        // UMENG_CHANNEL metadata is "GooglePlay".
        if ("GooglePlay".equals(DeviceUtils.getMetaData(this, "UMENG_CHANNEL"))) {
            appName.setText(DeviceUtils.getAppName(this));
            logo.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230813"));
        } else {
            appName.setText(DeviceUtils.getAppName(this));
            logo.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230814"));
        }
        // Any positive page count hides the FacebookApp row; a count of 0 shows it.
        if (facebookApp.getUserPages() > 0){
            fbLoginLayout.setVisibility(View.GONE);
        }else {
            fbLoginLayout.setVisibility(View.VISIBLE);
        }
        // The InstagramApp row hides once two or more users are stored: a count of 1 keeps it
        // visible, a count of 2 hides it.
        if (instagramApp.getInsUserCount() >= 2){
            insLoginLayout.setVisibility(View.GONE);
        }else {
            insLoginLayout.setVisibility(View.VISIBLE);
        }
        // Registered with this activity as lifecycle owner, so AppSettingObserver receives updates
        // only while the activity is active.
        appSettingViewModel
                .getAppSettings()
                .observe(this, new AppSettingObserver(this));
        facebookApp.setListener(new FbAuthListener(this));
        instagramApp.setListener(new InsAuthListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.insLoginLayout, R.id.insLogin})
    public void insLogin() {
        // A token plus at least two stored users skips authorization and goes straight to
        // MainActivity. Any other case, such as a token with one user, runs authorize again.
        if (instagramApp.hasAccessToken() && instagramApp.getInsUserCount() >= 2){
            startActivity(new Intent(this, MainActivity.class));
            EventBus.getDefault().post("insLoginSuccess");
            finish();
        }else {
            instagramApp.authorize();
            MobclickAgent.onEvent(this, "authorize");
        }
    }

    @OnClick({R.id.fbLoginLayout, R.id.fbLogin})
    public void fbLogin() {
        facebookApp.authorize();
        MobclickAgent.onEvent(this, "fb_authorize");
    }

    @OnClick(R.id.backIv)
    public void backClick() {
        finish();
    }

}
