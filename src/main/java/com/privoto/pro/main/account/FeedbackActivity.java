/*
 * Collects a feedback message with an optional email and sends it to the customer-service
 * endpoint. onCreate binds views, attaches click listeners, loads the type names and may preselect
 * a type from the launching intent. Submit checks the content and maps selectedFeedbackType to a
 * category. It then builds a text body from the form fields, the device id and the current
 * Instagram account, and sends it through Repository; FeedbackSubmitObserver handles the result.
 */
package com.privoto.pro.main.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.request.CustomService;
import com.privoto.pro.util.TimeUtils;
import com.infflowshgx.nazablue.R;

import java.util.Date;
import java.util.List;

import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.email_et)
    EditText etMail;
    @BindView(R.id.content_et)
    EditText etContent;
    @BindView(R.id.submit)
    Button btnSubmit;
    @BindView(R.id.spinner)
    TextView tvSpinner;
    @BindView(R.id.backImg)
    ImageView ivBack;
    @BindView(R.id.ll_contact_instagram)
    LinearLayout llContactIns;
    @BindView(R.id.ll_contact_whatsapp)
    LinearLayout llContactWhatsapp;

    PopupWindow typePopup;
    String[] typeNames;
    /**
     * Index into typeNames. Values 0, 1 and 2 map to the categories in the submit handler; any
     * other value falls back to "feedback".
     */
    int selectedFeedbackType = 0;

    private int type;

    /**
     * Scans every installed package in turn for an exact name match, returning false when the list
     * is null or nothing matches. It is static, so callers need only a Context.
     */
    public static boolean isPackageInstalled(Context cons, String name) {
        final PackageManager packageManager = cons.getPackageManager();//get the packages from phone
        List<PackageInfo> packs = packageManager.getInstalledPackages(0);
        if (packs != null) {
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo p = packs.get(i);
                if (p.packageName.equals(name)) {
                    return true;//return true if the application with name is installed
                }
            }
        }
        return false;//application with name is not installed
    }


    private void setListeners() {
        ivBack.setOnClickListener(new FeedbackBackClickListener(this));
        tvSpinner.setOnClickListener(new FeedbackSpinnerClickListener(this));
        btnSubmit.setOnClickListener((View v) -> {
            // Empty or whitespace-only content stops submission with a centred toast, and nothing
            // is sent.
            if (etContent.getText() == null || etContent.getText().toString().trim().length() == 0) {
                ToastUtil.showCenter(getString(R.string.feedback_toast));
                return;
            }
            // Pre-set to "feedback" so an unexpected index still yields a category; for example,
            // index 1 gives "payment".
            String s2 = "feedback";
            switch (selectedFeedbackType) {
                case 0:
                    s2 = "feedback";
                    break;
                case 1:
                    s2 = "payment";
                    break;
                case 2:
                    s2 = "vip";
                    break;
                default:
                    break;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("type").append("=").append(tvSpinner.getText().toString().trim());
            // The email is added to the body only when it is non-blank after trimming.
            if (etMail.getText() != null && etMail.getText().toString().trim().length() > 0) {
                sb.append("email").append("=").append(etMail.getText().toString().trim());
            }
            sb.append("content").append("=").append(etContent.getText().toString().trim());
            sb.append("deviceId").append("=").append(DeviceUtils.getDeviceId(CommonApplication.getInstance()));
            sb.append("currentUserName").append("=").append(instagramApp.getCurrentInsName());
            sb.append("currentUserId").append("=").append(instagramApp.getCurrentInsId());
            // The body is trimmed, then gets a newline, "timeStamp:", another newline and the
            // current formatted date.
            Repository.getInstacne().customService(new FeedbackSubmitObserver(this),
                    new CustomService(s2, etMail.getText().toString().trim(), sb.toString().trim() + "\ntimeStamp" + ":\n" + TimeUtils.formatDate(new Date())));
            // The analytics event id is the visible type label, and the body text is its value.
            MobclickAgent.onEvent(this, tvSpinner.getText().toString(), sb.toString());
        });
        llContactWhatsapp.setOnClickListener(new FeedbackWhatsappClickListener(this));
        llContactIns.setOnClickListener(new InstagramShareClickListener(this));
    }

    final void showWhatsappNotInstalledToast() {
        ToastUtil.show(getString(R.string.whatsapp_not_installed_new));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setListeners();
        typeNames = getResources().getStringArray(R.array.feedback_type_list);
        // A missing extra gives 0 and leaves type at 0. Only 1008 preselects the second type name
        // and index 1, which submission maps to "payment"; any other positive value is stored with
        // no effect here.
        if (getIntent().getIntExtra("type", 0) > 0) {
            type = getIntent().getIntExtra("type", 0);
            if (type == 1008) {
                tvSpinner.setText(typeNames[1]);
                selectedFeedbackType = 1;
            }
        }
    }
}
