/*
 * Screen that shows one feed task as a card in a horizontal scroller and lets the user share its
 * post link through the Facebook or Instagram app. onCreate reads the FeedTask from the launching
 * intent, adds avatar icons for signed-in accounts, and themes the open button by the task's
 * source. Tapping the button sets shareRequested and opens a chooser. When a result comes back,
 * onActivityResult signs the task with an MD5 hash of device and task data, reports the share
 * through Repository, and broadcasts "ShareSuccess".
 */
package com.privoto.pro.main.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.Md5Utils;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.request.FeedBody;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramSession;
import com.privoto.pro.main.home.adapter.HomeShareAdapter;
import com.privoto.pro.util.ShareDataProvider;
import com.privoto.pro.widget.UserIcon;
import com.infflowshgx.nazablue.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.shareViewPager)
    DiscreteScrollView sharePages;
    @BindView(R.id.openBtn)
    LinearLayout openBtn;
    @BindView(R.id.typeIv)
    ImageView typeIv;
    @BindView(R.id.shareBtnText)
    TextView shareBtnText;
    @BindView(R.id.userIconLayout)
    LinearLayout userIconLayout;
    @BindView(R.id.accountAdd)
    ImageView accountAdd;
    @BindView(R.id.shareWork)
    TextView shareWork;
    @BindView(R.id.shareGif)
    ImageView shareGif;
    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;
    /**
     * Set only by share(); onActivityResult reports a share only once this is true, and nothing
     * shown here resets it, so any later result also triggers a report.
     */
    boolean shareRequested = false;
    HomeShareAdapter shareAdapter;

    private InstagramSession instagramSession;
    private FacebookApp facebookApp3;
    /**
     * Holds the single task the adapter displays; a "recommend" task is replaced by an
     * instagram-sourced copy.
     */
    private List<FeedTask> feedTasks = new ArrayList<FeedTask>();
    private FeedTask feedTask;
    /**
     * Copy of feedTask's source, used to pick both the target app package and the button theme.
     */
    String source;
    AppSettingViewModel settingViewModel;

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    @OnClick(R.id.shareWork)
    public void howClick() {
        sharePages.getVisibility();
    }

    /**
     * Counts the UserIcon children of userIconLayout whose channel equals the argument. Every
     * child is cast to UserIcon, so the layout must contain only UserIcon views.
     */
    private int countChannelIcons(String channel) {
        int num = 0;
        int count = userIconLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (channel.equals(userIcon.getChannel())) {
                num++;
            }
        }
        return num;
    }

    /**
     * Adds a 30dp Instagram avatar with a 10dp left margin, unless the layout already holds three
     * icons, two Instagram icons exist, or the session has no avatar URL.
     */
    private void addInstagramIcon() {
        // Three is a cap across all channels, and both add methods check it before their
        // per-channel limit.
        if (userIconLayout.getChildCount() == 3) {
            return;
        }
        if (countChannelIcons("instagram") == 2) {
            return;
        }
        if (TextUtils.isEmpty(instagramSession.getCurrentInsUserIcon())) {
            return;
        }
        UserIcon userIcon = new UserIcon(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));
        params.setMargins(DisplayUtils.dpToPx(10.0F), 0, 0, 0);
        userIcon.setLayoutParams(params);
        userIcon.loadIcon(new InstagramSession(this).getCurrentInsUserIcon(), "instagram");
        userIcon.setOnClickListener(new InstagramClickListener(this));
        userIconLayout.addView(userIcon);
    }

    /**
     * Same flow as addInstagramIcon but for the Facebook account, allowing at most one Facebook
     * icon.
     */
    private void addFacebookIcon() {
        if (userIconLayout.getChildCount() == 3) {
            return;
        }
        if (countChannelIcons("facebook") == 1) {
            return;
        }
        if (TextUtils.isEmpty(facebookApp3.getUserIcon())) {
            return;
        }
        UserIcon userIcon = new UserIcon(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));
        params.setMargins(DisplayUtils.dpToPx(10.0F), 0, 0, 0);
        userIcon.setLayoutParams(params);
        userIcon.loadIcon(facebookApp3.getUserIcon(), "facebook");
        userIcon.setOnClickListener(new FacebookClickListener(this));
        userIconLayout.addView(userIcon);
    }

    @OnClick(R.id.openBtn)
    public void share() {
        // The overlay and the flag are both set before the chooser takes over, because
        // onActivityResult depends on shareRequested being true.
        progressBarLayout.setVisibility(View.VISIBLE);
        shareRequested = true;
        // Any source other than "facebook", including "recommend", targets the Instagram package.
        // The shared text is the media's post URL, so feedTask and its media must be non-null
        // here.
        Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage("facebook".equals(source) ? "com.facebook.katana" : "com.instagram.android")
                .putExtra(Intent.EXTRA_TEXT, feedTask.getMedia().getPostUrl());
        // Request code 1 is passed but never checked in onActivityResult; the chooser title is the
        // button's current label.
        startActivityForResult(Intent.createChooser(shareIntent, shareBtnText.getText()), 1);
    }

    @OnClick(R.id.accountAdd)
    public void toLogin() {
        // On Lollipop and later LaunchActivity opens with a scene transition; older versions start
        // it plainly.
        Intent intent = new Intent(this, LaunchActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
            startActivity(intent, activityOptions.toBundle());
        } else {
            startActivity(new Intent(this, LaunchActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_share_activity);
        instagramSession = new InstagramSession(this);
        facebookApp3 = new FacebookApp(this);
        ButterKnife.bind(this);
        // The caller must put a Serializable FeedTask under "feedTask". Without it feedTask is
        // null and the getSource call below throws.
        feedTask = (FeedTask) getIntent().getSerializableExtra("feedTask");
        // The Instagram avatar is considered only when an access token exists.
        if (AccessTokenUtils.hasAccessToken()) {
            addInstagramIcon();
        }

        if (!TextUtils.isEmpty(facebookApp3.getUserIcon())) {
            addFacebookIcon();
        }
        source = feedTask.getSource();
        if ("facebook".equals(feedTask.getSource())) {
        } else if ("instagram".equals(feedTask.getSource())) {
        }
        // The add-account button is always hidden on this screen.
        accountAdd.setVisibility(View.GONE);
        shareAdapter = new HomeShareAdapter(ShareDataProvider.of(this));
        // For a "recommend" task, the card shows a new task with source "instagram" and the same
        // media. The original feedTask is still the one signed and reported after sharing.
        if ("recommend".equals(feedTask.getSource())) {
            FeedTask task = new FeedTask();
            task.setSource("instagram");
            task.setMedia(feedTask.getMedia());
            feedTasks.add(task);
        } else {
            feedTasks.add(feedTask);
        }
        settingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
        // Settings are observed with this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        settingViewModel.getAppSettings().observe(this, new CoinSettingsObserver(this));
        shareAdapter.setTasks(feedTasks);
        sharePages.setOrientation(DSVOrientation.HORIZONTAL);
        sharePages.setAdapter(shareAdapter);
        // Off-centre cards shrink to 90% while the centred card stays full size.
        sharePages.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.9f)
                        .build()
        );
        // Only "facebook" gets the Facebook theme; every other source, "recommend" included, gets
        // the Instagram theme, matching the package chosen in share().
        if ("facebook".equals(source)) {
            openBtn.setBackground(getResources().getDrawable(R.drawable.fb_button_bg));
            typeIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_fb_white));
            shareBtnText.setText(getResources().getString(R.string.open_fb));
        } else {
            openBtn.setBackground(getResources().getDrawable(R.drawable.ins_button_bg));
            typeIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_ins_white));
            shareBtnText.setText(getResources().getString(R.string.open_ins));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once shareRequested is set, any returning result counts as a share, including one from a
        // cancelled chooser, since neither resultCode nor requestCode is inspected.
        if (shareRequested) {
            StringBuilder stringBuilder = new StringBuilder();
            // The signature input is device id, package name, task id, source and a fixed suffix,
            // joined with no separators, then hashed with Md5Utils.md5HexOrEmpty.
            stringBuilder.append(DeviceUtils.getDeviceId(CommonApplication.getInstance()))
                    .append(CommonApplication.getInstance().getPackageName())
                    .append(feedTask.get_id())
                    .append(feedTask.getSource())
                    .append("42");
            String sign = Md5Utils.md5HexOrEmpty(stringBuilder.toString());
            FeedBody feedBody = new FeedBody(feedTask.get_id(), feedTask.getSource(), sign, "share", feedTask.isSlient());
            // The share is reported through RefreshSettingsObserver, and "ShareSuccess" is posted
            // right away without waiting for the server's reply.
            Repository.getInstacne().feedShareCallback(new RefreshSettingsObserver(this), feedBody);
            EventBus.getDefault().post("ShareSuccess");
        }
    }
}
