/*
 * Activity that only shows the activity_pay_middle layout and runs ButterKnife binding on itself;
 * it has no logic of its own.
 */
package com.privoto.pro.main.store;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.privoto.pro.base.activity.BaseActivity;
import com.infflowshgx.nazablue.R;

public class PayMiddleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_middle);
        ButterKnife.bind(this);
    }
}
