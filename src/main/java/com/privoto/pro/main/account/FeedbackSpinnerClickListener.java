/*
 * Shows the feedback-type chooser when the spinner label is tapped. It inflates a list of the
 * activity's type names, builds and sizes an AlertDialog around that list, and then shows the same
 * list in a PopupWindow anchored under the label. Picking an entry stores its index in
 * selectedFeedbackType, copies its name into the label and dismisses the popup.
 */
package com.privoto.pro.main.account;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.syridex.common.util.DisplayUtils;
import com.infflowshgx.nazablue.R;

class FeedbackSpinnerClickListener implements View.OnClickListener {
  final FeedbackActivity activity;

  FeedbackSpinnerClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    View dropDownView = activity.getLayoutInflater().inflate(R.layout.dialog_list, null);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(dropDownView);
    Dialog dialog = builder.create();

    ListView listView = dropDownView.findViewById(R.id.listView);
    listView.setAdapter(new ArrayAdapter(activity, R.layout.item_spinner_dropdown, activity.typeNames));
    listView.setOnItemClickListener((parent, view, position, id) -> {
      // The position indexes typeNames directly, because the adapter is built from that same
      // array.
      activity.selectedFeedbackType = position;
      activity.tvSpinner.setText(activity.typeNames[position]);
      activity.typePopup.dismiss();
    });

    // Size the dialog window to fit every entry of the list.
    View decorView = dialog.getWindow().getDecorView();
    // Width is two thirds of the screen. For height, take 4 types and a 1px divider: that gives
    // four 50dp rows, three dividers, and the decor view's top and bottom padding.
    dialog.getWindow().setLayout(DisplayUtils.getWidthPixels(activity) * 2 / 3,
        activity.typeNames.length * DisplayUtils.dpToPx(50.0F) + (activity.typeNames.length - 1) * listView.getDividerHeight() +
            decorView.getPaddingTop() + decorView.getPaddingBottom());

    // The popup takes the label's measured width, so the label must already be laid out when it is
    // tapped.
    activity.typePopup = new PopupWindow(dropDownView, activity.tvSpinner.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    activity.typePopup.setOutsideTouchable(true);
    activity.typePopup.setClippingEnabled(false);
    activity.typePopup.setBackgroundDrawable(new BitmapDrawable());
    activity.typePopup.setAnimationStyle(R.style.PopMenuAnimation);
    if (activity.typePopup != null && !activity.typePopup.isShowing()) {
      activity.typePopup.showAsDropDown(activity.tvSpinner);
    }
  }
}
