/*
 * Shows a swipeable four-page pager of offer cards. onViewCreated builds the page list, reads the
 * "cashOffers" list, attaches PopPagerAdapter and a page listener to the pager, and starts an
 * AutoSwitchTimer. onDestroyView cancels that timer, so each view instance owns the one it
 * started. The fragment stays registered on EventBus from onStart to onDestroy, and a posted
 * "ViewPagerTouch" string cancels the timer.
 */
package com.privoto.pro.main.post;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.privoto.pro.widget.TouchEventViewPager;
import com.infflowshgx.nazablue.R;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopSubFragment extends BaseFragment {
    @BindView(R.id.popViewPager)
    TouchEventViewPager popViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * Page fragments in pager order; PopPagerAdapter reads this list directly, so its size is the
     * page count.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CountDownTimer timer;
    List<ViewOffer> offers;
    boolean paused = false;
    int currentPage = 0;
    int startPage = 1;
    @Override
    public void onDestroyView() {
        // The timer is created per view in onViewCreated, so it is stopped together with that
        // view; a recreated view starts a new one.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs again each time the fragment returns to the
        // foreground, and EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_fragment_vp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first keeps the list at four entries when the view is recreated, instead of
        // growing to eight.
        fragments.clear();
        fragments.add(new PopSubFragment1());
        fragments.add(new PopSubFragment2());
        fragments.add(new PopSubFragment3());
        fragments.add(new PopSubFragment4());

        offers = LoginStateStore.getList(getContext(), "cashOffers", ViewOffer.class);
        pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
        popViewPager.setAdapter(new PopPagerAdapter(getChildFragmentManager()));
        popViewPager.addOnPageChangeListener(new PopPageChangeListener(this));

        // The first number works out to 60 * 60 * 1000 = 3,600,000 ms, one hour; the second is
        // 5,000 ms.
        timer = new AutoSwitchTimer(this, 60 *60 *1000L, 5000L);
        timer.start();
    }


    private class PopPagerAdapter extends FragmentPagerAdapter {

        public PopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Page fragment for the given position
        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, here 0 to 3, so it indexes the list
            // directly.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    // 点击手势
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event){
        // Any other string posted on the bus is ignored; calling equals on the constant means a
        // null event cannot throw here.
        if ("ViewPagerTouch".equals(event)){
            // 取消计时器
            if (timer != null) timer.cancel();
        }
    }
}
