/*
 * Collects an email and a free-text request and sends both as a "custom" CustomService through the
 * repository, with SubmitObserver handling the reply. ButterKnife fills both fields in onCreate,
 * so they are null until bind runs. submit checks the trimmed email first and sends only when it
 * passes.
 */
package com.privoto.pro.main.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.request.CustomService;
import com.infflowshgx.nazablue.R;

/**
 * Asks for an order that none of the commodities covers: the user leaves an email and describes
 * the order, which is sent as feedback of type "custom". SubmitObserver reports the answer.
 */
public class CustomOrderActivity extends BaseActivity {
    @BindView(R.id.email_et)
    EditText email;
    @BindView(R.id.content_et)
    EditText content;

    /**
     * Also checks the email asked for in the payment chooser of PostsFragment.
     */
    static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order);
        ButterKnife.bind(this);
        // The watcher is given the same EditText whose background submit changes on a bad address.
        email.addTextChangedListener(new EmailTextWatcher(this, email));
    }

    @OnClick(R.id.backIv)
    void back() {
        finish();
    }

    /**
     * An invalid email gets the theme-coloured border and nothing is sent.
     */
    @OnClick(R.id.submit)
    void submit() {
        String mail = email.getText().toString().trim();
        if (!isValidEmail(mail)) {
            email.setBackground(getResources().getDrawable(R.drawable.theme_line_round_corner_bg));
            return;
        }
        // Only the email is checked; the content is sent trimmed and may be empty.
        Repository.getInstacne().customService(new SubmitObserver(this),
                new CustomService("custom", mail, content.getText().toString().trim()));
    }
}
