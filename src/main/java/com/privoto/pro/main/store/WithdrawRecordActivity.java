package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.request.WithdrawBody;
import com.privoto.pro.main.WebActivity;
import com.privoto.pro.main.store.adapter.WithdrawRecordAdapter;
import com.infflowshgx.nazablue.R;

/**
 * Lists withdrawal records and is registered as both the refresh and the load-more listener of the
 * swipe layout, which are handled by the overridden onRefresh() and onLoadMore().
 */
public class WithdrawRecordActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView withdrawRv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    WithdrawRecordAdapter adapter;

    /**
     * Cursor for the next page of records; while it is null or empty, load-more sends no request.
     */
    String pageCursor;

    private PopupWindow popupWindow;
    private LinearLayout popupContent;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @OnClick(R.id.backIv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.faq)
    public void faqClick() {
        MobclickAgent.onEvent(this, "leaderboard_helpbutton_click");
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", "http://cdn.example/leaderboard-tips.html");
        openActivityWithExtras(WebActivity.class, bundle);
    }

    /**
     * Shows the refresh spinner and requests the first page again.
     */
    @Override
    public void onRefresh() {
        swipeToLoadLayout.setRefreshing(true);
        Repository.getInstacne().withdrawRecord(new WithdrawRefreshObserver(this));
    }

    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setLoadingMore(true);
        // An empty cursor ends paging, so the loading indicator set just above is cleared at once.
        if(TextUtils.isEmpty(pageCursor)){
            swipeToLoadLayout.setLoadingMore(false);
        }else {
            Repository.getInstacne().withdrawRecord(new WithdrawLoadMoreObserver(this), pageCursor);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_record_activity);
        ButterKnife.bind(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // removeOnGlobalLayoutListener exists only from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter, divider and layout listener are all set up here, so this code runs again
        // every time the screen resumes.
        adapter = new WithdrawRecordAdapter(this, isLoggedIn);
        withdrawRv.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        if (withdrawRv.getItemDecorationCount() == 0) {
            withdrawRv.addItemDecoration(divider);
        }
        withdrawRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        withdrawRv.setHasFixedSize(true);

        // The records reload on every resume, not only on the first start.
        onRefresh();

        adapter.setItemClickListener(data -> {
            // Only rows whose state is exactly "withdraw" open the account popup. Other rows
            // ignore taps.
            if("withdraw".equals(data.getState())){
                showAccountPopup();
            }
        });

        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = getWindow().getDecorView().getHeight();
                // Height of the decor view minus the visible frame, in raw pixels. For example,
                // 2000 - (1200 - 0) = 800, which is above 200, so the content gets a 100dp bottom
                // margin.
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                // Lift the popup content while the soft keyboard is shown
                if (keyboardHeight > 200) {

                        // popupContent stays null until the first account popup is built, so
                        // earlier layout passes do nothing.
                        if(popupContent == null)
                            return;
                        FrameLayout.LayoutParams popupLayoutParams = (FrameLayout.LayoutParams) popupContent.getLayoutParams();
                        popupLayoutParams.setMargins(DisplayUtils.dpToPx(50.0F), 0, DisplayUtils.dpToPx(50.0F), DisplayUtils.dpToPx(100.0F));
                        popupContent.setLayoutParams(popupLayoutParams);
                } else {

                    if(popupContent == null)
                        return;
                        FrameLayout.LayoutParams popupLayoutParams = (FrameLayout.LayoutParams) popupContent.getLayoutParams();
                        popupLayoutParams.setMargins(DisplayUtils.dpToPx(50.0F), 0, DisplayUtils.dpToPx(50.0F), DisplayUtils.dpToPx(0.0F));
                        popupContent.setLayoutParams(popupLayoutParams);
                    }

            }


        };

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void showAccountPopup() {
        // The account popup is built once and reused, so its fields keep their text when the
        // confirm popup's no button reopens it.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_withdraw_1, null);
            popupContent = view.findViewById(R.id.contentLayout);

            // Focusable, so the EditTexts can take input and the soft keyboard.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            // Outside-touch dismissal depends on a background drawable on older platforms.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            if(popupContent != null) {
                popupContent.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());

                EditText etAccount = popupContent.findViewById(R.id.account);
                etAccount.setOnFocusChangeListener(createFocusListener(etAccount));
                etAccount.addTextChangedListener(createTextWatcher(etAccount));
                EditText etEmail = popupContent.findViewById(R.id.email);
                etEmail.setOnFocusChangeListener(createFocusListener(etEmail));
                etEmail.addTextChangedListener(createTextWatcher(etEmail));
                popupContent.findViewById(R.id.okBtn).setOnClickListener(v -> {
                    // Validation reads the untrimmed text. An email with surrounding spaces fails
                    // the full-match pattern before the trim below is reached.
                    if(TextUtils.isEmpty(etAccount.getText().toString()) ||
                            TextUtils.isEmpty(etEmail.getText().toString()) ||
                            !isValidEmail(etEmail.getText().toString())) {
                        ToastUtil.show(getResources().getString(R.string.careful));
                        return;
                    }

                    showWithdrawConfirmPopup(etAccount.getText().toString().trim(), etEmail.getText().toString().trim());
                    popupWindow.dismiss();
                });

            }
        }

        if (!popupWindow.isShowing())
            popupWindow.showAtLocation(withdrawRv, Gravity.CENTER, 0, 0);
    }

    private TextWatcher createTextWatcher(EditText editText) {
        return new EditTextBackgroundWatcher(this, editText);
    }

    private View.OnFocusChangeListener createFocusListener(EditText editText) {
        return (v, hasFocus) -> {
            if(hasFocus || !TextUtils.isEmpty(editText.getText().toString())) {
                editText.setBackground(getResources().getDrawable(R.drawable.grey_line_round_corner_bg));
            }else {
                editText.setBackground(getResources().getDrawable(R.drawable.theme_line_round_corner_bg));
            }
        };
    }

    /**
     * Null gives false. Otherwise the whole sequence must match the platform email pattern.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Builds a new popup on every call. It is only dismissed, never reused.
     */
    private void showWithdrawConfirmPopup(String amount, String email) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_withdraw_2, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        view.findViewById(R.id.noBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            showAccountPopup();
        });
        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            popupWindow.dismiss();

            // The trimmed account text and email go to the server as one string, joined by "###".
            String text = amount + "###" + email;
            WithdrawBody withdrawBody = new WithdrawBody(text, "leaderboard");
            Repository.getInstacne().withdraw(new WithdrawStatusObserver(this), withdrawBody);
        });

        if (!popupWindow.isShowing())
            popupWindow.showAtLocation(withdrawRv, Gravity.CENTER, 0, 0);
    }

    /**
     * A tap on the root view or on ok closes the message and reloads the records.
     */
    void showMessagePopup(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_withdraw_3, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        TextView textView = view.findViewById(R.id.message);
        textView.setText(message);

        view.setOnClickListener(v -> {
            popupWindow.dismiss();
            onRefresh();
        });
        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            onRefresh();
        });

        if (!popupWindow.isShowing())
            popupWindow.showAtLocation(withdrawRv, Gravity.CENTER, 0, 0);
    }
}
