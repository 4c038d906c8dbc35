/*
 * Defers MainActivity.createShortcutIfNeeded: onCreate posts it on a view, so it runs later on the
 * main thread.
 */
package com.privoto.pro.main;

/**
 * Wraps createShortcutIfNeeded so it can be posted to run later.
 */
class CreateShortcutRunnable implements Runnable {
    final MainActivity activity;

    CreateShortcutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createShortcutIfNeeded();
    }
}
