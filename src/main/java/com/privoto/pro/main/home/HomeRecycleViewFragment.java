/*
 * Shows one tagged feed page as a pull-to-refresh list and drives the actions on its items. The
 * tag comes from the fragment arguments. It keys both the FeedViewModel load and the last-seen
 * task id stored in LoginStateStore, which loadMoreFeed() uses to fetch only further items. Share
 * clicks record the task in currentTask and open ShareActivity, while like and follow go through
 * the web dialog via startActionIfLogin(). String events from EventBus, received between onStart()
 * and onDestroy(), trigger the arrow guide, remove a shared task or refresh the list, and
 * BuyViewSuccessEvent inserts a posted item at the top.
 */
package com.privoto.pro.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.coin.CoinManager;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.entity.BuyViewSuccessEvent;
import com.privoto.pro.ins.InstagramApp;
import com.privoto.pro.ins.WebViewDialog;
import com.privoto.pro.main.home.adapter.HomeListAdapter;
import com.privoto.pro.main.home.viewmodel.FeedViewModel;
import com.privoto.pro.ui.base.BaseFragment;
import com.infflowshgx.nazablue.R;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecycleViewFragment extends BaseFragment {
    @BindView(R.id.homeRecyclerView)
    RecyclerView homeRecyclerView;

    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onCreateView() before initFeedList(), because the feed observer writes into it.
     */
    HomeListAdapter adapter;
    //當前正在分享的feed item
    FeedTask currentTask;
    InstagramApp instagramApp;
    WebViewDialog webViewDialog;
    /**
     * Set to "share" when a share starts; sendFeedBack() and the web dialog both send whatever
     * value it holds at the moment they run.
     */
    String action;
    // the post or profile the like/follow opens, and the account id the action is reported for
    String redirectUrl;
    /**
     * Set by startActionIfLogin() just before the web dialog opens.
     */
    String pk;
    private boolean userVisible;

    FeedViewModel listViewModel;
    private String adPlacementId;
    /**
     * Holds the over-limit popup most recently shown.
     */
    PopupWindow popupWindow;
    int scrollPosition;

    //用來顯示的箭頭提示
    View arrowView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.home_list_fg, container, false);
        // Must run before any use of homeRecyclerView, progressBarLayout or swipeRefreshLayout,
        // because this call fills them in.
        ButterKnife.bind(this, root);

        instagramApp = new InstagramApp(getActivity(),
                getString(R.string.ins_client_id),
                getString(R.string.ins_client_secret),
                getString(R.string.ins_callback_url));

        // Share callback: remembering the task lets shareEvent() remove it on "ShareSuccess" and
        // lets sendFeedBack() report its id and source.
        adapter = new HomeListAdapter(getActivity(), (task, position) ->{
                    currentTask = task;
                    Intent intent = new Intent(getActivity(), ShareActivity.class);
                    intent.putExtra("feedTask", task);
                    action = "share";
                    startActivity(intent);
                }, new LikeFollowListener(HomeRecycleViewFragment.this));
        resolveAdPlacement();
        homeRecyclerView.setAdapter(adapter);
        homeRecyclerView.setFocusableInTouchMode(false);
        homeRecyclerView.setFocusable(false);
        homeRecyclerView.setHasFixedSize(true);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // initFeedList() and resolveAdPlacement() read the "tag" argument, so the fragment must be
        // created with that argument.
        initFeedList();
        // The dialog is built last because it is only shown later, through startActionIfLogin().
        webViewDialog = new WebViewDialog(getContext(), new FeedDialogCompleteListener(HomeRecycleViewFragment.this));
        return root;
    }

    private void resolveAdPlacement() {
        // Tags other than the three listed leave adPlacementId unset.
        String tag = getArguments().getString("tag");
        switch (tag){
            case "Popular":
            case "Funny":
            case "Life":
                adPlacementId="YOUR_FB_PLACEMENT_ID";
                break;
        }

    }

    private void initFeedList() {
        // The spinner stays visible until the first value arrives from the view model, whatever
        // that value holds.
        progressBarLayout.setVisibility(View.VISIBLE);
        listViewModel = new FeedViewModel();
        // The observer is tied to this fragment's lifecycle, so it stops receiving updates once
        // the fragment is destroyed.
        listViewModel.loadFeedByTag(getArguments().getString("tag")).observe(this, tasks -> {
            if (tasks != null && tasks.size() > 0) {
                // Stores the id of the last task under the tag's key, and loadMoreFeed() falls
                // back to it when the adapter has no usable last task. A null or empty list leaves
                // both the adapter and the stored id unchanged, but the spinner is still hidden.
                LoginStateStore.putValue(getContext(), getArguments().getString("tag"), tasks.get(tasks.size() - 1).get_id());
                adapter.setTasks(tasks);
                notifyFeedChanged();
            }
            progressBarLayout.setVisibility(View.GONE);
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // SwipeRefreshLayout measures this distance in pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        // A pull fetches items after the last known task rather than reloading the page. If there
        // is no id to continue from, loadMoreFeed() stops the spinner itself.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            notifyFeedChanged();
            loadMoreFeed();
        });
        LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener(this);
        homeRecyclerView.addOnScrollListener(loadMoreScrollListener);
    }

    /**
     * Static bridge that lets other classes in this package call the private method.
     */
    static void sendFeedBack(HomeRecycleViewFragment fragment, String s) {
        fragment.sendFeedBack(s);
    }

    /**
     * Reports the current action for currentTask, so currentTask must already be set when this
     * runs.
     */
    private void sendFeedBack(String feedBack) {
        Repository.getInstacne().callFeedBack(new FeedBackObserver(this), currentTask.get_id(), currentTask.getSource(),
                action, currentTask.isSlient(), feedBack);
    }

    /**
     * Opens the post or profile of the current like/follow in the web dialog; closing the dialog
     * reports the action for pk. Without a signed-in account LaunchActivity opens instead.
     */
    void startActionIfLogin(String pk) {
        if (!loggedIn) {
            startActivity(new Intent(getContext(), LaunchActivity.class));
            return;
        }
        this.pk = pk;
        webViewDialog.setUpTypeAndUrl(action, redirectUrl);
        webViewDialog.show();
    }

    /**
     * Static bridge that lets other classes in this package call the private popup method.
     */
    static void showOverLimitPopup(HomeRecycleViewFragment fragment, String s) {
        fragment.showOverLimitPopup(s);
    }

    /**
     * 有限制提示
     */
    private void showOverLimitPopup(String tip) {
        // tip is split at "\n": the first line fills tv_over_limit and the second fills
        // tv_over_limit_sub, so tip must contain at least one newline.
        View popView = LayoutInflater.from(CommonApplication.getInstance()).inflate(R.layout.over_limit_pop, null);
        // likeClickGuide() and shareEvent() also subscribe to String, so this post reaches them
        // while the fragment is registered. If the page is visible, likeClickGuide() treats it
        // like any other non-empty guide message.
        EventBus.getDefault().post("main_overlimit");
        // The last argument makes the popup focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        // A background drawable is what lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView)popView.findViewById(R.id.tv_over_limit)).setText(tip.split("\n")[0]);
        ((TextView)popView.findViewById(R.id.tv_over_limit_sub)).setText(tip.split("\n")[1]);
        popView.findViewById(R.id.btn_ok).setOnClickListener(new TabSwitchClickListener(HomeRecycleViewFragment.this));
        // Dismissing the popup by any means undoes the dimming applied below.
        popupWindow.setOnDismissListener(this::undimWindow);

        dimWindow();

        if (!popupWindow.isShowing()) {
            // Anchoring to homeRecyclerView only supplies the window token; Gravity.CENTER places
            // the popup in the middle of the screen.
            popupWindow.showAtLocation(homeRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 用来播放点赞或者关注提示动画
     */
    private void animateArrowHint(View arrowView, View finalView) {
        Animation manualAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.img_translate);

        arrowView.startAnimation(manualAnimation);
        // The target view stays unclickable until AnimationEndRunnable re-enables it when the
        // timer completes.
        finalView.setClickable(false);

        // intervalRange(0, 4, 1, 1, SECONDS) emits 0, 1, 2 and 3 one second apart after a
        // one-second delay, so the hint lasts about four seconds. Each tick installs a fling
        // listener that hides the arrow, and completion ends the hint. observeOn makes both
        // callbacks run on the main thread, where view changes must happen.
        Flowable.intervalRange(0L, 4L, 1L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new FlingListenerSetter(this, arrowView))
            .doOnComplete(new AnimationEndRunnable(this, arrowView, finalView))
            .subscribe();

        manualAnimation.setAnimationListener(new ShowViewAnimationListener(this, arrowView, finalView));
    }

    /**
     * 更新任务后只显示下面没看过的feed
     */
    void loadMoreFeed() {
        String lastTaskId;
        // Example: if the adapter's last task has id "a1", "a1" is used. If the adapter is null,
        // empty or its last id is empty, the id saved under the tag by initFeedList() is read, and
        // it defaults to "".
        if (adapter == null || adapter.getLastTask() == null || TextUtils.isEmpty(adapter.getLastTask().get_id())) {
            lastTaskId = LoginStateStore.getString2(getContext(), getArguments().getString("tag"), "");
        } else {
            lastTaskId = adapter.getLastTask().get_id();
        }
        // With no id from either source, no request is made and only the spinner is stopped.
        if (!TextUtils.isEmpty(lastTaskId)) {
            Repository.getInstacne().getMoreFeedByTag(new RefreshObserver(this), getArguments().getString("tag"), lastTaskId);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    final void showBonusPopupIfNeeded() {
        // The flag is set only after the popup is shown, so it appears once until the stored flag
        // is cleared elsewhere.
        if (!CoinManager.getInstance().isHasShowLaterCoinPop()) {
            showLaterGiveCoinPopup();
            CoinManager.getInstance().setHasShowLaterCoinPop(true);
        }
    }

    final void runOnMainThread() {
        // Returns quietly when getActivity() gives null, so nothing is posted.
        if (getActivity() == null) {
            return;
        }
        // runOnUiThread runs the runnable at once when called on the UI thread, and otherwise
        // queues it there.
        getActivity().runOnUiThread(new FeedLoadRunnable(this));
    }


    /**
     * 显示稍后赠送金币的弹窗。
     */
    private void showLaterGiveCoinPopup() {
        Context ctx = getContext();
        View popContainer = LayoutInflater.from(ctx).inflate(R.layout.pop_later_give_coin, null);
        // The popup is full-screen and focusable, so a tap anywhere on the container or on
        // checkout dismisses it.
        PopupWindow pop = new PopupWindow(popContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        pop.setClippingEnabled(false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        popContainer.setOnClickListener(v -> pop.dismiss());
        popContainer.findViewById(R.id.checkout).setOnClickListener(v -> pop.dismiss());

        if (!pop.isShowing()) {
            pop.showAtLocation(progressBarLayout, Gravity.CENTER, 0, 0);
            // The show time and the analytics event are recorded only when the popup actually
            // opens.
            CoinManager.getInstance().setLastShowLaterCoinDate(System.currentTimeMillis());
            MobclickAgent.onEvent(getContext(), "bonuscoins_popup_show");
        }
    }

    private void notifyFeedChanged() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registering an already registered subscriber makes EventBus throw.
        // Registration lasts from onStart() to onDestroy(), so events also arrive while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the posting thread. Only events whose tag equals this page's tag are used; a new
     * FeedTask with the bought media, marked posted, is inserted at the top.
     */
    @Subscribe
    public void buyViewSuccess(BuyViewSuccessEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getTag()) && event.getTag().equals(getArguments().get("tag"))) {
            FeedTask feedTask = new FeedTask();
            feedTask.setMedia(event.getMedia());
            feedTask.setPosted(true);
            adapter.addTaskAtTop(feedTask);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeClickGuide(String msg) {
        // Guide messages are ignored unless this page was last marked visible through
        // setUserVisibleHint().
        if (!userVisible) {
            return;
        }
        //对应index如果是点赞或者关注的item显示箭头指引
        if (!TextUtils.isEmpty(msg) && homeRecyclerView != null && homeRecyclerView.getChildCount() > 0) {
            // The cast holds because onCreateView() sets a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) homeRecyclerView.getLayoutManager();
            int currentLikeFollowPosition = adapter.findFirstNonRecommendPosition();
            // A negative position means no like or follow item was found, so the list is not
            // scrolled.
            if (currentLikeFollowPosition >= 0) {
                layoutManager.scrollToPositionWithOffset(currentLikeFollowPosition, 0);
            }
            adapter.setEnabled(true);

            // Only "likeClick" and "followClick" show an arrow; any other non-empty message still
            // sets the adapter's enabled flag.
            homeRecyclerView.post(() -> {
                // The post defers this lookup until the scroll above has been laid out, so the
                // first visible item is the one scrolled to. That item's view supplies both the
                // arrow and the view it points at.
                if (msg.equals("likeClick")) {
                    arrowView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).findViewById(R.id.likeArrow);
                    animateArrowHint(arrowView, layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).findViewById(R.id.like));
                }

                if (msg.equals("followClick")) {
                    arrowView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).findViewById(R.id.followArrow);
                    animateArrowHint(arrowView, layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).findViewById(R.id.follow));
                }
            });
        }
    }

    //分享成功，移除当前的item
    @Subscribe
    public void shareEvent(String event) {
        // No thread mode is given, so this runs on the thread that posted. "ShareSuccess" removes
        // the task saved when the share began.
        if (!TextUtils.isEmpty(event) && "ShareSuccess".equals(event)) {
            adapter.removeTask(currentTask);
        }

        // "RefreshFeedList" shows the spinner and fetches items after the last known task.
        if (!TextUtils.isEmpty(event) && "RefreshFeedList".equals(event)) {
            swipeRefreshLayout.setRefreshing(true);
            loadMoreFeed();
        }
    }
}
