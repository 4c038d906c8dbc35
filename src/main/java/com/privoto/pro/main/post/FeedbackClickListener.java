package com.privoto.pro.main.post;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class FeedbackClickListener implements View.OnClickListener {
    final CustomServiceActivity activity;

    FeedbackClickListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics, then opens CustomOrderActivity on top of this screen.
        MobclickAgent.onEvent(activity, "customized_feedback_button_click");
        Intent i = new Intent(activity, CustomOrderActivity.class);
        activity.startActivity(i);
    }
}
