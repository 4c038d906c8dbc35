/*
 * Shows a title and body passed in the launching Intent's "title" and "content" extras, and can
 * also show contact rows for Instagram and WhatsApp. The Instagram row opens the official account
 * in the Instagram app when that package is present, and in a browser otherwise. The WhatsApp row
 * opens a wa.me chat with the support number, prefilled with a localized message containing the
 * user's cached invite code.
 */
package com.privoto.pro.main.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.MyApplication;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.util.BrowserHelper;
import com.infflowshgx.nazablue.R;

public class QAActivity extends BaseActivity {
  @BindView(R.id.backIv)
  ImageView backIv;
  @BindView(R.id.content)
  TextView content;
  @BindView(R.id.ll_contact_instagram)
  LinearLayout llContactInstagram;
  @BindView(R.id.ll_contact_whatsapp)
  LinearLayout llContactWhatsapp;
  @BindView(R.id.mainTitle)
  TextView mainTitle;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.titleLayout)
  ConstraintLayout titleLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qa);
    ButterKnife.bind(this);
    // A missing extra gives null, which the TextView shows as empty text.
    this.title.setText(getIntent().getStringExtra("title"));
    this.content.setText(getIntent().getStringExtra("content"));
    // Only the presence of the show extra matters, not its value.
    if (getIntent().hasExtra("show")) {
      this.llContactInstagram.setVisibility(View.VISIBLE);
      this.llContactWhatsapp.setVisibility(View.VISIBLE);
    } else {
      this.llContactInstagram.setVisibility(View.GONE);
      this.llContactWhatsapp.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.backIv})
  public void onViewClicked() {
    finish();
  }

  @OnClick({R.id.ll_contact_instagram, R.id.ll_contact_whatsapp})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.ll_contact_instagram:
        // The _u path, together with setPackage below, targets the Instagram app; the plain
        // profile URL is used for the browser.
        String appUrl = "http://instagram.com/_u/" + MyApplication.officialAccount;
        String webUrl = "https://instagram.com/" + MyApplication.officialAccount;
        boolean appInstalled = false;
        Intent intent;
        try {
          // getPackageInfo throws when the package is not installed, which selects the web intent
          // and leaves appInstalled false.
          getPackageManager().getPackageInfo("com.instagram.android", 0);
          intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
          intent.setPackage("com.instagram.android");
          appInstalled = true;
        } catch (Exception exception) {
          intent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
        }
        if (appInstalled) {
          try {
            // If the app intent fails to start, the failure is only logged, and there is no
            // browser fallback.
            startActivity(intent);
            return;
          } catch (Exception exception) {
            exception.printStackTrace();
            return;
          }
        }
        // Instagram app missing: open the profile page elsewhere
        BrowserHelper.openInBrowser(this, webUrl);
        return;
      case R.id.ll_contact_whatsapp:
        break;
    }
    // Without WhatsApp the user gets a toast and nothing is opened.
    boolean bool = BaseActivity.isPackageInstalled(this, "com.whatsapp");
    if (!bool) {
      ToastUtil.show(getString(R.string.whatsapp_not_installed_new));
      return;
    }
    String str1 = getString(R.string.whatsapp_tip);
    // The "xxxxxx" placeholder in whatsapp_tip is replaced by the cached invite code, which is
    // empty when none is stored.
    String message = str1.replace("xxxxxx", LoginStateStore.getString2(this, "SP_INVITING_CODE", ""));
    String str2 = "https://wa.me/" + MyApplication.supportPhoneNumber + "?text=" + message;

    try {
      getPackageManager().getPackageInfo("com.whatsapp", 0);
      // setPackage limits the wa.me link to the WhatsApp app, so it does not resolve to a browser;
      // any failure here is only logged.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
      intent.setPackage("com.whatsapp");
      startActivity(intent);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
