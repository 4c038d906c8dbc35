/*
 * Pass-through screen that sets a layout, records analytics events and hands off to
 * WelcomeActivity at once. Incoming extras become integer flags on the new intent; it then posts a
 * "checkin" string on EventBus and finishes itself.
 */
package com.privoto.pro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.privoto.pro.main.WelcomeActivity;
import com.infflowshgx.nazablue.R;

import org.greenrobot.eventbus.EventBus;

public class FakeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake);
        Intent intent = new Intent(this, WelcomeActivity.class);
        // Only the presence of IS_PUSH is checked, so any value becomes the int 1 on the forwarded
        // intent.
        if (getIntent().hasExtra("IS_PUSH")){
            intent.putExtra("IS_PUSH",1);
            MobclickAgent.onEvent(this, "push");

        }
        // IS_INVITE arrives as a String and must equal "1"; a missing value or "0" skips this
        // branch, and INVITE_MESSAGE is then not forwarded.
        if (getIntent().hasExtra("IS_INVITE") && "1".equals(getIntent().getStringExtra("IS_INVITE"))){
            MobclickAgent.onEvent(this, "account_push_click");
            intent.putExtra("IS_INVITE",1);
            intent.putExtra("INVITE_MESSAGE",getIntent().getStringExtra("INVITE_MESSAGE"));
        }
        MobclickAgent.onEvent(this, "fakeactivity");
        startActivity(intent);
        EventBus.getDefault().post("checkin");
        finish();
    }
}
