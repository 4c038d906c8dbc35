/*
 * Shows the most-popular leaderboard. After the layout is bound, onViewCreated records today's
 * open, sizes the banner to the screen width, sets up the list and pull-to-refresh, and starts the
 * first ranking load through the repository. The initial load and every pull refresh both go
 * through loadPopularRanking, and results come back through a PopularObserver that holds this
 * fragment. Tapping a listed user logs an analytics event and opens a WebViewDialog on that user's
 * Instagram link. The ranking, followers and likes controls get listener objects, which can reach
 * the private tip popup through showRankTipFor.
 */
package com.privoto.pro.main.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.util.TimeUtils;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.Popular;
import com.privoto.pro.ins.InstagramApp;
import com.privoto.pro.ins.WebViewDialog;
import com.privoto.pro.main.store.adapter.MostPopularAdapter;
import com.infflowshgx.nazablue.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Most Popular fragment page fragment.
 */
public class MostPopularFragment extends BaseFragment {

    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.bannerLayout)
    RelativeLayout bannerLayout;
    @BindView(R.id.mostRecyclerView)
    RecyclerView mostRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rankNum)
    TextView rankNum;
    @BindView(R.id.userIcon)
    SimpleDraweeView userIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.followNum)
    TextView followNum;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.empty)
    TextView emptyTv;
    @BindView(R.id.layRight)
    LinearLayout layRight;
    @BindView(R.id.btn_improve_ranking)
    AppCompatButton btnImproveRanking;
    @BindView(R.id.ll_followers)
    LinearLayout llFolloers;
    @BindView(R.id.ll_likes)
    LinearLayout llLikes;

    Popular.Data popularData;
    MostPopularAdapter adapter;
    boolean enabled = true;
    /**
     * Day key saved on the previous open, or 0 if none was stored.
     */
    int lastOpenValue;
    int todayKey;
    private WebViewDialog webViewDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.most_popular_fg, container, false);
        // ButterKnife.bind fills the @BindView fields from the inflated view through
        // MostPopularFragment_ViewBinding, so onViewCreated can rely on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instagramApp = new InstagramApp(getActivity(), getString(R.string.ins_client_id),
                getString(R.string.ins_client_secret), getString(R.string.ins_callback_url));
        // Read before the put below stores todayKey, so lastOpenValue holds the earlier day rather
        // than today's.
        lastOpenValue = (Integer) LoginStateStore.getValue(getContext(), "SP_LEADER_BOARD_OPEN_LAST", 0);
        todayKey = TimeUtils.getTodayKey();
        LoginStateStore.putValue(getContext(), "SP_LEADER_BOARD_OPEN_LAST", todayKey);
        // The cast requires bannerLayout's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
        layoutParams.width = DisplayUtils.getWidthPixels(getContext());
        // Keeps a 75:22 width-to-height ratio with integer division; a 1080 px wide screen gives
        // 1080 * 22 / 75 = 316 px.
        layoutParams.height = layoutParams.width * 22 / 75;
        bannerLayout.setLayoutParams(layoutParams);

        adapter = new MostPopularAdapter();
        mostRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // getResources throws when the fragment is not attached, so the divider and refresh colour
        // keep their defaults in that case.
        if (isAdded()) {
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        }
        mostRecyclerView.addItemDecoration(itemDecoration);
        mostRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mostRecyclerView.setHasFixedSize(true);
        if (isAdded()) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        }
        // Pull distance, in pixels, before a refresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Shows the spinner and reruns the same load used at startup.
            swipeRefreshLayout.setRefreshing(true);
            loadPopularRanking();
        });
        loadPopularRanking();

        adapter.setListener((data, view1) -> {
            // The _u form of the link is the one passed to the dialog.
            String url = "http://instagram.com/_u/" + data.getUsername();
            String targetUrl = "https://instagram.com/" + data.getUsername();

            MobclickAgent.onEvent(getContext(), "leaderboard_activity_mostpopular_click_user");
            // A new dialog is built on each tap and replaces the previous reference held in
            // webViewDialog.
            webViewDialog = new WebViewDialog(getContext(), new MostPopularFeedDialogListener(this));
            webViewDialog.setUpTypeAndUrl("FOLLOW", url);
            webViewDialog.show();
            webViewDialog.setCancelable(true);
        });
        btnImproveRanking.setOnClickListener(new MostPopularImproveRankingClickListener(this));
        llFolloers.setOnClickListener(new MostPopularFollowedClickListener(this));
        llLikes.setOnClickListener(new MostPopularLikedClickListener(this));
    }

    /**
     * Builds a tip popup anchored under dismissView; isLeft chooses which arrow image stays
     * visible, and the other is set INVISIBLE so its space in the layout is kept.
     */
    private void showRankTip(String tipContent, View dismissView, boolean isLeft) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.leader_board_tip_pop, null);
        TextView tvTipContent = contentView.findViewById(R.id.tvTipContent);
        ImageView iv_left = contentView.findViewById(R.id.iv_left);
        ImageView iv_right = contentView.findViewById(R.id.iv_right);
        if (isLeft) {
            iv_right.setVisibility(View.INVISIBLE);
        } else {
            iv_left.setVisibility(View.INVISIBLE);
        }
        tvTipContent.setText(tipContent);
        // The final true makes the popup focusable, so it takes touch and back-key input while
        // shown; tapping its content or outside it dismisses it.
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.setOnClickListener((view) -> {
                    popupWindow.dismiss();
                }
        );
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(dismissView);
    }

    // Lets the tip click listeners open the rank tip popup.
    static void showRankTipFor(MostPopularFragment fragment, String tipContent, View dismissView, boolean isLeft) {
        fragment.showRankTip(tipContent, dismissView, isLeft);
    }


    private void loadPopularRanking() {
        Repository.getInstacne().leaderBoardPopular(new PopularObserver(this));
    }

}
