package com.privoto.pro.main.store;

import com.privoto.pro.entity.Task;
import com.privoto.pro.main.store.adapter.PageFreeAdapter;
import com.privoto.pro.util.AdDialogs;

/**
 * Dispatches a tap on a free-coins task row by its kind. A custom ad task asks first; its
 * AdTaskCallback opens the link and leaves the report to onResume.
 */
class TaskClickListener implements PageFreeAdapter.OnTaskClickListener {

    final PageFreeFragment fragment;

    TaskClickListener(PageFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskClick(Task task) {
        if ("daily_check_task".equals(task.kind)) {
            fragment.showCheckInPopup();
        } else if ("turntable_task".equals(task.kind)) {
            fragment.openLottery();
        } else if ("like_task".equals(task.kind)) {
            fragment.onLikeClick();
        } else if ("follow_task".equals(task.kind)) {
            fragment.onFollowClick();
        } else if ("share_task".equals(task.kind)) {
            PageFreeFragment.access$7100(fragment, task);
        } else if ("rate_task".equals(task.kind)) {
            fragment.openRatePage();
        } else if ("custom_ad_task".equals(task.kind)) {
            AdDialogs.showConfirmDialog(fragment.getContext(), task.title, "OK", "Cancel", new AdTaskCallback(this, task));
        }
    }
}
