/*
 * Shows the free-coins task list, a banner that opens the leaderboard, and a daily check-in popup,
 * and reports finished tasks through CheckInViewModel. initViews() sizes the banner, takes view
 * models scoped to the activity, and builds the adapter's tasks from the first non-null app
 * settings. It then keeps the adapter's checked days in step with check-in progress. Actions that
 * leave the app first set pendingAction (openRatePage() sets "rate_task"), and onResume() reports
 * the matching task when the user returns, then resets pendingAction to an empty string. EventBus
 * strings, registered from onStart() until onDestroy(), reload settings or open the check-in
 * popup. Listener classes in this package reach the private methods through bindNativeAdFor() and
 * startTaskFor().
 */
package com.privoto.pro.main.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.MyApplication;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.util.AdPlacementIds;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.CheckinReward;
import com.privoto.pro.data.bean.reponse.CustomAdTask;
import com.privoto.pro.data.bean.reponse.DailyCheckTask;
import com.privoto.pro.data.bean.reponse.ShareTask;
import com.privoto.pro.data.bean.reponse.TurnTableTask;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.entity.CheckInEntity;
import com.privoto.pro.entity.CoinChangeEvent;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.entity.Task;
import com.privoto.pro.main.WebActivity;
import com.privoto.pro.main.store.checkin.CheckInViewModel;
import com.privoto.pro.main.store.adapter.CheckInAdapter;
import com.privoto.pro.main.store.adapter.PageFreeAdapter;
import com.infflowshgx.nazablue.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Task list for the free-coins page. Tasks come from app settings, and several tasks wait in
 * pendingAction until onResume() runs.
 */
