/*
 * Screen for editing the user's local display name. onCreate restores the name saved under
 * SP_USER_LOCAL_NAME and attaches a UserNameTextWatcher. The OK button sends the trimmed name to
 * the backend as a UserAddInfo, showing the progress overlay while UserNameChangeObserver handles
 * the reply. Blank input is ignored. The back image and the back key close the screen, and clear
 * empties the field.
 */
package com.privoto.pro.main.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.entity.UserAddInfo;
import com.infflowshgx.nazablue.R;

public class UserNameActivity extends BaseActivity {

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.okButton)
    Button okButton;
    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;
    private String savedName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        // Binding must run after setContentView and before any field below is touched.
        ButterKnife.bind(this);

        savedName = LoginStateStore.getString2(this, "SP_USER_LOCAL_NAME", "");
        if (!TextUtils.isEmpty(savedName)) {
            userName.setText(savedName);
            // Puts the cursor after the last character of the restored name.
            userName.setSelection(savedName.length());
        }
        userName.addTextChangedListener(new UserNameTextWatcher(this));
    }

    @OnClick({R.id.backImg, R.id.clear, R.id.okButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.clear:
                userName.setText("");
                break;
            case R.id.okButton:
                // A name that is empty after trimming, such as three spaces, sends nothing and
                // leaves the overlay hidden.
                if (TextUtils.isEmpty(userName.getText().toString().trim())) {
                    return;
                }
                progressBarLayout.setVisibility(View.VISIBLE);
                UserAddInfo userAddInfo = new UserAddInfo();
                userAddInfo.setUsername(userName.getText().toString().trim());
                // The trimmed text is read again here, so the name sent matches the one that was
                // checked.
                Repository.getInstacne().addDeviceInfo( new UserNameChangeObserver(this), userAddInfo);
                break;
            default:
                break;
        }
    }

}
