/*
 * Leaderboard screen for contributors. onCreateView inflates the layout and binds the @BindView
 * fields. onViewCreated then records today as the last day the board was opened, sizes the banner
 * from the screen width, sets up the list, pull-to-refresh and click handlers, and starts the
 * first load. Each load hands Repository a ContributorRankingObserver holding this fragment, so
 * results come back through that object; a swipe refresh simply repeats the load. showTip opens a
 * small dismissible popup under a given view.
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.util.TimeUtils;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.privoto.pro.ins.InstagramApp;
import com.privoto.pro.main.store.adapter.BestContributorAdapter;
import com.infflowshgx.nazablue.R;
import com.umeng.analytics.MobclickAgent;

public class BestContributorFragment extends BaseFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bestRecyclerView)
    RecyclerView bestRecyclerView;

    @BindView(R.id.rankNum)
    TextView rankNum;

    @BindView(R.id.userIcon)
    SimpleDraweeView userIcon;

    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.followNum)
    TextView followNum;

    @BindView(R.id.likeNum)
    TextView likeNum;

    @BindView(R.id.deadLine)
    TextView deadLine;

    @BindView(R.id.empty)
    TextView emptyTv;

    @BindView(R.id.bannerLayout)
    RelativeLayout bannerLayout;

    @BindView(R.id.layRight)
    LinearLayout layRight;

    @BindView(R.id.btn_improve_ranking)
    AppCompatButton btnImproveRanking;

    @BindView(R.id.ll_following)
    LinearLayout llFollowing;

    @BindView(R.id.ll_liking)
    LinearLayout llLiking;

    @BindView(R.id.iv_following)
    ImageView ivFollowing;

    @BindView(R.id.iv_liking)
    ImageView ivLiking;

    Contributor.Data data;
    BestContributorAdapter adapter;

    boolean firstLoad = true;

    //上一次打开leaderBoard的日期和今天的日期
    int lastOpenDay, todayDay;


    /**
     * Builds a fresh popup on each call. When right is true the right-side arrow image is hidden,
     * otherwise the left one; INVISIBLE keeps its space so the layout does not shift.
     */
    void showTip(String content, View view, boolean right) {
        // Inflated with no parent, so the popup's WRAP_CONTENT size decides its bounds rather than
        // the layout root's params.
        View viewTip = LayoutInflater.from(getContext()).inflate(R.layout.leader_board_tip_pop, null);
        TextView contentTv = viewTip.findViewById(R.id.tvTipContent);
        contentTv.setText(content);
        ImageView ivLeft = viewTip.findViewById(R.id.iv_left);
        ImageView ivRight = viewTip.findViewById(R.id.iv_right);
        if (right) {
            ivRight.setVisibility(View.INVISIBLE);
        } else {
            ivLeft.setVisibility(View.INVISIBLE);
        }
        // The last argument makes the popup focusable, which together with outside touch lets a
        // tap outside close it.
        PopupWindow popupWindow = new PopupWindow(viewTip,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Tapping the tip itself also closes it.
        viewTip.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);

    }

    private void loadLeaderBoard() {
        Repository.getInstacne().leaderBoardContributor(new ContributorRankingObserver(BestContributorFragment.this));
    }

    @OnClick(R.id.withdrawLayout)
    public void withdrawLayoutClick() {
        // Logs the analytics event before leaving for WithdrawRecordActivity.
        MobclickAgent.onEvent(getContext(), "leaderboard_activity_withdrawbutton_click");
        openActivity(WithdrawRecordActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.best_contributor_fg, container, false);
        // Must run before onViewCreated, which uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        instagramApp = new InstagramApp(getActivity(), getString(R.string.ins_client_id), getString(R.string.ins_client_secret), getString(R.string.ins_callback_url));
        // Read before the put below, so it holds the previous open day, or 0 when none was stored.
        lastOpenDay = (Integer) LoginStateStore.getValue(getContext(), "SP_LEADER_BOARD_OPEN_LAST", 0);
        todayDay = TimeUtils.getCurrentDay();
        LoginStateStore.putValue(getContext(), "SP_LEADER_BOARD_OPEN_LAST", todayDay);
        LinearLayout.LayoutParams layoutParamsBanner = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
        layoutParamsBanner.width = DisplayUtils.getWidthPixels(getContext());
        // Keeps a 75:22 aspect ratio with integer math: for a 1080 px wide screen, 1080 * 22 / 75
        // = 316 px, with the fraction dropped.
        layoutParamsBanner.height = layoutParamsBanner.width * 22 / 75;
        bannerLayout.setLayoutParams(layoutParamsBanner);
        adapter = new BestContributorAdapter();
        bestRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        bestRecyclerView.addItemDecoration(dividerItemDecoration);
        bestRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adapter changes never change its own size, so it need not
        // re-measure on each update.
        bestRecyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // A refresh starts only after a 200 px pull.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Shows the spinner while the reload runs; this listener does not stop it.
            swipeRefreshLayout.setRefreshing(true);
            loadLeaderBoard();
        });
        btnImproveRanking.setOnClickListener(new ImproveRankingClickListener(this));
        llFollowing.setOnClickListener(new FollowingPopClickListener(this));
        llLiking.setOnClickListener(new LikingPopClickListener(this));
        // First load for this view; later loads come only from pull-to-refresh.
        loadLeaderBoard();
    }
}
