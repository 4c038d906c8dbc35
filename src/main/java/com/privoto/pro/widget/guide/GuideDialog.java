/*
 * Shows an inflated layout in a new translucent, title-less Dialog each time show is called, and
 * reports the dialog's showing and dismissal to an optional listener. The layout id and listener
 * must be set before show. A click on the layout's root view dismisses the dialog, and the back
 * key cancels it, which also dismisses it.
 */
package com.privoto.pro.widget.guide;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Full-screen, see-through guide laid over the activity, for example R.layout.guide_free on the
 * posts page. A tap anywhere or back closes it. The listener hears when it shows and when it
 * closes.
 */
public class GuideDialog {

    public interface Listener {
        void onShow();

        void onClose();
    }

    private final Activity activity;
    private int layoutId;
    private Listener listener;

    private GuideDialog(Activity activity) {
        this.activity = activity;
    }

    public static GuideDialog create(Activity activity) {
        return new GuideDialog(activity);
    }

    /** The guide's layout; it fills the screen. */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        View content = LayoutInflater.from(activity).inflate(layoutId, null);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onShow();
            }
        });
        // Dismiss fires for both the tap and the back key, so onClose is heard once either way;
        // the listener field is read when the callback runs.
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        dialog.show();
    }
}
