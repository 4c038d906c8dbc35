/*
 * Hosts the app's four main pages in a pager driven by bottom tabs and coordinates them through
 * the EventBus. onCreate seeds the settings view model from the launch intent, registers for
 * events and builds the tabs. It then starts both settings requests and the Firebase token lookup,
 * and queues the shortcut request and, for a push launch, the check-in event. The string events
 * received in events and the PageChangeEventEntity events switch pages, reload settings, cap
 * payment-failure popups per day or start the follower upload. AppSettingsSaveObserver calls back
 * into fetchAppSetting and initData, and onDestroy ends the event registration.
 */
package com.privoto.pro.main;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.callbacks.ShortCutReceiver;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.ins.InstagramApp;
import com.privoto.pro.main.account.AccountFragment;
import com.privoto.pro.main.home.HomeFragment;
import com.privoto.pro.main.post.PostsFragment;
import com.privoto.pro.main.store.StoreFragment;
import com.privoto.pro.service.MyBackService;
import com.privoto.pro.widget.HackyViewPager;
import com.privoto.pro.widget.time.CountdownView;
import com.syridex.common.util.LoginStateStore;
import com.infflowshgx.nazablue.R;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The main shell: bottom tabs over a pager of the four pages (posts, home, store, account), the
 * speed button, the payment-fail popup and the settings refreshes the pages rely on.
 */
public class MainActivity extends BaseActivity {
    /**
     * The page shown now; PostsFragment reads it before showing its guide.
     */
    public static int currentPage = 0;
    @BindView(R.id.bottom_tabs)
    CommonTabLayout bottomTab;
    @BindView(R.id.mainViewPager)
    HackyViewPager mainViewPager;
    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;
    @BindView(R.id.speed)
    LinearLayout speed;
    @BindView(R.id.gift_animation)
    LottieAnimationView giftAnimation;
    @BindView(R.id.speedIcon)
    ImageView speedIcon;
    @BindView(R.id.speedCountdown)
    CountdownView speedCountdown;
    @BindView(R.id.speedContent)
    TextView speedContent;
    @BindView(R.id.topIcon)
    ImageView topIcon;
    @BindView(R.id.mainBg)
    RelativeLayout mainBg;

