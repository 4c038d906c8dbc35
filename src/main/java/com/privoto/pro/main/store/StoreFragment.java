/*
 * Shows the user's coin balance, a row of up to three account avatars and a two-page pager with
 * tabs. onCreateView binds views, builds the pages and observes shared app settings to fill in the
 * coin count once. After that, the balance moves through CoinChangeEvent and AppSettings events on
 * the event bus, which the fragment joins in onStart. Avatars are rebuilt in onResume and on login
 * events and removed on logout events. The selected avatar is highlighted from a stored preference
 * or from a CurrentUserEvent.
 */
package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.util.CoinAnimationHelper;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.entity.CoinChangeEvent;
import com.privoto.pro.entity.CurrentUserEvent;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramSession;
import com.privoto.pro.widget.NumberAnimTextView;
import com.privoto.pro.widget.UserIcon;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the coin counter, the row of account icons and two pages; it is registered on the event
 * bus in onStart() and unregistered in onDestroy().
 */
public class StoreFragment extends BaseFragment implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.nav_gold)
    ImageView ivNavGold;
    @BindView(R.id.accountAdd)
    ImageView accountAdd;
    @BindView(R.id.userIconLayout)
    LinearLayout userIconLayout;
    @BindView(R.id.tv_coin_count)
    NumberAnimTextView tvCoinCount;
    @BindView(R.id.coin_wrapper)
    LinearLayout llCoinWrapper;
    @BindView(R.id.coin_animation)
    LottieAnimationView coinAnimation;
    @BindView(R.id.tv_added_coin)
    TextView tvAddedCoin;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Loaded in onCreateView before initPagesAndSessions passes it to the tab layout; it needs one
     * title per page.
     */
    private String[] titles;
    /**
     * Pages of the pager; cleared before refilling so a recreated view does not double them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private InstagramSession instagramSession;
    private FacebookApp facebookApp;
    /**
     * Lets the settings observer call initViews only for the first non-null settings; later
     * balance changes arrive through bus events.
     */
    private boolean initPending = true;
    /**
     * Set in onCreateView and used in onStart, which the lifecycle runs after the view exists.
     */
    private AppSettingViewModel appSettingViewModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Counts avatars whose channel equals str. Every child of userIconLayout is cast to UserIcon,
     * so the layout must hold only UserIcon views.
     */
    private int countChannelIcons(String str) {
        int count = 0;
        int childrenCount = userIconLayout.getChildCount();
        for (int i = 0; i < childrenCount; ++i) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (str.equals(userIcon.getChannel())) {
                ++count;
            }
        }
        return count;
    }

    /**
     * True if any avatar carries insId; buildUserIcons uses it to skip accounts already added in
     * the current pass.
     */
    private boolean hasInsIcon(String insId) {
        int childrenCount = userIconLayout.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (insId.equals(userIcon.getInsId()))
                return true;
        }
        return false;
    }

    private void removeChannelIcons(String channel) {
        int childrenCount = userIconLayout.getChildCount();
        // iterate backwards so removals do not shift unvisited children
        for (int i = childrenCount - 1; i >= 0; i--) {
            // Skips a missing child before the cast-and-compare below.
            if ((UserIcon) userIconLayout.getChildAt(i) == null)
                continue;
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (channel.equals(userIcon.getChannel())) {
                userIconLayout.removeViewAt(i);
            }
        }
    }

    /**
     * Every avatar whose URL equals userIconUrl is highlighted and all others are cleared, which
     * switches off the previous selection; userIconUrl must be non-null.
     */
    private void highlightSelectedIcon(String userIconUrl) {
        for (int i = 0; i < userIconLayout.getChildCount(); i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (userIconUrl.equals(userIcon.getUserIconUrl()))
                userIcon.setHighlighted(true);
            else
                userIcon.setHighlighted(false);
        }
    }

    /**
     * Skips the rebuild when exactly three avatars are shown. Otherwise it clears the row and
     * re-adds the "facebook" avatar, then one avatar per stored account, so the channel and id
     * checks below see only avatars added in this pass.
     */
    private void buildUserIcons() {
        if (userIconLayout.getChildCount() == 3)
            return;

        userIconLayout.removeAllViews();
        if (!TextUtils.isEmpty(facebookApp.getUserIcon()) && countChannelIcons("facebook") == 0) {
            UserIcon fbUserIcon = new UserIcon(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30f), DisplayUtils.dpToPx(30f));
            layoutParams.setMargins(DisplayUtils.dpToPx(10f), 0, 0, 0);
            fbUserIcon.setLayoutParams(layoutParams);
            fbUserIcon.loadIcon(facebookApp.getUserIcon(), "facebook");
            fbUserIcon.setOnClickListener(v -> {
                // Saves this avatar as current, posts CurrentUserEvent with code 2 and highlights
                // it at once.
                LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", facebookApp.getUserIcon());
                EventBus.getDefault().post(new CurrentUserEvent(facebookApp.getUserIcon(), 2));
                highlightSelectedIcon(facebookApp.getUserIcon());
            });
            userIconLayout.addView(fbUserIcon);
        }
        if (instagramApp.hasAccessToken() && countChannelIcons("instagram") < 2) {
            List<InsUserInfo> allInsUserInfo = instagramApp.getAllInsUserInfo();
            // Each stored account not yet in the row gets a 30dp avatar with a 10dp left margin,
            // like the "facebook" one.
            for (int i = 0; i < allInsUserInfo.size(); i++) {
                if (!hasInsIcon(allInsUserInfo.get(i).getId())) {
                    InsUserInfo userInfo = allInsUserInfo.get(i);
                    UserIcon insUserIcon = new UserIcon(getContext(), userInfo.getId());
                    insUserIcon.setUsername(userInfo.getUserName());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30f), DisplayUtils.dpToPx(30f));
                    layoutParams.setMargins(DisplayUtils.dpToPx(10f), 0, 0, 0);
                    insUserIcon.setLayoutParams(layoutParams);
                    insUserIcon.loadIcon(userInfo.getUserIcon(), "instagram");
                    insUserIcon.setOnClickListener(v -> {
                        // Saves and posts with code 1 but does not highlight directly; setAccount
                        // does that when the event arrives. It also switches the session's current
                        // user name and syncs the cookie when the avatar has a user name.
                        LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", insUserIcon.getUserIconUrl());
                        EventBus.getDefault().post(new CurrentUserEvent(userInfo.getUserIcon(), 1));
                        if (!TextUtils.isEmpty(insUserIcon.getUsername())) {
                            instagramSession.setCurrentUserName(insUserIcon.getUsername());
                            instagramApp.syncCurrentCookie();
                        }
                    });
                    userIconLayout.addView(insUserIcon);
                }
            }
        }
        // Three avatars fill the row, so the add-account button is hidden; with fewer it is shown.
        if (userIconLayout.getChildCount() == 3) {
            accountAdd.setVisibility(View.GONE);
        } else
            accountAdd.setVisibility(View.VISIBLE);

        // Restores the saved selection after the row is rebuilt.
        if (!TextUtils.isEmpty(LoginStateStore.getString2(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL",
                ""))) {
            highlightSelectedIcon(LoginStateStore.getString2(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL",
                    ""));
        }

    }

    /**
     * Creates the account sessions and the two pages, wires the pager to the tabs with this
     * fragment as listener, and hooks the coin area click. It must run after ButterKnife binding
     * because it uses bound views.
     */
    private void initPagesAndSessions() {
        instagramSession = new InstagramSession(getContext());
        facebookApp = new FacebookApp(getActivity());
        fragments.clear();
        fragments.add(new PageFreeFragment());
        fragments.add(new PageStoreFragment());
        // Pages come from the child fragment manager, so they live inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(this);
        tabLayout.setOnTabSelectListener(this);
        tabLayout.setViewPager(viewPager, titles);
        llCoinWrapper.setOnClickListener(new StoreAddCoinsClickListener(this));
    }

    private void updateUserIcons(){
        buildUserIcons();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoreFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the avatars on every return to the foreground, so logins made elsewhere show
        // up.
        updateUserIcons();
        MobclickAgent.onPageStart("StoreFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for fresh settings on each start; results reach the observer set up in
        // onCreateView.
        appSettingViewModel.refreshAppSetting();
        // onStart runs again after every stop, while unregistering happens only in onDestroy, so
        // the check keeps the registration single.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.main_store_fg, viewGroup, false);
        ButterKnife.bind(this, inflate);
        titles = getResources().getStringArray(R.array.store_title_array);
        initPagesAndSessions();
        // Scoped to the activity, so the settings LiveData is shared with that activity's other
        // fragments.
        appSettingViewModel = ViewModelProviders.of(getActivity())
                .get(AppSettingViewModel.class);
        appSettingViewModel.getAppSettings().observe(this, appSettings -> {
            if (appSettings != null && initPending) {
                initPending = false;
                initViews(appSettings);
            }
        });
        return inflate;
    }

    @OnClick(R.id.accountAdd)
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LaunchActivity.class);
        // Scene transition options need API 21; older devices start the activity plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                    getActivity()).toBundle());
        } else
            startActivity(new Intent(getActivity(), LaunchActivity.class));
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Subscribe
    public void setAccount(CurrentUserEvent currentUserEvent) {
        // Ignores events without an icon URL, since highlightSelectedIcon needs a non-null one.
        if (currentUserEvent != null && !TextUtils.isEmpty(currentUserEvent.getUserIcon())) {
            highlightSelectedIcon(currentUserEvent.getUserIcon());
        }
    }

    /**
     * This method and event(String) both receive every String posted on the bus.
     */
    @Subscribe
    public void handleProgress(String status) {
    }

    /**
     * Default thread mode runs this on the posting thread, so a CoinChangeEvent that touches views
     * must be posted from the main thread.
     */
    @Subscribe
    public void coinChanged(CoinChangeEvent event) {
        if ("coinChanged".equals(event.getEvent())){
            tvCoinCount.setDuration(1500L);
            // The previous balance is parsed from the shown text, or 0 when blank, and the text
            // must be digits or Integer.valueOf throws. Without settings in the event, the balance
            // is taken as unchanged.
            int preCoins = !TextUtils.isEmpty(tvCoinCount.getText().toString()) ? Integer.valueOf(tvCoinCount.getText().toString()) : 0;
            int coins = event.getAppSettings() != null ? event.getAppSettings().user.coins :preCoins;
            int addedCoins = coins - preCoins;
            // For example, shown 120 and new 150 gives 30: the coin animation plays, "+30" appears
            // and the listener receives 150. A new balance of 100 or 120 is written straight to
            // the text.
            if (addedCoins > 0){
                coinAnimation.loop(false);
                coinAnimation.playAnimation();
                coinAnimation.addAnimatorListener(new StoreCoinCountAnimatorListener(this,coins));
                tvAddedCoin.setText("+"+addedCoins);
                CoinAnimationHelper.playCoinAnimation(getContext(),tvAddedCoin);
            } else{
                tvCoinCount.setText(""+coins);
            }
        }
    }

    /**
     * Runs on the main thread. Logout events drop that channel's avatars and show the add button,
     * since the row can no longer be full. tigerFinish and PayPalBuyCoinSuccess only refresh the
     * settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String evt) {
        if ("insLoginSuccess".equals(evt) || "insUpdateLoginState".equals(evt))
            buildUserIcons();
        if ("fbLoginSuccess".equals(evt))
            buildUserIcons();
        if ("insLogOut".equals(evt)) {
            removeChannelIcons("instagram");
            accountAdd.setVisibility(View.VISIBLE);
        }
        if ("fbLogOut".equals(evt)) {
            removeChannelIcons("facebook");
            accountAdd.setVisibility(View.VISIBLE);
        }
        if ("tigerFinish".equals(evt)){
            appSettingViewModel.refreshAppSetting();
        }
        if ("PayPalBuyCoinSuccess".equals(evt)){
            appSettingViewModel.refreshAppSetting();
        }
    }

    /**
     * Called once by the settings observer, and also subscribed for AppSettings posted on the bus;
     * null settings leave the text unchanged.
     */
    @Subscribe
    public void initViews(AppSettings appSettings){
        if (appSettings != null) {
            tvCoinCount.setText(String.valueOf(appSettings.user.coins));
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Only request code 1006 with result code 1007 triggers a fresh coin fetch.
        if (i == 1006 && i1 == 1007)
            Repository.getInstacne().getCoinNum(new CoinsResponseObserver(this));
    }
}
