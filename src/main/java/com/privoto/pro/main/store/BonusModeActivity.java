/*
 * Opens the activity_tiger layout and binds bonusRv through ButterKnife; onCreate does nothing
 * more, so the list gets no adapter or layout manager here.
 */
package com.privoto.pro.main.store;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoto.pro.base.activity.BaseActivity;
import com.infflowshgx.nazablue.R;

public class BonusModeActivity extends BaseActivity {

    @BindView(R.id.bonusRv)
    RecyclerView bonusRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiger);
        ButterKnife.bind(this);

    }
}
