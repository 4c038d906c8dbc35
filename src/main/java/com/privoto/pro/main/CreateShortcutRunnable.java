package com.privoto.pro.main;

/**
 * Wraps createShortcutIfNeeded so it can be posted to run later.
 */
class MainRunnable implements Runnable {
    final MainActivity activity;

    MainRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createShortcutIfNeeded();
    }
}
