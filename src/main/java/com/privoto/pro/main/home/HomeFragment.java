/*
 * Runs the home screen: a tab strip and pager of HomeRecycleViewFragment pages, a bar of logged-in
 * Facebook and Instagram account icons, a coin counter and a new-user banner. The pages are first
 * built in initViews from the first non-null settings that the activity-scoped AppSettingViewModel
 * delivers. They are rebuilt when the "tagsChanged" string event arrives. The fragment also
 * listens on EventBus for string events, coin changes, page changes and account choices; it
 * registers in onCreateView and onStart and unregisters in onDestroy. The icon bar is rebuilt on
 * resume and on login events, and the chosen account's icon URL is stored under
 * SP_CURRENT_USERICON_AND_CHANNEL.
 */
package com.privoto.pro.main.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syridex.common.CommonApplication;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.entity.BuyViewSuccessEvent;
import com.privoto.pro.entity.CoinChangeEvent;
import com.privoto.pro.entity.CurrentUserEvent;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramApp;
import com.privoto.pro.ins.InstagramSession;
import com.privoto.pro.main.FaqActivity;
import com.privoto.pro.util.CoinAnimationHelper;
import com.privoto.pro.widget.ChildViewPager;
import com.privoto.pro.widget.NumberAnimTextView;
import com.privoto.pro.widget.UserIcon;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.analytics.MobclickAgent;

