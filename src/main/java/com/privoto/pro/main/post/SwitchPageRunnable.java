/*
 * Posted to the UI thread by AutoSwitchTimer; it smoothly scrolls the pager to startPage and
 * checks paused again, because paused may have changed after posting.
 */
package com.privoto.pro.main.post;

class SwitchPageRunnable implements Runnable {
    final AutoSwitchTimer timer;

    SwitchPageRunnable(AutoSwitchTimer autoSwitchTimer) {
        timer = autoSwitchTimer;
    }

    @Override
    public void run() {
        if (!timer.fragment.paused) {
            timer.fragment.popViewPager.setCurrentItem(timer.fragment.startPage, true);
        }
    }
}