public class PageFreeFragment extends BaseFragment {
    /**
     * Share channel compared in onResume() to pick the analytics event for a finished share; any
     * other value, including the empty default, logs no channel event.
     */
    String shareChannel = "";
    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.bannerLayout)
    RelativeLayout bannerLayout;
    @BindView(R.id.bannerStr2)
    TextView bannerStr2;
    @BindView(R.id.label)
    TextView label;
    /**
     * Mirrors the last value given to setUserVisibleHint().
     */
    private boolean userVisible;
    CheckInViewModel taskViewModel;
    PageFreeAdapter pageAdapter;
    AppSettingViewModel appSettingViewModel;
    List<Task> taskList;
    /**
     * Task kind awaiting a report when the user returns: "rate_task", "custom_ad_task" or
     * "share_task" are handled in onResume(). null at start and "" after handling both match none
     * of them, so nothing is reported twice.
     */
    String pendingAction = null;
    /**
     * Task that onResume() reports for "custom_ad_task" (its id) and "share_task" (its source); it
     * must be non-null whenever pendingAction is one of those two, or onResume() throws.
     */
    Task pendingTask = null;
    /**
     * Guards the settings observer so the task list is built once per view; initViews() sets it
     * back to true for each new view.
     */
    boolean firstLoad = true;
    /**
     * Ad shown in the latest check-in popup: either the app-wide preloaded one or one loaded here.
     */
    NativeAd nativeAd;

    /**
     * Binds an already loaded ad into popupView. It returns without binding when getActivity() is null, or
     * when the ad or its container is null. getActivity() is also passed to AdOptionsView below.
     */
    private void bindNativeAd(final NativeAd ad, final NativeAdLayout nativeAdLayout, View popupView) {
        if (getActivity() == null) {
            return;
        }
        if (ad == null || nativeAdLayout == null) {
            return;
        }
        // Ad-choices container is emptied before the options view is added, so binding again does
        // not stack several options views.
        LinearLayout adChoicesContainer = popupView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = popupView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = popupView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = popupView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = popupView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = popupView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = popupView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = popupView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the card keeps its
        // size whether or not the ad has a call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Besides each text, icon and media view, the whole popupView and the container are
        // registered as clickable, so a tap anywhere on the ad card counts as an ad click.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(popupView);
        clickableViews.add(nativeAdLayout);
        FrameLayout.LayoutParams params = null;
        // Both branches set the same match-parent width, wrap-content height and 5dp side and
        // bottom margins; only image creatives also get a FreeMediaAspectListener on the media
        // view's global layout.
        if (ad.getAdCreativeType() == NativeAd.AdCreativeType.IMAGE) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
            ViewTreeObserver viewTreeObserver = nativeAdMedia.getViewTreeObserver();
            FreeMediaAspectListener globalListener = new FreeMediaAspectListener(this, nativeAdMedia);
            viewTreeObserver.addOnGlobalLayoutListener(globalListener);
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        }
        popupView.setLayoutParams(params);
        // Detaches the ad from any view it was registered with earlier, such as the shared ad from
        // MyApplication bound in a previous popup, before registering it with this popupView.
        ad.unregisterView();
        if (ad != null) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            ad.registerViewForInteraction(popupView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    /**
     * Reports a share task the user came back from. Without an access token the user is sent to
     * LaunchActivity, and nothing is reported.
     */
    private void startTask(final Task task) {
        if (!instagramApp.hasAccessToken()) {
            startActivity(new Intent(getContext(), LaunchActivity.class));
            return;
        }
        // The share is reported by the task's source; ShareResultObserver handles the server
        // reply.
        taskViewModel.share(
                new ShareResultObserver(this),
                task.source);
    }

    /**
     * Package-level entry point so separate listener classes can bind an ad through the private
     * bindNativeAd().
     */
    static void bindNativeAdFor(PageFreeFragment fragment, NativeAd ad, NativeAdLayout nativeAdLayout, View popupView) {
        fragment.bindNativeAd(ad, nativeAdLayout, popupView);
    }

    /**
     * Package-level entry point so separate listener classes can report a share through the
     * private startTask().
     */
    static void startTaskFor(PageFreeFragment fragment, Task task) {
        fragment.startTask(task);
    }

    @OnClick(R.id.bannerLayout)
    public void bannerClick() {
        // Logs the leaderboard click before opening LeaderBoardActivity.
        MobclickAgent.onEvent(getContext(), "coin_tab_leaderboard_click");
        openActivity(LeaderBoardActivity.class);
    }

    private void postEvent(String source) {
        // Posts the page change event (1, 0) first and then the source string, so subscribers see
        // the page switch before the follow or like request. This fragment's own event(String)
        // also receives the string but ignores these values.
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
        EventBus.getDefault().post(source);
    }

    /**
     * Scans every installed package for an exact name match; for example "com.example.app" matches
     * only a package with that same name, and a null list gives false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);

        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                PackageInfo packageInfos = packageInfo.get(i);
                if (packageInfos.packageName.equals(packagename))
                    return true;
            }
        }
        return false;
    }

    private void dismissPopups() {

    }


    /**
     * Full-screen, focusable popup whose copy button copies the saved invite text; a tap anywhere
     * else on the popup dismisses it.
     */
    final void showShareFailPopup() {
        // 自定义布局
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share_fail, null);
        // PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setClippingEnabled(false);
        // An empty BitmapDrawable background lets the popup take outside touches and draw without
        // a visible frame.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体背景透明
        popupView.findViewById(R.id.copy_code).setOnClickListener(arg0 -> {
            MobclickAgent.onEvent(getActivity(), "account_tab_copycode_button_click");
            popupWindow.dismiss();
            // Reads the invite text saved under SP_INVITE_TIP, or an empty string if none is
            // saved, and puts it on the clipboard as plain text.
            String invite_tip = LoginStateStore.getString2(getActivity(), "SP_INVITE_TIP", "");
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("inviteTip", invite_tip);
            cmb.setPrimaryClip(mClipData);
            ToastUtil.show(getString(R.string.copied));
        });
        popupView.setOnClickListener(arg0 -> {
            // 点击后PopupWindow消失
            popupWindow.dismiss();
        });
        if (!popupWindow.isShowing()) {
            MobclickAgent.onEvent(getActivity(), "account_tab_shareto_popup_show");
            // Anchored on the task list only to get a window to attach to; Gravity.CENTER with
            // zero offsets centres it on screen.
            popupWindow.showAtLocation(storeRecyclerView, Gravity.CENTER, 0, 0);
        }

    }

    private void loadAppSettings() {
        // Asks Repository for fresh settings; the reply goes to AppSettingsObserver.
        Repository.getInstacne().getAppSetting(new AppSettingsObserver(this));
    }

    @Override
    public void onDestroy() {
        // Registration made in onStart() lasts until here, so events posted while the fragment is
        // stopped but not destroyed are still delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PageFree");
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("rate_task".equals(pendingAction)) {
            // Cleared before the check so the rate report is tried at most once per visit to the
            // rate page. If WebActivity has not loaded comments, the early return also skips the
            // page analytics calls below for this resume.
            pendingAction = "";
            if (!WebActivity.commentsLoaded) {
                return;
            }
            taskViewModel.rateUs(new RateTaskObserver(this));
        } else if ("custom_ad_task".equals(pendingAction)) {
            // Reports the custom ad task by its id, then clears pendingAction so a later resume
            // does not report it again.
            taskViewModel.customAd(new CustomAdTaskObserver(this), pendingTask.id, getContext());
            pendingAction = "";
        } else if ("share_task".equals(pendingAction)) {
            // Only facebook and whatsapp log a channel event. Any other channel is still reported;
            // ShareResultObserver shows the success dialog or the server's refusal.
            if ("facebook".equals(shareChannel)) {
                MobclickAgent.onEvent(getContext(), "coin_tab_facebook_invite_share_success");
            } else if ("whatsapp".equals(shareChannel)) {
                MobclickAgent.onEvent(getContext(), "coin_tab_whatsapp_invite_share_success");
            }
            // startTask() may instead open LaunchActivity when there is no access token;
            // pendingAction is cleared either way, so the share is not reported on the next
            // resume.
            startTask(pendingTask);
            pendingAction = "";
        }
        // Page analytics run on every resume that reaches this point, whether or not a task was
        // reported.
        MobclickAgent.onEvent(getContext(), "Coin_PageFree");
        MobclickAgent.onPageStart("PageFree");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_store_page_free_fg, container, false);
        // Views must be bound before initViews(), which reads bannerLayout, bannerStr2 and
        // storeRecyclerView.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Subscribe
    public void event(String source) {
        if (!TextUtils.isEmpty(source) && "StoreTabSelected".endsWith(source)) {
            boolean hasInit = userVisible;
        }

        // A profile change reloads app settings from the repository.
        if (!TextUtils.isEmpty(source) && "EVENT_PROFILE_CHANGE".equals(source)) {
            loadAppSettings();
        }
        // A tapped push (MainActivity shows the Store tab on the same event).
        if ("checkin".equals(source)) {
            showCheckInPopup();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Builds the daily check-in popup: an ad at the top, a 5-column grid of reward days and a
     * check-in button. It does nothing when getContext() is null.
     */
    public void showCheckInPopup() {
        if (getContext() == null) {
            return;
        }
        // Builds a new popup each time; the ad view is a fixed 180dp tall with 5dp side and bottom
        // margins inside the popup's ad container.
        dismissPopups();
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_check_in, null);
        NativeAdLayout nativeAdLayout = popupView.findViewById(R.id.native_ad_container);
        View adview = LayoutInflater.from(getContext()).inflate(R.layout.common_ad_layout_new, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(180.0F));
        params.setMargins(DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        adview.setLayoutParams(params);
        nativeAdLayout.addView(adview);

        // Reuses the ad preloaded by MyApplication when there is one and binds it at once.
        // Otherwise it loads a new ad for the check-in placement, whose FreeAdListener is given
        // the same container and ad view.
        nativeAd = MyApplication.getRewardNativeAd();
        if (nativeAd == null) {
            nativeAd = new NativeAd(getContext(), AdPlacementIds.checkInPlacementId);
            nativeAd.setAdListener(new FreeAdListener(this, nativeAdLayout, adview));
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        } else {
            bindNativeAd(nativeAd, nativeAdLayout, adview);
        }
        Button checkInButton = popupView.findViewById(R.id.checkInButton);

        CheckInAdapter checkInAdapter = new CheckInAdapter(getContext());
        // One list, filled by the progress observer and passed to the adapter each time settings
        // or progress change.
        List<CheckInEntity> entities = new ArrayList<>();
        appSettingViewModel.getAppSettings().observe(this, appSettings -> {
            taskViewModel.loadCheckInProgress().observe(this,
                    checkInProgress -> {
                        // Cleared before the null checks, so missing settings or progress leave an
                        // empty list rather than stale days.
                        entities.clear();
                        if (appSettings == null) {
                            return;
                        }

                        List<CheckinReward> slot = appSettings.checkin_rewards;
                        if (checkInProgress == null) {
                            return;
                        }

                        for (int i = 0; i < slot.size(); i++) {
                            // A day counts as checked when its index is below the completed days;
                            // for example days = 3 marks slots 0, 1 and 2 and leaves the rest
                            // unchecked.
                            boolean isChecked = checkInProgress != null ? i < checkInProgress.days : false;
                            entities.add(new CheckInEntity(String.valueOf(slot.get(i).checkin_days),
                                    String.valueOf(slot.get(i).reward), isChecked));
                        }
                        checkInAdapter.setEntities(entities);

                        // A countdown of "0" leaves the button as inflated. Any other value makes
                        // it unclickable and grey and shows the countdown followed by " Left".
                        if (!"0".equals(checkInProgress.getCountdownTime())) {
                            checkInButton.setClickable(false);
                            checkInButton.setBackgroundResource(R.drawable.grey_round_bg);
                            checkInButton.setText(checkInProgress.getCountdownTime() + " Left");
                        }
                    });
            checkInAdapter.setEntities(entities);
        });

        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        RecyclerView dayRecyclerView = popupView.findViewById(R.id.dayRecyclerView);
        dayRecyclerView.setAdapter(checkInAdapter);
        // Five reward days per row, filled vertically.
        dayRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        popupView.findViewById(R.id.checkInButton).setOnClickListener(new CheckInClickListener(this, popupWindow));
        popupView.findViewById(R.id.close).setOnClickListener(new PopupDismissClickListener(this, popupWindow));

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(label, Gravity.CENTER, 0, 0);
        }

        // After the grid is laid out, FreeLayoutSizeListener is given the popup, the grid and the
        // check-in button.
        dayRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new FreeLayoutSizeListener(this, popupView, dayRecyclerView, checkInButton));

    }

    public void onFollowClick() {
        // Follow and like clicks only post events; postEvent() switches the page and forwards the
        // request string.
        postEvent("followClick");
    }

    public void onLikeClick() {
        postEvent("likeClick");
    }

    /**
     * Opens the app's store page for a review; onResume reports it once the comments were loaded.
     */
    public void openRatePage() {
        // Set before starting WebActivity so that onResume() on return knows to report the rate
        // task.
        pendingAction = "rate_task";
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", "https://popular-up.en.uptodown.com/android");
        intent.putExtra("type", "rate_task");
        startActivity(intent);
    }

    public void openLottery() {
        Intent intent = new Intent(getActivity(), LotteryActivity.class);
        startActivity(intent);
    }

    public void initViews() {
        boolean isGooglePlayChannel = MyApplication.isGooglePlayChannel;
        // Banner is full screen width with a 36:13 aspect; for example a width of 1080 pixels
        // gives 1080 * 13 / 36 = 390 pixels of height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
        layoutParams.width = DisplayUtils.getWidthPixels(getActivity());
        layoutParams.height = layoutParams.width * 13 / 36;
        bannerLayout.setLayoutParams(layoutParams);
        bannerStr2.setText(getResources().getString(R.string.win_free_cash));

        // Scoped to the activity, so other fragments of the same activity share these view models
        // and their data.
        taskViewModel = ViewModelProviders.of(getActivity()).get(CheckInViewModel.class);
        appSettingViewModel = ViewModelProviders.of(getActivity()).get(AppSettingViewModel.class);
        pageAdapter = new PageFreeAdapter();
        firstLoad = true;
        pageAdapter.setOnTaskClickListener(new TaskClickListener(this));
        storeRecyclerView.setAdapter(pageAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        storeRecyclerView.addItemDecoration(dividerItemDecoration);
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        storeRecyclerView.setHasFixedSize(true);

        appSettingViewModel.getAppSettings().observe(this, appSettings -> {
            // The task list is built only from the first non-null settings: daily check,
            // turntable, slot machine, like (500), follow (500), each share task and each custom
            // ad task in settings order, then the rate task.
            if (appSettings != null && firstLoad) {
                taskList = new ArrayList<>();
                // Every settings emission posts a coin change event. In the else branch below this
                // includes null settings and any emission after the list was built.
                EventBus.getDefault().post(new CoinChangeEvent("coinChanged", appSettings));
                DailyCheckTask dailyCheckTask = appSettings.daily_check_task;
                // daily_check_task, turntable_task, share_task, custom_ad_tasks and rate_task are
                // read without null checks, so settings missing any of them throw here.
                taskList.add(new Task("daily_check_task", dailyCheckTask.title, dailyCheckTask.reward));
                TurnTableTask turnTableTask = appSettings.turntable_task;
                taskList.add(new Task("turntable_task", getString(R.string.turnTable), turnTableTask.reward));
                // Slot machine is listed with a reward of 0; like and follow below use a fixed
                // 500.
                taskList.add(new Task("tiger_machine", getString(R.string.tiger_machine), 0));
                taskList.add(new Task("like_task", getString(R.string.like), 500));
                taskList.add(new Task("follow_task", getString(R.string.follow), 500));
                for (int i = 0; i < appSettings.share_task.size(); i++) {
                    ShareTask shareTask = appSettings.share_task.get(i);
                    taskList.add(new Task("share_task", shareTask.title, shareTask.reward, shareTask.source, shareTask.message
                            , shareTask.url, shareTask.subtitle));
                }
                for (CustomAdTask adTask : appSettings.custom_ad_tasks) {
                    Task task = new Task("custom_ad_task", adTask.title, adTask.reward);
                    task.id = adTask.id;
                    task.cover = adTask.cover;
                    task.marketLink = adTask.marketLink;
                    task.webLink = adTask.webLink;
                    taskList.add(task);
                }
                taskList.add(new Task("rate_task", appSettings.rate_task.title, appSettings.rate_task.reward));

                pageAdapter.setTasks(taskList);
                firstLoad = false;
            } else {
                //当只更新金币数时
                EventBus.getDefault().post(new CoinChangeEvent("coinChanged", appSettings));
            }
        });

        //签到数修改
        taskViewModel.loadCheckInProgress().observe(this, checkInProgress -> {
            // Each progress update moves the list's checked-day count to checkInProgress.days;
            // null progress is ignored.
            if (checkInProgress != null && pageAdapter != null) {
                pageAdapter.showCheckedDays(checkInProgress.days);
            }
        });
    }
}
