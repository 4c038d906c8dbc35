/*
 * Advances PopSubFragment's pager automatically. Each tick updates the fragment's shared
 * startPage, currentPage and paused fields, then posts SwitchPageRunnable to the UI thread, which
 * scrolls to startPage.
 */
package com.privoto.pro.main.post;

import android.os.CountDownTimer;

class AutoSwitchTimer extends CountDownTimer {

    final PopSubFragment fragment;

    AutoSwitchTimer(PopSubFragment popSubFrag, long i,
                    long i1) {
        super(i, i1);
        fragment = popSubFrag;
    }

    @Override
    public void onTick(long l) {
        // moves the pager one page per tick and stops once page 3 is reached
        if (l < 3595*1000 && !fragment.paused) {
            // Trace: page 0 sets startPage 1 with currentPage 0. Pages 1 and 2 then count
            // startPage up to 2 and 3. Page 3 sets paused and leaves startPage 2 with currentPage
            // 1, ready to count back down.
            switch (fragment.popViewPager.getCurrentItem()) {
                case 0:
                    fragment.startPage = 1;
                    fragment.currentPage = 0;
                    break;
                case 1:
                case 2:
                    if (fragment.currentPage == 0) {
                        fragment.startPage++;
                    } else {
                        fragment.startPage--;
                    }
                    break;
                case 3:
                    fragment.paused = true;
                    fragment.startPage = 2;
                    fragment.currentPage = 1;
                    break;
                default:
            }
            // A detached fragment has no activity, so the page switch is skipped for that tick.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new SwitchPageRunnable(this));
            }
        }

    }

    @Override
    public void onFinish() {

    }
}
