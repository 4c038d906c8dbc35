/*
 * Handles the confirm button of an ad-task dialog. It records the task on the fragment as pending,
 * then opens one of the task's links. The link is chosen by the link text and by the installed
 * version of the package com.facebook.katana. Dismissal does nothing.
 */
package com.privoto.pro.main.store;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.privoto.pro.entity.Task;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.util.BrowserHelper;

class AdTaskCallback implements AdDialogs.DialogCallback {
    final TaskClickListener handler;
    final Task task;

    AdTaskCallback(TaskClickListener handler, Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onConfirm() {
        // Recorded before the context check, so the pending action and task are set even when the
        // fragment has no context and no link opens.
        handler.fragment.pendingAction = "custom_ad_task";
        handler.fragment.pendingTask = task;
        Context context = handler.fragment.getContext();
        if (context == null) {
            return;
        }
        // Both links must be non-null, since contains is called on each.
        if (task.marketLink.contains("fb") || task.webLink.contains("facebook")) {
            try {
                // Throws NameNotFoundException when that package is absent; the catch then opens
                // the web link instead.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                if (packageInfo.versionCode >= 3002850) {
                    BrowserHelper.openMarketLink(handler.fragment.getContext(), task.marketLink, task.webLink);
                } else {
                    BrowserHelper.openWebLink(context, task.webLink);
                }
            } catch (Exception e) {
                String webLink = task.webLink;
                BrowserHelper.openWebLink(context, webLink);
            }
        } else {
            BrowserHelper.openMarketLink(handler.fragment.getContext(), task.marketLink, task.webLink);
        }
    }

    @Override
    public void onDismiss() {

    }
}
