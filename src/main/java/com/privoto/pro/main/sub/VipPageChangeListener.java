/*
 * ViewPager callback for SubActivity that keeps pageIndicatorView in step with the pager.
 */
package com.privoto.pro.main.sub;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves the page indicator to the guide page the user lands on.
 */
class VipPageChangeListener implements ViewPager.OnPageChangeListener {
    final SubActivity activity;

    VipPageChangeListener(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager index is used unchanged, so indicator positions must match pager pages one to
        // one.
        activity.pageIndicatorView.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
