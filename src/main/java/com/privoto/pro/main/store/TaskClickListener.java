/*
 * Routes a tapped task row to an action on the owning PageFreeFragment by comparing task.kind with
 * fixed strings; a kind that matches none of them does nothing. Most branches call one fragment
 * method. The slot branch starts TigerActivity itself, and the share branch stores pending state
 * on the fragment before handing off to another app.
 */
package com.privoto.pro.main.store;

import android.content.Intent;

import com.privoto.pro.entity.Task;
import com.privoto.pro.main.store.adapter.PageFreeAdapter;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.util.ShareHelper;

/**
 * Dispatches a tap on a free-coins task row by its kind. A custom ad task asks first; its
 * AdTaskCallback opens the link and leaves the report to onResume, as a share task does.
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
        } else if ("tiger_machine".equals(task.kind)) {
            Intent intent = new Intent(fragment.getActivity(), TigerActivity.class);
            // The settings value is dereferenced without a check, so app settings must be loaded
            // before this row is tapped; the user's coin count travels as the totalCoins extra.
            intent.putExtra("totalCoins", fragment.appSettingViewModel.getAppSettings().getValue().user.coins);
            fragment.startActivity(intent);
        } else if ("share_task".equals(task.kind)) {
            // The share goes to the task's app; onResume reports it once the user comes back.
            String pkgName = "whatsapp".equals(task.source) ? "com.whatsapp" : "com.facebook.katana";
            // If the chosen app is absent, the popup shows and the pending fields stay as they
            // were.
            if (!PageFreeFragment.isPackageInstalled(fragment.getContext(), pkgName)) {
                fragment.showShareFailPopup();
                return;
            }
            // All three are written before shareTextToApp, so the fragment already holds the task
            // and channel when control comes back to it.
            fragment.pendingAction = "share_task";
            fragment.pendingTask = task;
            fragment.shareChannel = task.source;
            ShareHelper.shareTextToApp(fragment.getContext(), pkgName, null, task.message, task.title, task.url);
        } else if ("rate_task".equals(task.kind)) {
            fragment.openRatePage();
        } else if ("custom_ad_task".equals(task.kind)) {
            // No pending state is set here; the callback carries this listener and the task
            // instead.
            AdDialogs.showConfirmDialog(fragment.getContext(), task.title, "OK", "Cancel", new AdTaskCallback(this, task));
        }
    }
}
