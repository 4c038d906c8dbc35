package com.privoto.pro.main.post;

import android.content.Intent;
import android.view.View;

import c.i.a.b_2;

class FeedbackClickListener implements View.OnClickListener {
    final CustomServiceActivity activity;

    FeedbackClickListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onClick(View v) {
        // Reports the click through b_2, then opens CustomOrderActivity on top of this screen.
        b_2.a(activity, "customized_feedback_button_click");
        Intent i = new Intent(activity, CustomOrderActivity.class);
        activity.startActivity(i);
    }
}
