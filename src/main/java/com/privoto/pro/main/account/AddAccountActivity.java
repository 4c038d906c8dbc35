/*
 * Lists the signed-in Instagram and Facebook accounts and lets the user add one or log out.
 * onCreate fills userInfos once from the inherited login state. Every onResume re-registers login
 * listeners, rebuilds the adapter over that same list and refreshes the logout button. Adding goes
 * through a full-screen popup that starts Instagram or Facebook authorization. Logging out goes
 * through a confirmation dialog whose listener receives this activity.
 */
package com.privoto.pro.main.account;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.util.AdDialogs;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

import com.umeng.analytics.MobclickAgent;

public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.userList)
    RecyclerView userRecyclerView;
    /**
     * Filled once in onCreate and shared with every adapter built in onResume; nothing here
     * removes entries.
     */
    List<AccountInfo> userInfos = new ArrayList<>();
    UserInfoListAdapter adapter;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;


    /**
     * Instagram entries use type 1, one per stored Instagram user in store order, followed by at
     * most one Facebook entry with type 2. For example, two Instagram users plus Facebook give
     * three entries.
     */
    final void loadUserList() {
        if (isInstagramLoggedIn) {
            List<InsUserInfo> list = instagramApp.getAllInsUserInfo();
            for (int i = 0; i < list.size(); i++) {
                AccountInfo acc = new AccountInfo(list.get(i).getUserIcon(), list.get(i).getUserName(), 1);
                userInfos.add(acc);
            }
        }
        if (isFacebookLoggedIn) {
            AccountInfo infoFb = new AccountInfo(facebookApp.getUserIcon(), facebookApp.getUserName(), 2);
            userInfos.add(infoFb);
        }
    }

    private void setListeners() {
        instagramApp.setListener(new InsLoginListener(this));
        facebookApp.setListener(new FbLoginListener(this));
    }

    /**
     * The stored token is read and sent for removal before the stored value is overwritten with an
     * empty string; in the reverse order the empty string would be sent instead. The empty default
     * covers a token that was never saved.
     */
    final void removeFirebaseToken() {
        Repository.getInstacne().removeRegistrationToken(new ActivityEmptyObserver(this), LoginStateStore.getString2(this, "SP_FIREBASE_TOKEN", ""));
        LoginStateStore.putValue(this, "SP_FIREBASE_TOKEN", "");
    }

    private void showLogoutDialog() {
        AdDialogs.showConfirmDialog(this, getResources().getString(R.string.sure_to_logout), "YES", "NO", new LogoutListener(this));
    }

    private void showLoginPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_login2, null);
        // Both sizes are -1 (match parent), so the popup covers the window, and focusable true
        // lets it take input. The blank background together with outside-touchable lets outside
        // touches dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popView.findViewById(R.id.insLoginLayout).setOnClickListener((View view) -> {
            MobclickAgent.onEvent(this, "account_tab_login_ins_button_click");
            popupWindow.dismiss();
            instagramApp.authorize();
        });
        popView.findViewById(R.id.fbLoginLayout).setOnClickListener((View v2) -> {
            MobclickAgent.onEvent(this, "account_tab_login_fb_button_click");
            popupWindow.dismiss();
            facebookApp.authorize();
        });

        // popView fills the screen, so a tap anywhere outside the two login rows closes the popup.
        popView.setOnClickListener((View v) -> popupWindow.dismiss());

        // Facebook login is offered only when there is no access token, and Instagram login only
        // while fewer than two Instagram users are stored. When both limits are reached, the popup
        // shows neither row.
        if (facebookApp.hasAccessToken()) {
            popView.findViewById(R.id.fbLoginLayout).setVisibility(View.GONE);
        } else {
            popView.findViewById(R.id.fbLoginLayout).setVisibility(View.VISIBLE);
        }
        if (instagramApp.getInsUserCount() >= 2) {
            popView.findViewById(R.id.insLoginLayout).setVisibility(View.GONE);
        } else {
            popView.findViewById(R.id.insLoginLayout).setVisibility(View.VISIBLE);
        }

        if (!popupWindow.isShowing()) {
            // The recycler view only supplies a window token; the popup is centred on screen with
            // no offset.
            popupWindow.showAtLocation(userRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    final void updateLogoutButton() {
        // Login state is refreshed first, so isLoggedIn reflects any logout or sign-in since the
        // last check.
        refreshLoginState();
        boolean logoutEnable;
        if (!isLoggedIn) {
            logout.setBackground(getResources().getDrawable(R.drawable.round_grey_color_bg));
            logoutEnable = false;
        } else {
            logout.setBackground(getResources().getDrawable(R.drawable.round_theme_color_bg));
            logoutEnable = true;
        }
        // Clickable and enabled change together, so a grey button neither reacts nor opens the
        // logout dialog.
        logout.setClickable(logoutEnable);
        logout.setEnabled(logoutEnable);
    }

    @OnClick(R.id.backImg)
    public void backImg() {
        this.finish();
    }

    @OnClick(R.id.logout)
    public void logout() {
        showLogoutDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);
        loadUserList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setListeners();
        // The flag given to the adapter is false only when there is a Facebook token and exactly
        // two Instagram users, the state in which the popup would offer neither login.
        if (facebookApp.hasAccessToken() && instagramApp.getInsUserCount() == 2) {
            adapter = new UserInfoListAdapter(userInfos, this, false);
        } else {
            adapter = new UserInfoListAdapter(userInfos, this, true);
        }
        adapter.setAddAccountListener((View v) -> showLoginPopup());
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The manager is created vertical and then switched, so the list scrolls horizontally.
        layout.setOrientation(RecyclerView.HORIZONTAL);
        userRecyclerView.setLayoutManager(layout);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setAdapter(adapter);
        updateLogoutButton();
    }
}
