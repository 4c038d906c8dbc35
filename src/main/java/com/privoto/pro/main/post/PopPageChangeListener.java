/*
 * Keeps PopSubFragment's page indicator and EventBus subscribers in step with its pager. When a
 * page is selected, the matching offer is posted on the default EventBus and the indicator moves
 * to that position.
 */
package com.privoto.pro.main.post;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

class PopPageChangeListener implements ViewPager.OnPageChangeListener {
    final PopSubFragment fragment;

    PopPageChangeListener(PopSubFragment popSubFrag) {
        fragment = popSubFrag;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // A null or empty offers list, or a position past its end, leaves both the bus and the
        // indicator untouched.
        if (fragment.offers != null && fragment.offers.size() > 0 && position < fragment.offers.size()) {
            EventBus.getDefault().post(fragment.offers.get(position));
            fragment.pageIndicatorView.setSelection(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