    /**
     * Scoped to this activity, so every ViewModelProviders lookup with this activity as owner gets
     * this same instance; AppSettingsSaveObserver pushes each new reply into it.
     */
    AppSettingViewModel appSettingViewModel;
    /**
     * The Instagram sign-in of the new user's free views; InsAuthListener claims them after it.
     */
    InstagramApp instagramApp3;
    List<FbPostRes> fbPostResults;
    List<InsUserInfo> insUserInfos;
    PopupWindow popupWindow;
    boolean introShown = false;
    /**
     * Filled once by initTabs in tab order; the pager adapter and showPage both index into it, so
     * position n is the nth tab.
     */
    final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appSettingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
        // Settings passed in the launch intent are shown at once; the reply to fetchAppSetting
        // below replaces them when it arrives.
        AppSettings appSettings = (AppSettings) getIntent().getSerializableExtra("appSettings");
        if (appSettings != null) {
            appSettingViewModel.setAppSettingsMutableLiveData(appSettings);
        }
        // instagramApp3 and instagramApp name the same object, so the speed-button sign-in and the
        // follower upload read one session.
        instagramApp3 = instagramApp;
        // Registered before the requests and posts below, so none of their events are missed;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initTabs();
        fetchAppSetting();
        // A second settings request goes to NewAppSettingsObserver alongside fetchAppSetting; the
        // two replies can arrive in either order.
        Repository.getInstacne().getNewAppSetting(new NewAppSettingsObserver(this));
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        if (instanceId != null) {
            instanceId.getInstanceId().addOnCompleteListener(new FirebaseTokenListener(this));
        }
        // Posting to a view defers the shortcut request until the main thread has finished its
        // current work.
        mainBg.post(new CreateShortcutRunnable(this));
        if (getIntent().hasExtra("IS_PUSH")) {
            // A tapped push opens the daily check-in, as FakeActivity's "checkin" does while the app runs.
            mainBg.post(() -> EventBus.getDefault().post("checkin"));
        }
    }

    private void initTabs() {
        pages.add(new PostsFragment());
        pages.add(new HomeFragment());
        pages.add(new StoreFragment());
        pages.add(new AccountFragment());
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntity(title));
        }
        bottomTab.setTabData(tabs);
        // The limit equals the page count, so the pager keeps every page alive and switching tabs
        // never recreates a fragment.
        mainViewPager.setOffscreenPageLimit(titles.length);
        mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in initTabs, so each position always maps to the same
                // fragment object.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Tab taps go through showPage, so the pager and currentPage stay in step with the tab
        // strip; reselecting a tab does nothing.
        bottomTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showPage(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Moves both the pager and the tabs to the page; a page that has not joined the pager yet
     * leaves the current one shown.
     */
    void showPage(int position) {
        // Example: with four pages, showPage(4) puts the tab strip back on currentPage and leaves
        // the pager where it was.
        if (position >= pages.size()) {
            bottomTab.setCurrentTab(currentPage);
            return;
        }
        currentPage = position;
        bottomTab.setCurrentTab(position);
        // false switches pages without the scroll animation.
        mainViewPager.setCurrentItem(position, false);
    }

    /**
     * Loads the settings again; AppSettingsSaveObserver stores them and calls initData.
     */
    void fetchAppSetting() {
        Repository.getInstacne().getAppSetting(new AppSettingsSaveObserver(this));
    }

    /**
     * Runs once the settings are stored: the speed button shows while the settings offer a new
     * user task that has not been used.
     */
    void initData() {
        // SP_NEWER_TASK is written by AppSettingsSaveObserver just before this runs; the cast
        // needs getValue to return a Boolean for SP_FREE_SUCCESS.
        boolean newer = !TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_NEWER_TASK", ""))
                && !(boolean) LoginStateStore.getValue(this, "SP_FREE_SUCCESS", false);
        speed.setVisibility(newer ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the progress overlay and refreshes the coins; the observer hides it again.
     */
    public void handleProgress(String event) {
        // Any other event string is ignored, and the overlay stays hidden.
        if ("feedActions".equals(event)) {
            progressBarLayout.setVisibility(View.VISIBLE);
            Repository.getInstacne().getAppSetting(new AppSettingsObserver(this));
        }
    }

    /**
     * The speed button signs the new user in to Instagram for the free views, or, once signed in,
     * takes the user to the posts page for them.
     */
    void click(View view) {
        // With no token for the current account, sign-in comes first; InsAuthListener then handles
        // the outcome, using mainBg as the view that holds its overlay.
        if (!instagramApp3.hasAccessToken()) {
            instagramApp3.setListener(new InsAuthListener(this, mainBg));
            instagramApp3.authorize();
            return;
        }
        showPage(0);
        // Page 0 is PostsFragment; the event also reaches onPageChange here and any other
        // subscriber, carrying "newerTask".
        EventBus.getDefault().post(new PageChangeEventEntity(0, 0, "newerTask"));
    }

    void showGuidePopup(int step) {
        // The step is stored before the event is posted, so a subscriber to guideFree reads the
        // new value.
        LoginStateStore.putValue(this, "SP_GUIDE_STEP", step);
        showPage(0);
        EventBus.getDefault().post("guideFree");
    }

    /**
     * Asks the launcher once for a home-screen shortcut to this app.
     */
    void createShortcutIfNeeded() {
        // The flag is set as soon as the request is made, whether or not the user accepts, so the
        // prompt appears at most once; a launcher that cannot pin is never asked and the flag
        // stays unset.
        if ((boolean) LoginStateStore.getValue(this, "SP_SHORTCUT_CREATED", false)
                || !ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            return;
        }
        Intent launch = new Intent(this, WelcomeActivity.class).setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(this, "main")
                .setShortLabel(getString(R.string.app_name))
                .setIcon(IconCompat.createWithResource(this, R.drawable.ic_launcher))
                .setIntent(launch)
                .build();
        // The launcher sends this broadcast to ShortCutReceiver once the shortcut is pinned.
        PendingIntent callback = PendingIntent.getBroadcast(this, 0,
                new Intent(this, ShortCutReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        ShortcutManagerCompat.requestPinShortcut(this, info, callback.getIntentSender());
        LoginStateStore.putValue(this, "SP_SHORTCUT_CREATED", true);
    }

    @Subscribe
    public void onPageChange(PageChangeEventEntity event) {
        // Page switches requested by other screens also go through showPage, so out-of-range
        // targets are handled there.
        showPage(event.getChangeTo());
    }

    @Subscribe
    public void events(String message) {
        if ("coinChanged".equals(message)) {
            Repository.getInstacne().getAppSetting(new AppSettingsObserver(this));
        } else if ("StripeBuyFail".equals(message) || "PayPalBuyFail".equals(message)) {
            // The same "<millis>_<count>" cap of three failure popups per day as LotteryActivity.
            String payFail = LoginStateStore.getString2(this, "SP_PAY_FAIL", "");
            // The stored value has the form "<millis>_<count>": the time of the last popup shown
            // and how many popups were shown that day.
            if (TextUtils.isEmpty(payFail)) {
                // A first failure starts at count 0 with the current time, so it takes the
                // same-day branch below and is stored as _1.
                payFail = System.currentTimeMillis() + "_0";
            }
            String[] split = payFail.split("_");
            // Example: a value from today ending in _2 is rewritten as "<now>_3" and the popup
            // shows; one ending in _3 returns with no popup; a value from an earlier day restarts
            // at _1.
            if (!DateUtils.isSameDay(new Date(), new Date(Long.valueOf(split[0])))) {
                LoginStateStore.putValue(this, "SP_PAY_FAIL", System.currentTimeMillis() + "_1");
            } else if (Integer.valueOf(split[1]) >= 3) {
                return;
            } else {
                LoginStateStore.putValue(this, "SP_PAY_FAIL", System.currentTimeMillis() + "_" + (Integer.valueOf(split[1]) + 1));
            }
            // With the default ThreadMode, EventBus delivers on the poster's thread, so the popup
            // is sent to the UI thread.
            runOnUiThread(new PaymentFailPopupRunnable(this));
        } else if ("ImproveRanking".equals(message)) {
            // Likes and follows on the Home feed earn ranking.
            showPage(1);
        } else if ("checkin".equals(message)) {
            // PageFreeFragment shows the check-in on the same event.
            showPage(2);
        } else if ("getInsUserFollowers".equals(message)) {
            // A new Instagram sign-in: MyBackService keeps its follower count and uploads its profile.
            InsUserInfo user = instagramApp.getCurrentInsUser();
            // Every profile field of the current account is passed to MyBackService as an extra.
            startService(new Intent(this, MyBackService.class).putExtra("pk", user.getId())
                    .putExtra("username", user.getUserName()).putExtra("profile_pic_url", user.getUserIcon())
                    .putExtra("follower_count", user.getFollowCount()).putExtra("is_private", user.isPrivate())
                    .putExtra("fullname", user.getFullName()).putExtra("following_count", user.getFollowingCount())
                    .putExtra("media_count", user.getMediaCount()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every tab uses the same two drawables for its selected and unselected states; only the title
     * differs.
     */
    private static class TabEntity implements CustomTabEntity {
        final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return R.drawable.tab_selected;
        }

        @Override
        public int getTabUnselectedIcon() {
            return R.drawable.tab_unselected;
        }
    }
}
