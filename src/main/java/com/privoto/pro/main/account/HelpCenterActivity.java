/*
 * Help screen that lists FAQ rows and contact options and sends every tap through one click
 * handler. onCreate must run first: it binds the views and listeners and loads the answers array
 * that the question rows index into. Row 1 opens FaqActivity, rows 2 to 7 open QAActivity with the
 * row's trimmed question text as title and an answer as content, and the more row shows or hides
 * rows 6 and 7. The contact rows open a fixed Instagram profile, a WhatsApp chat prefilled with
 * the user's inviting code, or the feedback screen.
 */
package com.privoto.pro.main.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.privoto.pro.main.FaqActivity;
import com.privoto.pro.util.BrowserHelper;
import com.infflowshgx.nazablue.R;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.mainTitle)
    TextView mainTitle;
    @BindView(R.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R.id.q1Layout)
    FrameLayout q1Layout;
    @BindView(R.id.q2Layout)
    FrameLayout q2Layout;
    @BindView(R.id.q3Layout)
    FrameLayout q3Layout;
    @BindView(R.id.q4Layout)
    FrameLayout q4Layout;
    @BindView(R.id.q5Layout)
    FrameLayout q5Layout;
    @BindView(R.id.q6Layout)
    FrameLayout q6Layout;
    @BindView(R.id.q7Layout)
    FrameLayout q7Layout;
    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;
    @BindView(R.id.ll_send_feedback)
    LinearLayout llSendFeedback;
    @BindView(R.id.ll_contact_whatsapp)
    LinearLayout llContactWhatsapp;
    @BindView(R.id.ll_contact_instagram)
    LinearLayout llContactInstagram;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.question1)
    TextView question1;
    @BindView(R.id.question2)
    TextView question2;
    @BindView(R.id.question3)
    TextView question3;
    @BindView(R.id.question4)
    TextView question4;
    @BindView(R.id.question5)
    TextView question5;
    @BindView(R.id.question6)
    TextView question6;
    @BindView(R.id.question7)
    TextView question7;

    /**
     * Loaded in onCreate; question row N (2 to 7) reads answers[N-2], so the array needs at least
     * six entries or that tap throws ArrayIndexOutOfBoundsException.
     */
    private String[] answers;

    /**
     * false means rows 6 and 7 are treated as hidden, so the first tap on moreLayout makes them
     * visible; the arrow icon follows this flag.
     */
    private boolean expanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Wires the @BindView fields and the @OnClick listeners; until this runs no click can
        // reach onViewClicked.
        ButterKnife.bind(this);

        answers = getResources().getStringArray(R.array.answers);
    }

    /**
     * One handler for all twelve clickable views, chosen by view id; a new clickable row must be
     * added both to this id list and as a case below.
     */
    @OnClick({R.id.backIv, R.id.ll_contact_instagram, R.id.q7Layout, R.id.q3Layout, R.id.q2Layout, R.id.q1Layout,
            R.id.ll_contact_whatsapp, R.id.ll_send_feedback, R.id.q4Layout, R.id.q5Layout, R.id.q6Layout, R.id.moreLayout})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.q1Layout:
                openActivity(FaqActivity.class);
                break;
            case R.id.ll_send_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.moreLayout:
                // If expanded, hide rows 6 and 7 and show the down arrow, otherwise show them with
                // the up arrow, so two taps return to the starting state.
                if (expanded) {
                    q6Layout.setVisibility(View.GONE);
                    q7Layout.setVisibility(View.GONE);
                    expanded = false;
                    arrow.setImageResource(R.mipmap.triangle_down);
                } else {
                    q6Layout.setVisibility(View.VISIBLE);
                    q7Layout.setVisibility(View.VISIBLE);
                    expanded = true;
                    arrow.setImageResource(R.mipmap.triangle_up);
                }
                break;
            case R.id.q2Layout:
                // Example: tapping row 3 passes question3's trimmed text as title and answers[1]
                // as content; each row N from 2 to 7 follows the same N-2 offset.
                bundle = new Bundle();
                bundle.putString("title", question2.getText().toString().trim());
                bundle.putString("content", answers[0]);
                openActivityWithExtras(QAActivity.class, bundle);
                break;
            case R.id.q3Layout:
                bundle = new Bundle();
                bundle.putString("title", question3.getText().toString().trim());
                bundle.putString("content", answers[1]);
                openActivityWithExtras(QAActivity.class, bundle);
                break;
            case R.id.q4Layout:
                bundle = new Bundle();
                bundle.putString("title", question4.getText().toString().trim());
                bundle.putString("content", answers[2]);
                openActivityWithExtras(QAActivity.class, bundle);
                break;
            case R.id.q5Layout:
                bundle = new Bundle();
                bundle.putString("title", question5.getText().toString().trim());
                bundle.putString("content", answers[3]);
                openActivityWithExtras(QAActivity.class, bundle);
                break;
            case R.id.q6Layout:
                bundle = new Bundle();
                bundle.putString("title", question6.getText().toString().trim());
                bundle.putString("content", answers[4]);
                // Row 6 alone adds a show extra alongside title and content.
                bundle.putString("show", "");
                openActivityWithExtras(QAActivity.class, bundle);
                break;
            case R.id.q7Layout:
                bundle = new Bundle();
                bundle.putString("title", question7.getText().toString().trim());
                bundle.putString("content", answers[5]);
                openActivityWithExtras(QAActivity.class, bundle);
                break;

            case R.id.ll_contact_instagram:
                // open the profile in the Instagram app if it is installed, otherwise in the browser
                String openUrl = "http://instagram.com/_u/" + MyApplication.officialAccount;
                String webUrl = "https://instagram.com/" + MyApplication.officialAccount;
                Intent openIntent;
                boolean instaExist;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent; the
                    // catch below turns that into the browser path.
                    getPackageManager().getPackageInfo("com.instagram.android", 0);
                    instaExist = true;
                    openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                    openIntent.setPackage("com.instagram.android");
                } catch (Exception e) {
                    openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                    instaExist = false;
                }
                // return ends the handler the same way break would, since nothing follows the
                // switch.
                if (!instaExist) {
                    BrowserHelper.openInBrowser(this, webUrl);
                    return;
                }
                // startActivity can still throw, for example ActivityNotFoundException if the app
                // cannot handle the link; the exception is only logged and nothing opens.
                try {
                    startActivity(openIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_contact_whatsapp:
                boolean installed = isPackageInstalled(this, "com.whatsapp");
                // Without WhatsApp the user only sees a toast and no link is opened.
                if (!installed) {
                    ToastUtil.show(getString(R.string.whatsapp_not_installed_new));
                    return;
                }
                // Builds a wa.me link to the support number whose text is whatsapp_tip with its
                // xxxxxx placeholder replaced by the stored inviting code; for example, a tip of
                // "Code: xxxxxx" and code ABC123 gives ?text=Code: ABC123.
                String url = "https://wa.me/" + MyApplication.supportPhoneNumber + "?text=" + getString(R.string.whatsapp_tip).replace("xxxxxx", LoginStateStore.getString2(this, "SP_INVITING_CODE", ""));
                try {
                    // The package is looked up again; if it is gone by now, the exception is
                    // logged and nothing opens.
                    getPackageManager().getPackageInfo("com.whatsapp", 0);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // setPackage sends the link straight to WhatsApp instead of letting the system
                    // offer other apps.
                    i.setPackage("com.whatsapp");
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