public class HomeFragment extends BaseFragment implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    /**
     * Static, so every instance shares it: when feedPending is true, onResume sends feedback for
     * pendingFeedTask using feedAction and then clears the flag, so pendingFeedTask must be
     * non-null whenever the flag is set.
     */
    public static boolean feedPending;
    public static FeedTask pendingFeedTask;
    public static String feedAction = "like";

    @BindView(R.id.homeAdLayout)
    FrameLayout homeAdLayout;
    @BindView(R.id.tabLayout)
    SlidingTabLayout homeTab;
    @BindView(R.id.homeViewPager)
    ChildViewPager homeViewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.userIconLayout)
    LinearLayout userIconLayout;
    @BindView(R.id.nav_gold)
    ImageView ivNavGold;
    @BindView(R.id.tv_coin_count)
    NumberAnimTextView tvCoinCount;
    @BindView(R.id.coin_wrapper)
    LinearLayout llCoinWrapper;
    @BindView(R.id.tv_added_coin)
    TextView tvAddedCoin;
    @BindView(R.id.alertTitle)
    TextView alertTitle;
    @BindView(R.id.alertBtn)
    ImageView alertBtn;
    @BindView(R.id.alertContent)
    TextView alertContent;
    @BindView(R.id.help)
    FrameLayout help;
    @BindView(R.id.accountAdd)
    ImageView accountAdd;
    @BindView(R.id.coin_animation)
    LottieAnimationView coinAnimationView;

    /**
     * Replaced on each showLoginTip call, so it holds only the most recent tip popup.
     */
    PopupWindow loginTipPopup;
    /**
     * When true, onBackPressed posts "mainBackPress" on EventBus and reports the press as handled.
     */
    boolean interceptBackPress;
    /**
     * Holds one page per tag, in the same order as tags; TabPagerAdapter reads both lists by
     * position, so they must keep the same length.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    private List<String> tags = new ArrayList<>();


    /**
     * Tab labels used by initViews; it holds only the first entry of the local_tag_list array.
     */
    private String[] localTags = null;
    private InstagramApp instagramApp;
    private FacebookApp facebookApp;
    private InstagramSession instagramSession;
    private AppSettingViewModel appSettingViewModel;

    // true until the first app settings have been applied
    private boolean initialized = true;


    /**
     * 计算某个channel的用户icon个数
     */
    private int countChannelIcons(String channel) {
        int count = 0;
        // Every child of userIconLayout is cast to UserIcon, so the bar must hold nothing else or
        // the cast throws.
        int childCount = userIconLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (channel.equals(userIcon.getChannel())) {
                count++;
            }
        }
        return count;
    }

    /**
     * 先判断这个icon是否已经创建
     */
    private boolean hasInsIcon(String insId) {
        // Matches on the Instagram account id, so buildUserIcons adds no second icon for an id
        // already in the bar.
        int childCount = userIconLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (insId.equals(userIcon.getInsId())) {
                return true;
            }
        }
        return false;
    }

    private void removeChannelIcons(String channel) {
        int childCount = userIconLayout.getChildCount();
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = childCount - 1; i >= 0; i--) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (null != userIcon) {
                if (channel.equals(userIcon.getChannel())) {
                    userIconLayout.removeViewAt(i);
                }
            }
        }
    }

    /**
     * Matches by icon URL. The matching icon is highlighted and all others are unhighlighted, and
     * the match becomes the session's current Instagram user by id. If it has a username, the
     * session name is set and the cookie is synced.
     */
    private void selectCurrentUser(String icon) {
        for (int i = 0; i < userIconLayout.getChildCount(); i++) {
            UserIcon currentUser = (UserIcon) userIconLayout.getChildAt(i);
            if (icon.equals(currentUser.getUserIconUrl())) {
                currentUser.setHighlighted(true);
                instagramSession.setCurrentInsUserInfoById(currentUser.getInsId());

                if (!TextUtils.isEmpty(currentUser.getUsername())) {
                    instagramSession.setCurrentUserName(currentUser.getUsername());
                    instagramApp.syncCurrentCookie();
                }
            } else {
                currentUser.setHighlighted(false);
            }
        }
    }

    /**
     * 构造用户icon
     */
    private void buildUserIcons() {

        // A bar already holding three icons is left as it is; otherwise it is cleared and rebuilt
        // below from the current Facebook and Instagram state.
        if (userIconLayout.getChildCount() == 3) {
            return;
        }

        userIconLayout.removeAllViews();

        // Adds at most one Facebook icon, and only when a Facebook icon URL is known.
        if (!TextUtils.isEmpty(facebookApp.getUserIcon()) && countChannelIcons("facebook") == 0) {
            UserIcon fbUser = new UserIcon(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));

            layoutParams.setMargins(DisplayUtils.dpToPx(10.0F), 0, 0, 0);

            fbUser.setLayoutParams(layoutParams);
            fbUser.loadIcon(facebookApp.getUserIcon(), "facebook");
            // Stores the chosen icon URL, announces it with channel code 2 and highlights it here.
            fbUser.setOnClickListener(v -> {
                LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", facebookApp.getUserIcon());

                EventBus.getDefault().post(new CurrentUserEvent(facebookApp.getUserIcon(), 2));
                selectCurrentUser(facebookApp.getUserIcon());
            });
            userIconLayout.addView(fbUser);
        }

        // The bar was just cleared, so the channel count is zero here; every stored Instagram
        // account whose id is not yet in the bar gets an icon.
        if (instagramApp.hasAccessToken() && countChannelIcons("instagram") < 2) {
            List<InsUserInfo> allInsUsers = instagramApp.getAllInsUserInfo();

            for (int i = 0; i < allInsUsers.size(); i++) {
                boolean has = hasInsIcon(allInsUsers.get(i).getId());//check this account is added to user icon bar.
                if (!has) {
                    InsUserInfo insUserInfo = allInsUsers.get(i);
                    UserIcon insUser = new UserIcon(getContext(), allInsUsers.get(i).getId());
                    insUser.setUsername(insUserInfo.getUserName());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));

                    layoutParams.setMargins(DisplayUtils.dpToPx(10.0F), 0, 0, 0);

                    insUser.setLayoutParams(layoutParams);
                    insUser.loadIcon(allInsUsers.get(i).getUserIcon(), "instagram");
                    // Unlike the Facebook icon, this click does not call selectCurrentUser itself;
                    // the highlight comes from setAccount when it receives the posted
                    // CurrentUserEvent with channel code 1.
                    insUser.setOnClickListener(v -> {
                        LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", insUser.getUserIconUrl());
                        EventBus.getDefault().post(new CurrentUserEvent(insUserInfo.getUserIcon(), 1));
                        if (!TextUtils.isEmpty(insUser.getUsername())) {
                            instagramSession.setCurrentUserName(insUser.getUsername());
                            instagramApp.syncCurrentCookie();
                        }
                    });
                    userIconLayout.addView(insUser);
                }
            }

        }

        // Three icons fill the bar. For example, one Facebook and two Instagram icons hide the
        // add-account button, while one of each shows it.
        if (userIconLayout.getChildCount() == 3) {
            accountAdd.setVisibility(View.GONE);
        } else {
            accountAdd.setVisibility(View.VISIBLE);
        }

        // Restores the stored choice so that the highlight survives the rebuild.
        if (!TextUtils.isEmpty((String) LoginStateStore.getValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL",
                ""))) {
            selectCurrentUser((String) LoginStateStore.getValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", ""));//更新用户的icon bar.
        }
    }

    private void refreshUserIcons() {
        buildUserIcons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreateView and onStart; the guard skips unregistering
        // when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so that logins made on other screens appear in the bar.
        refreshUserIcons();
        if (feedPending) {

            // Takes the Instagram branch when the task's source is a suffix of "instagram", such
            // as "instagram" itself, and passes the current Instagram id; any other source passes
            // an empty id.
            if ("instagram".endsWith(pendingFeedTask.getSource())) {
                Repository.getInstacne().callFeedBack(new InsFeedActionObserver(this),
                        pendingFeedTask.get_id(), pendingFeedTask.getSource(), feedAction, false,
                        instagramApp.getCurrentInsId());
            } else {
                Repository.getInstacne().callFeedBack(new FeedActionNotifyObserver(this),
                        pendingFeedTask.get_id(), pendingFeedTask.getSource(), feedAction, false, "");

            }
            // Cleared once the call is issued, so the same task is not reported again on the next
            // resume.
            feedPending = false;

        }
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onCreateView may already have registered; EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_home_fg, container, false);
        // Must run before any bound view is used, including llCoinWrapper below and every view
        // that initViews touches.
        ButterKnife.bind(this, root);
        instagramSession = new InstagramSession(getContext());
        facebookApp = new FacebookApp(getActivity());
        instagramApp = new InstagramApp(getActivity(), getString(R.string.ins_client_id),
                getString(R.string.ins_client_secret),
                getString(R.string.ins_callback_url));

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Scoped to the activity, so each fragment of that activity that asks for it gets the same
        // instance.
        appSettingViewModel = ViewModelProviders.of(getActivity()).get(AppSettingViewModel.class);
        // The initialized flag lets only the first non-null settings build the pages, and later
        // LiveData updates are ignored here. initViews can still run directly from an AppSettings
        // event on EventBus.
        appSettingViewModel.getAppSettings().observe(this, settings -> {
            if (null != settings && initialized) {
                initialized = false;
                initViews(settings);
            }
        });
        llCoinWrapper.setOnClickListener(new CoinsAddClickListener(this));
        return root;
    }

    @Override
    public void onTabSelect(int position) {
        // The null check covers a tab callback that arrives when no pager is bound.
        if (null != homeViewPager) {
            homeViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Subscribe
    public void feedClick(String message) {

    }

    @Subscribe
    public void buyViewSuccess(BuyViewSuccessEvent event) {
        // With no pages there is nothing to select.
        if (pageFragments.size() <= 0) {
            return;
        }
        int index = 0;
        // Picks the last page whose "tag" argument equals the event's tag. If nothing matches, or
        // the tag is empty, the first page is shown. Every page must have been created with
        // arguments.
        for (int i = 0; i < pageFragments.size(); i++) {
            if (event != null && !TextUtils.isEmpty(event.getTag()) &&
                    event.getTag().equals(pageFragments.get(i).getArguments().get("tag"))) {
                index = i;
            }
        }

        homeViewPager.setCurrentItem(index);
    }

    @Subscribe
    public void coinChanged(CoinChangeEvent event) {
        if ("coinChanged".equals(event.getEvent())) {
            int startValue;
            // The counter text is the start value, so it must hold a plain integer, and empty text
            // counts as 0.
            startValue = !TextUtils.isEmpty(tvCoinCount.getText().toString())
                    ? Integer.valueOf(tvCoinCount.getText().toString()) : 0;
            // Example: text "120" and settings with 150 coins give addedCoin 30, which plays the
            // animation, shows "+30" and hands 150 to CoinCountAnimatorListener. With 100 coins,
            // addedCoin is -20 and the text becomes "100" at once. Without settings, the end value
            // equals the start value.
            int endValue = event.getAppSettings() != null ? event.getAppSettings().user.coins : startValue;

            int addedCoin = endValue - startValue;
            if (addedCoin > 0) {
                coinAnimationView.loop(false);
                coinAnimationView.playAnimation();
                coinAnimationView.addAnimatorListener(new CoinCountAnimatorListener(this, endValue));
                tvAddedCoin.setText("+" + addedCoin);
                CoinAnimationHelper.playCoinAnimation(getContext(), tvAddedCoin);
            } else {
                tvCoinCount.setText(endValue + "");
            }
        }
    }

    /**
     * Runs on the main thread because the branches below change views; the other subscribers use
     * EventBus's default posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String state) {

        if ("guideLoginSmallAccount".equals(state)) {
            showLoginTip();
        }

        if ("tagsChanged".equals(state)) {
            // Unlike initViews, which keeps only the first server tag, this builds one page per
            // stored tag and labels the tabs with the tag strings themselves.
            tags = LoginStateStore.getList(CommonApplication.getInstance(), "tags");
            pageFragments.clear();
            for (int i = 0; i < tags.size(); i++) {
                Fragment fragment = new HomeRecycleViewFragment();
                Bundle args = new Bundle();
                args.putString("tag", tags.get(i));
                fragment.setArguments(args);
                pageFragments.add(fragment);
            }

            homeViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
            // Keeps every page alive; with a single page this passes 0, which ViewPager raises to
            // its minimum of 1.
            homeViewPager.setOffscreenPageLimit(pageFragments.size() - 1);
            homeTab.setOnTabSelectListener(this);
            homeTab.setViewPager(homeViewPager, tags.toArray(new String[tags.size()]));
        }
        if ("insLoginSuccess".equals(state) || "insUpdateLoginState".equals(state)) {
            refreshUserIcons();
        }
        if ("fbLoginSuccess".equals(state)) {
            refreshUserIcons();
        }
        if ("insLogOut".equals(state)) {
            // After a logout the bar can no longer be full, so the add-account button is shown and
            // only that channel's icons are removed.
            accountAdd.setVisibility(View.VISIBLE);
            removeChannelIcons("instagram");
        }
        if ("fbLogOut".equals(state)) {
            accountAdd.setVisibility(View.VISIBLE);
            removeChannelIcons("facebook");
        }
        if ("freeViewsSuccess".equals(state)) {
            homeAdLayout.setVisibility(View.GONE);
        }
    }

    public boolean onBackPressed() {
        // Returns whether the press was consumed, so the caller falls back to default handling
        // when it is false.
        if (interceptBackPress) EventBus.getDefault().post("mainBackPress");
        return interceptBackPress;
    }

    @Subscribe
    public void handlePageChange(PageChangeEventEntity event) {
        // The same child index drives both the tab strip and the pager, keeping them in step.
        if (null != event) {
            homeTab.setCurrentTab(event.getChildChangeTo());
            homeViewPager.setCurrentItem(event.getChildChangeTo());
        }
    }

    @Subscribe
    public void setAccount(CurrentUserEvent event) {
        // An empty icon URL is ignored; otherwise selectCurrentUser would unhighlight every icon.
        if (null != event && !TextUtils.isEmpty(event.getUserIcon())) {
            selectCurrentUser(event.getUserIcon());
        }

    }

    @OnClick(R.id.help)
    public void helpPop() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_help_view, null);

        // The last argument makes the popup focusable, and together with setOutsideTouchable a
        // touch outside it dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A tap on the popup's own background closes it; the two rows below get their own
        // listeners.
        popupView.setOnClickListener(v -> popupWindow.dismiss());

        popupView.findViewById(R.id.helpLayout).setOnClickListener(new HelpCenterClickListener(this, popupWindow));

        popupView.findViewById(R.id.whatsapp).setOnClickListener(new InviteShareClickListener(this, popupWindow));

        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(help);
    }

    @Subscribe
    public void initViews(AppSettings appSettings) {
        if (null != appSettings) {

            // Requires non-null user and tags. subList(0, 1) throws on an empty tag list, so the
            // server must send at least one tag.
            tvCoinCount.setText(String.valueOf(appSettings.user.coins));
            // Only the first server tag gets a page, so pageFragments ends up with exactly one
            // entry.
            tags = appSettings.tags.subList(0, 1);
            localTags = new String[]{getResources().getStringArray(R.array.local_tag_list)[0]};
            pageFragments.clear();

            // With the single tag kept above, this branch always spreads the tabs evenly.
            if (tags.size() <= 3) {
                homeTab.setTabSpaceEqual(true);
            } else {
                homeTab.setTabSpaceEqual(false);
            }

            for (int i = 0; i < tags.size(); i++) {
                Fragment fragment = new HomeRecycleViewFragment();
                Bundle args = new Bundle();
                args.putString("tag", tags.get(i));
                fragment.setArguments(args);
                pageFragments.add(fragment);
            }


            homeViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
            homeViewPager.setOffscreenPageLimit(pageFragments.size() - 1);
            homeTab.setOnTabSelectListener(this);
            // The tabs show the local label array, not the server tag; getPageTitle still returns
            // the server tag.
            homeTab.setViewPager(homeViewPager, localTags);


            if (appSettings.user.is_new) {
                // New users see the banner. GONE, for existing users, removes
                // it from the layout.
                homeAdLayout.setVisibility(View.VISIBLE);
                alertTitle.setText(Html.fromHtml(getResources().getString(R.string.homeNewerAd)));
            } else {
                homeAdLayout.setVisibility(View.GONE);
            }
        }
    }

    public void showLoginTip() {
        loginTipPopup = new PopupWindow(getContext());

        View clickListener = LayoutInflater.from(getContext()).inflate(R.layout.pop_login_tip, null);

        clickListener.findViewById(R.id.tv_close).setOnClickListener(new PopupDismissClickListener(this));

        loginTipPopup.setBackgroundDrawable(new BitmapDrawable());

        // The width is one third of the display width, and the height fits the content.
        loginTipPopup.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3);
        loginTipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        loginTipPopup.setOutsideTouchable(true);
        loginTipPopup.setFocusable(true);
        loginTipPopup.setContentView(clickListener);

        // Placed from the window's top-left corner, 30dp across and the button's height plus 40dp
        // down. If the add-account button is hidden, the popup is built but never shown.
        if (accountAdd.getVisibility() == View.VISIBLE) {
            loginTipPopup.showAtLocation(accountAdd, Gravity.NO_GRAVITY,
                    DisplayUtils.dpToPx(30.0F), accountAdd.getHeight() + DisplayUtils.dpToPx(40.0F));
        }
    }

    @OnClick(R.id.accountAdd)
    public void toLogin() {
        Intent intent = new Intent(getContext(), LaunchActivity.class);
        // Scene transition animations need Lollipop, so older devices get a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        } else {
            startActivity(new Intent(getContext(), LaunchActivity.class));
        }
    }

    @OnClick(R.id.add_tag)
    public void toTagChoose() {
        Intent tagIntent = new Intent(getContext(), TagActivity.class);
        // Passes the current tag list to the tag chooser as the "titles" extra.
        tagIntent.putExtra("titles", tags.toArray(new String[tags.size()]));
        startActivity(tagIntent);
    }

    @OnClick(R.id.alertBtn)
    public void alertClick() {
        // A one-line title means the banner is collapsed. The first tap expands it to three lines
        // with a close icon, and a later tap hides the banner.
        if (alertTitle.getLineCount() == 1) {
            homeAdLayout.setVisibility(View.VISIBLE);
            alertBtn.setImageDrawable(getResources().getDrawable(R.mipmap.home_close));
            alertTitle.setMaxLines(3);
        } else {
            homeAdLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.alertTitle)
    public void newerViewClick() {
        // Uses maxLines as the banner state: at 1 the title expands; at 3 it posts a "newerTask"
        // page change and shows a tip that depends on whether an Instagram token exists.
        switch (alertTitle.getMaxLines()) {
            case 1:
                alertBtn.setImageDrawable(getResources().getDrawable(R.mipmap.home_close));
                alertTitle.setMaxLines(3);
                break;
            case 3:
                EventBus.getDefault().post(new PageChangeEventEntity(0, 0, "newerTask"));
                ToastUtil.show(instagramApp.hasAccessToken()
                        ? getResources().getString(R.string.choosePostTip) : getResources().getString(R.string.loginTip));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.help_batton)
    public void toFAQ() {
        startActivity(new Intent(getActivity(), FaqActivity.class));
        // Records a click event under the "wenhao" analytics id.
        MobclickAgent.onEvent(getActivity(), "wenhao", "\u6309\u94ae\u70b9\u51fb");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(null!=homeTab){
            // Keeps the tab strip on the page the pager reports; the null check covers a call with
            // no bound tab strip.
            homeTab.setCurrentTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fragments built in advance in pageFragments, so rebuilding pages means refilling
     * that list and setting a new adapter.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prepared fragment rather than creating one, so its "tag" argument is
            // already set.
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads from tags, so tags must have at least as many entries as pageFragments.
            return tags.get(position);
        }
    }

}
