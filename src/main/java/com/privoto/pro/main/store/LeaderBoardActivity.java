/*
 * Shows a two-page leaderboard, best contributors then most popular, with a sliding tab strip and
 * a pager kept in step in both directions. Contributor and popular results arrive as bus events;
 * each stores its data and sets a pending flag. The contributor handler shows a rank popup right
 * away for the event's type, while a pending popup is otherwise shown when its page or tab is
 * selected, and showing it clears that flag. The activity registers on the bus in onCreate,
 * unregisters in onDestroy, and closes itself on a matching string message.
 */
package com.privoto.pro.main.store;

import org.greenrobot.eventbus.EventBus;

import com.umeng.analytics.MobclickAgent;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.privoto.pro.data.bean.reponse.Popular;
import com.privoto.pro.entity.ContributorEvent;
import com.privoto.pro.entity.PopularEvent;
import com.privoto.pro.main.WebActivity;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaderBoardActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    /**
     * Tab titles from a string array, indexed by page position in getPageTitle, so the array needs
     * at least as many entries as mFragments.
     */
    private String[] titles;
    
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    
    private int selectedPage;
    private Contributor.Data contributorData;
    private Popular.Data popularData;
    /**
     * Set when an event delivers data and cleared only after the matching popup is shown, letting
     * a later page selection show it.
     */
    private boolean contributorPopPending = false;
    private boolean popularPopPending = false;
    
    /**
     * Pager adapter that reads pages and titles from the outer activity's lists; the page count
     * follows mFragments, not titles.
     */
    private class TitleFragmentAdapter extends FragmentPagerAdapter {
        
        public TitleFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        
        @Override
        public Fragment getItem(int position) {
            return LeaderBoardActivity.this.mFragments.get(position);
        }
        
        @Override
        public int getCount() {
            return LeaderBoardActivity.this.mFragments.size();
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return LeaderBoardActivity.this.titles[position];
        }
    }
    
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.leader_board_activity);
        ButterKnife.bind(this);
        titles = this.getResources().getStringArray(R.array.leader_board_list);
        // Insertion order fixes the positions the switches rely on: 0 is the contributor page, 1
        // the popular page.
        this.mFragments.add(new BestContributorFragment());
        this.mFragments.add(new MostPopularFragment());
        this.viewPager.setAdapter(new TitleFragmentAdapter(this.getSupportFragmentManager()));
        // A limit of size minus one keeps every page alive; with two pages that is 1, so neither
        // fragment is destroyed when swiping.
        this.viewPager.setOffscreenPageLimit(this.mFragments.size() - 1);
        this.viewPager.addOnPageChangeListener(this);
        this.tabLayout.setOnTabSelectListener(this);
        this.tabLayout.setViewPager(this.viewPager, this.titles);
        // The "page" extra defaults to 0, the contributor page, when absent.
        this.selectedPage = this.getIntent().getIntExtra("page", 0);
        this.tabLayout.setCurrentTab(this.selectedPage);
        this.viewPager.setCurrentItem(this.selectedPage);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MobclickAgent.onEvent(this, "leaderboard_enter");
    }
    
    @OnClick(R.id.backIv)
    public void backClick() {
        finish();
    }
    
    @Override
    public void onTabSelect(int position) {
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(position);
        }
        switch (position) {
            case 0:
                if (this.contributorPopPending) {
                    showRankPopup(0);
                }
                break;
            case 1:
                if (this.popularPopPending) {
                    showRankPopup(1);
                }
                break;
        }
    }
    
    @Override
    public void onTabReselect(int position) {
    
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
    
    @Override
    public void onPageSelected(int position) {
        if (this.tabLayout != null) {
            this.tabLayout.setCurrentTab(position);
        }
        switch (position) {
            case 0:
                if (this.contributorPopPending) {
                    showRankPopup(0);
                }
                MobclickAgent.onEvent(this, "leaderboard_activity_page_selected", "0");
                break;
            case 1:
                if (this.popularPopPending) {
                    showRankPopup(1);
                }
                MobclickAgent.onEvent(this, "leaderboard_activity_page_selected", "1");
                break;
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
    
    @OnClick(2131296548)
    public void faqClick() {
        MobclickAgent.onEvent(this, "leaderboard_helpbutton_click");
        // The URL travels under the "url" key for WebActivity to load.
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", "https://cdn.leaderboard.example/leaderboard-tips.html");
        this.openActivityWithExtras(WebActivity.class, bundle);
    }
    
    @Subscribe
    public void faqActivityClose(String msg) {
        if ("FaqActivityClose".equals(msg)) {
            this.finish();
        }
    }
    
    /**
     * Reads contributorData for both types. A popular popup shown before any contributor data
     * arrives treats it as a missing entry.
     */
    private void showRankPopup(int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_leader_board, null);
        SimpleDraweeView userIcon = contentView.findViewById(R.id.userIcon);
        TextView userName = contentView.findViewById(R.id.userName);
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        userIcon.getHierarchy().setRoundingParams(roundingParams);
        if (type == 0) {
            // Uses last week's username when present, otherwise the locally stored name; only type
            // 0 sets the name, so a type 1 popup keeps the layout's text.
            if (this.contributorData.getLastWeek() == null || TextUtils.isEmpty(this.contributorData.getLastWeek().getUsername())) {
                userName.setText(LoginStateStore.getString2(this, "SP_USER_LOCAL_NAME", ""));
            } else {
                userName.setText(this.contributorData.getLastWeek().getUsername());
            }
        }
        // Falls back to a bundled resource image unless logged in with a stored local icon path,
        // which is then loaded as a file URI.
        if (!this.isLoggedIn || TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_USER_LOCAL_ICON", ""))) {
            userIcon.setImageURI(Uri.parse("res://app.example/2131624132"));
        } else {
            userIcon.setImageURI(Uri.parse("file://" + LoginStateStore.getString2(this, "SP_USER_LOCAL_ICON", "")));
        }
        LinearLayout contributionLayout = contentView.findViewById(R.id.contributionLayout);
        TextView contributionRank = contributionLayout.findViewById(R.id.contribution_rank);
        TextView winCions = contributionLayout.findViewById(R.id.win_cions);
        TextView tip = contributionLayout.findViewById(R.id.tip);
        // A rank outside 1 to 999, or no data, means no placing; when lastWeek exists one of the
        // two withdraw checks below always runs and overrides these visibilities, e.g. No 1500
        // with an empty withdraw ends showing keep_try and "ranking: 1500".
        if (this.contributorData == null || this.contributorData.getLastWeek() == null || this.contributorData.getLastWeek().getNo() > 999 || this.contributorData.getLastWeek().getNo() == 0) {
            tip.setText(this.getResources().getString(R.string.try_next_week));
            tip.setVisibility(View.VISIBLE);
            contributionRank.setVisibility(View.GONE);
            winCions.setVisibility(View.GONE);
        }
        // No withdrawal recorded: encouragement text plus rank, coins hidden; the rank text is
        // written only for a positive number, so No 0 leaves the layout's text.
        if (this.contributorData != null && this.contributorData.getLastWeek() != null && TextUtils.isEmpty(this.contributorData.getLastWeek().getWithdraw())) {
            tip.setText(this.getResources().getString(R.string.keep_try));
            tip.setVisibility(View.VISIBLE);
            if (this.contributorData.getLastWeek().getNo() > 0) {
                contributionRank.setText(this.getResources().getString(R.string.ranking) + ": " + String.valueOf(this.contributorData.getLastWeek().getNo()));
            }
            contributionRank.setVisibility(View.VISIBLE);
            winCions.setVisibility(View.GONE);
        }
        if (this.contributorData != null && this.contributorData.getLastWeek() != null && !TextUtils.isEmpty(this.contributorData.getLastWeek().getWithdraw())) {
            tip.setVisibility(View.GONE);
            if (this.contributorData.getLastWeek().getNo() > 0) {
                contributionRank.setText(this.getResources().getString(R.string.ranking) + ": " + String.valueOf(this.contributorData.getLastWeek().getNo()));
            }
            contributionRank.setVisibility(View.VISIBLE);
            // The amount replaces the literal "$d" in the resource string; it is not a format
            // specifier.
            winCions.setText(this.getResources().getString(R.string.you_win_coin).replace("$d", this.contributorData.getLastWeek().getWithdraw()));
            winCions.setVisibility(View.VISIBLE);
        }
        // Width and height of -1 are MATCH_PARENT, so the popup covers the screen; focusable true
        // lets it take touches and the back key.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A tap anywhere on the content closes the popup.
        contentView.setOnClickListener(v -> popupWindow.dismiss());
        // OK closes the popup and, for a contributor popup with a withdrawal amount, opens the
        // withdraw record screen.
        contentView.findViewById(R.id.okBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (type == 0) {
                if (LeaderBoardActivity.this.contributorData.getLastWeek() != null && !TextUtils.isEmpty(LeaderBoardActivity.this.contributorData.getLastWeek().getWithdraw())) {
                    LeaderBoardActivity.this.openActivity(WithdrawRecordActivity.class);
                }
            }
        });
        // The window was just created, so this check passes; the shown type's pending flag is
        // cleared only after showAtLocation.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(this.tabLayout, Gravity.CENTER, 0, 0);
            switch (type) {
                case 0:
                    this.contributorPopPending = false;
                    break;
                case 1:
                    this.popularPopPending = false;
                    break;
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openContributorPop(ContributorEvent contributorEvent) {
        this.contributorPopPending = true;
        this.contributorData = contributorEvent.getData();
        this.showRankPopup(contributorEvent.getType());
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPopularPop(PopularEvent popularEvent) {
        this.popularPopPending = true;
        this.popularData = popularEvent.getData();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
