/*
 * Builds the account tab: it shows the login state, the linked Instagram and Facebook accounts,
 * the invite code, and entry points for sharing, redeeming a code, language, help, feedback,
 * orders and profile. Views are bound in onCreateView, and onViewCreated then registers auth
 * listeners and calls refreshView, which rebuilds the whole screen from the login flags, stored
 * preferences and the two auth helpers. EventBus string actions and auth callbacks route back into
 * refreshView, and logout actions also drop the push token once no login remains. Share flows
 * record their target in shareTarget so that onResume can show a success dialog when the user
 * comes back.
 */
package com.privoto.pro.main.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LocaleUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.MyApplication;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.ShareTask;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.main.OrderlistActivity;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.util.ShareHelper;
import com.infflowshgx.nazablue.R;

import org.apache.commons.lang3.RandomStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment {
    @BindView(R.id.orderListLayout)
    RelativeLayout orderListLayout;
    @BindView(R.id.inviteCodeLayout)
    RelativeLayout inviteCodeLayout;
    @BindView(R.id.mainTitle)
    TextView mainTitle;
    @BindView(R.id.userIcon)
    SimpleDraweeView userIcon;
    @BindView(R.id.editProfile)
    TextView editProfile;
    @BindView(R.id.userInfoLayout)
    RelativeLayout userInfoLayout;
    @BindView(R.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R.id.languageLayout)
    RelativeLayout languageLayout;
    @BindView(R.id.addAccountLayout)
    LinearLayout addAccountLayout;
    @BindView(R.id.inputCodeLayout)
    RelativeLayout inputCodeLayout;
    @BindView(R.id.userList)
    RecyclerView userRecyclerView;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.inviteCode)
    TextView inviteCode;
    @BindView(R.id.ll_userList)
    LinearLayout llUserList;
    @BindView(R.id.tip)
    TextView unLoginTip;
    @BindView(R.id.insIcon)
    ImageView insIcon;
    @BindView(R.id.fbIcon)
    ImageView fbIcon;
    @BindView(R.id.divideLine)
    View divideLine;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields must not be touched
     * after that.
     */
    private Unbinder unbinder;
    PopupWindow languagePopup;
    /**
     * Display name read from preferences, or generated, in refreshView.
     */
    private String userLocalName;
    /**
     * Replaced by refreshUserList on every refresh, so it must be rebuilt before the adapter that
     * wraps it is created.
     */
    private List<AccountInfo> userItems = new ArrayList<>();
    /**
     * A new adapter is made on every refreshView and set on the RecyclerView.
     */
    UserInfoListAdapter adapter;

    /**
     * Uptime stamps of the last five clicks on the hidden tap target, oldest first.
     */
    private long[] clickTimes = new long[5];

    /**
     * Either "facebook", "whatsapp" or empty; a share flow sets it, and onResume reads it and
     * clears it.
     */
    private String shareTarget = "";

    @OnClick(2131297121)
    public void accountLayoutClick() {
        // Shifts the window left by one so the oldest stamp drops out, and the newest goes in the
        // last slot.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Fires when five clicks land within 3000 ms: with taps at 0, 500, 1000, 1500 and 2000 ms,
        // the oldest stamp (0) is at least 2000 - 3000, so the device id is copied to the
        // clipboard.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 3000)) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Id", DeviceUtils.getDeviceId(getContext()));
            clipboard.setPrimaryClip(clip);
            ToastUtil.show("success");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment comes back after a share app was opened, the success dialog is shown
        // once. Clearing shareTarget keeps later resumes from showing it again.
        if ("facebook".equals(shareTarget)) {
            MobclickAgent.onEvent(getActivity(), "account_tab_facebook_share_success");
            AdDialogs.showCommonDialog(getActivity(), getString(R.string.success_share), getString(R.string.tell_friend), "OK");
            shareTarget = "";
        } else if ("whatsapp".equals(shareTarget)) {
            MobclickAgent.onEvent(getActivity(), "account_tab_whatsapp_share_success");
            AdDialogs.showCommonDialog(getActivity(), getString(R.string.success_share), getString(R.string.tell_friend), "OK");
            shareTarget = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_account_fg_new2, container, false);
        // Binds every @BindView field and @OnClick handler to this root view.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the avatar render as a circle before any image is loaded into it.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        userIcon.getHierarchy().setRoundingParams(roundingParams);
        // Shows the stored invite code at once; showInvitingCode refreshes it when settings arrive
        // later.
        inviteCode.setText(LoginStateStore.getString2(getContext(), "SP_INVITING_CODE", ""));
        registerListeners();
        // Listeners are registered before the first refresh, so auth results that arrive
        // afterwards can trigger another refresh.
        refreshView();
    }


    /**
     * Rebuilds the whole screen and recreates the account list adapter. refreshLoginState runs
     * first, ahead of every read of the login flags below, and refreshUserList runs before the
     * adapter is built, so the adapter gets the new list.
     */
    final void refreshView() {
        refreshLoginState();
        refreshUserList();
        if (instagramLoggedIn) {
            insIcon.setVisibility(View.VISIBLE);
        } else {
            insIcon.setVisibility(View.GONE);
        }
        if (facebookLoggedIn) {
            fbIcon.setVisibility(View.VISIBLE);
        } else {
            fbIcon.setVisibility(View.GONE);
        }

        if (loggedIn) {
            unLoginTip.setVisibility(View.GONE);
            editProfile.setVisibility(View.VISIBLE);
            addAccountLayout.setVisibility(View.VISIBLE);

        } else {
            unLoginTip.setVisibility(View.VISIBLE);
            editProfile.setVisibility(View.GONE);
            addAccountLayout.setVisibility(View.GONE);
        }
        // A local avatar path is used only while logged in; otherwise a bundled resource URI is
        // shown.
        if (loggedIn && !TextUtils.isEmpty(LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_ICON", ""))) {
            userIcon.setImageURI(Uri.parse("file://" + LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_ICON", "")));
        } else {
            userIcon.setImageURI(Uri.parse("res://com.privoto.pro/2131624132"));
        }
        // The code-entry row is hidden once the user has redeemed an invitation.
        if (invited) {
            inputCodeLayout.setVisibility(View.GONE);
        } else {
            inputCodeLayout.setVisibility(View.VISIBLE);
        }
        // With no stored name, a name is made from the default label plus eight random letters
        // and digits. It is saved at the end so later refreshes reuse the same name instead of
        // making a new one.
        userLocalName = LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_NAME", "");
        if (TextUtils.isEmpty(userLocalName)) {
            userLocalName = getResources().getString(R.string.popularup_user) + RandomStringUtils.randomAlphanumeric(8);
        }
        userName.setText(userLocalName);
        // Logged-out users see a tap-to-login label instead of the stored or generated name.
        if (loggedIn) {
            userName.setText(userLocalName);
        } else {
            userName.setText(getResources().getString(R.string.click_to_login));
        }
        LoginStateStore.putValue(getContext(), "SP_USER_LOCAL_NAME", userLocalName);

        // The adapter flag is false only when Facebook has a token and exactly two Instagram users
        // exist. For a count of 2, these are the conditions under which showAccountSwitchDialog
        // would hide both of its login rows.
        if (facebookApp.hasAccessToken() && instagramApp.getInsUserCount() == 2) {
            adapter = new UserInfoListAdapter(userItems, getContext(), false);
        } else {
            adapter = new UserInfoListAdapter(userItems, getContext(), true);
        }
        adapter.setAddAccountListener(v -> showAccountSwitchDialog());
        // Tapping an account asks for logout confirmation, passing that account's icon value and
        // channel.
        adapter.setItemClickListener(userItem -> {
            showLogoutConfirm(userItem.getUserIcon(), String.valueOf(userItem.getChannel()));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // This call overrides the vertical orientation given to the constructor, so the account
        // list scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userRecyclerView.setLayoutManager(linearLayoutManager);
        userRecyclerView.setHasFixedSize(true);
        userRecyclerView.setAdapter(adapter);
    }

    private void showLogoutConfirm(final String userName, String type) {
        // LogoutCallback receives this fragment and the first argument for when the user confirms.
        AdDialogs.showConfirmDialog(getContext(), getResources().getString(R.string.sure_to_logout), "YES", "NO",
                new LogoutCallback(this, userName));
    }

    /**
     * Collects linked accounts into a fresh list, using channel 1 for Instagram and 2 for
     * Facebook, and hides the list container when nothing is linked.
     */
    private void refreshUserList() {
        List<AccountInfo> userList = new ArrayList<>();
        if (instagramLoggedIn) {
            List<InsUserInfo> userInfos = instagramApp.getAllInsUserInfo();
            for (int i = 0; i < userInfos.size(); i++) {
                // Instagram users without an icon are left out. For example, two Instagram users,
                // one with an empty icon, plus a Facebook login give a list of two entries.
                if (!TextUtils.isEmpty(userInfos.get(i).getUserIcon())) {
                    userList.add(new AccountInfo(userInfos.get(i).getUserIcon(),
                            userInfos.get(i).getUserName(),
                            1));
                }
            }
        }
        if (facebookLoggedIn) {
            userList.add(new AccountInfo(facebookApp.getUserIcon(), facebookApp.getUserName(), 2));
        }
        this.userItems = userList;
        if (userItems.size() == 0) {
            llUserList.setVisibility(View.GONE);
        } else {
            llUserList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Walks the full list of installed packages and compares each name exactly, so the cost grows
     * with the number of installed apps. A null list counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String tempName = pinfo.get(i).packageName;
                if (tempName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Relies on getPackageInfo throwing when the package is absent; any exception, not only a
     * missing package, yields false.
     */
    private boolean hasPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean hasWhatsApp = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            hasWhatsApp = false;
        }
        return hasWhatsApp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; events and callbacks that arrive after this must not use them.
        unbinder.unbind();
    }

    private void registerListeners() {
        // Each listener keeps a reference to this fragment so that auth results can reach it.
        instagramApp.setListener(new AccountInsAuthListener(this));
        facebookApp.setListener(new FbAuthListener(this));
    }

    /**
     * Runs on the main thread because every branch updates views through refreshView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String action) {
        // Every recognised action refreshes the screen; actions that match none of the checks are
        // ignored.
        if ("insLoginSuccess".equals(action)) {
            refreshView();
        } else if ("insUpdateLoginState".equals(action)) {
            refreshView();
        } else if ("insLoginVerify".equals(action)) {
            refreshView();
        }
        if ("fbLoginSuccess".equals(action)) {
            refreshView();
        }
        // For the logout actions, the screen is refreshed first so that loggedIn reflects the
        // remaining accounts. The push token is removed only when no login is left.
        if ("fbLogOutAccount".equals(action)) {
            refreshView();
            if (!loggedIn) {
                removePushToken();
            }
        }
        if ("fbLogOut".equals(action)) {
            // The Facebook token is reset before the refresh so that the refresh no longer sees
            // the Facebook login.
            facebookApp.resetAccessToken();
            refreshView();
            if (!loggedIn) {
                removePushToken();
            }
        }
        if ("insLogOut".equals(action)) {
            refreshView();
            if (!loggedIn) {
                removePushToken();
            }
        }
    }

    /**
     * MainActivity posts the settings once it has stored them; on a first run the code row was
     * set before the user's own code was stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInvitingCode(AppSettings appSettings) {
        inviteCode.setText(LoginStateStore.getString2(getContext(), "SP_INVITING_CODE", ""));
    }

    /**
     * remove firebase push token
     */
    final void removePushToken() {
        // The stored token is read and sent for removal before the preference is cleared; clearing
        // it first would send an empty string.
        Repository.getInstacne().removeRegistrationToken(new AccountObserver(this),
                LoginStateStore.getString2(getActivity(), "SP_FIREBASE_TOKEN", ""));
        LoginStateStore.putValue(getActivity(), "SP_FIREBASE_TOKEN", "");
        LoginStateStore.putValue(getActivity(), "SP_FIREBASE_TOKEN", "");
    }

    private void onInviteFriendsClick() {
        MobclickAgent.onEvent(getActivity(), "account_tab_invitefriends_button_click");
        // Sharing is open to invited users or to anyone holding a Facebook or Instagram token;
        // everyone else is sent to the login dialog.
        if (invited || facebookApp.hasAccessToken() || instagramApp.hasAccessToken()) {
            showShareDialog();
        } else {
            showLoginDialog();
        }
    }

    /**
     * input invitation code
     */
    private void showInvitationCodeInput() {
        MobclickAgent.onEvent(getActivity(), "account_tab_invitationcode_button_click");
        // There are three outcomes: a user who was already invited gets a tip, a logged-in user
        // gets the code entry popup, and everyone else gets the login dialog.
        if (invited) {
            AdDialogs.showTipDialog(getActivity(), getString(R.string.you_already), "OK");
        } else if (facebookApp.hasAccessToken() || instagramApp.hasAccessToken()) {
            View mLoginPopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_input_invite_code, null);
            final PopupWindow inputPop = new PopupWindow(mLoginPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            EditText invitationCode = mLoginPopView.findViewById(R.id.invitationCode);
            inputPop.setOutsideTouchable(true);
            inputPop.setClippingEnabled(false);
            inputPop.setBackgroundDrawable(new BitmapDrawable());
            mLoginPopView.findViewById(R.id.cancelTv).setOnClickListener(v -> inputPop.dismiss());
            mLoginPopView.findViewById(R.id.okTv).setOnClickListener(v -> {
                // Codes that are empty or only whitespace are rejected with a toast, and the popup
                // stays open for another try.
                if (TextUtils.isEmpty(invitationCode.getText().toString().trim())) {
                    ToastUtil.show(getResources().getString(R.string.invitation_code_wrong_tip));
                    return;
                }
                inputPop.dismiss();
                // The trimmed code is sent; RedeemCodeObserver gets this fragment and the input
                // field to handle the reply.
                Repository.getInstacne().inviteCode(new RedeemCodeObserver(this, invitationCode), invitationCode.getText().toString().trim());
            });

            if (!inputPop.isShowing()) {
                MobclickAgent.onEvent(getActivity(), "account_tab_invitationcode_popup_show");
                inputPop.showAtLocation(userInfoLayout, Gravity.CENTER, 0, 0);
            }
        } else {
            showLoginDialog();
        }
    }

    @OnClick({R.id.orderListLayout, R.id.inviteCodeLayout, R.id.languageLayout, R.id.helpLayout,
            R.id.feedBackLayout, R.id.userInfoLayout, R.id.inputCodeLayout, R.id.whatsapp, R.id.addAccountLayout})
    public void onViewClicked(View view) {
        // Branches that return handle their click fully; branches that break may set openClass so
        // that a single openActivity call below opens the screen.
        Class openClass = null;
        switch (view.getId()) {
            case R.id.feedBackLayout:
                // Feedback starts its activity directly and leaves openClass null, so nothing else
                // opens.
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.helpLayout:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                MobclickAgent.onEvent(getActivity(), "wenhao", "按钮点击");
                return;
            case R.id.languageLayout:
                showLanguagePicker();
                return;
            case R.id.whatsapp:
                shareToWhatsapp();
                return;
            case R.id.orderListLayout:
                openClass = OrderlistActivity.class;
                break;
            case R.id.addAccountLayout:
                openClass = AddAccountActivity.class;
                break;
            case R.id.inputCodeLayout:
                showInvitationCodeInput();
                return;
            case R.id.inviteCodeLayout:
                onInviteFriendsClick();
                return;
            case R.id.userInfoLayout:
                // A logged-in user goes to the profile screen; a logged-out user is shown the
                // login dialog instead.
                if (loggedIn) {
                    openClass = ProfileActivity.class;
                } else {
                    showLoginDialog();
                    return;
                }
                break;
        }
        if (openClass != null) {
            openActivity(openClass);
        }
    }

    /**
     * show language picker
     */
    private void showLanguagePicker() {
        // The popup fills the window, and a tap on the backdrop dismisses it.
        LinearLayout mLanguagePopView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_language, null);
        languagePopup = new PopupWindow(mLanguagePopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Names are shown in the list, and the parallel code array goes to the item click
        // listener.
        final String[] languages = LocaleUtils.languageNames;
        final String[] supportCodes = LocaleUtils.languageCodes;
        ListView languageList = mLanguagePopView.findViewById(R.id.language_list);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.item_language, R.id.tv_text, languages);
        languageList.setAdapter(arrayAdapter);
        languagePopup.setBackgroundDrawable(new BitmapDrawable());
        languagePopup.setClippingEnabled(false);
        languagePopup.setOutsideTouchable(true);
        languagePopup.setFocusable(true);
        languagePopup.setContentView(mLanguagePopView);
        languagePopup.showAtLocation(userInfoLayout, Gravity.CENTER, 0, 0);
        mLanguagePopView.setOnClickListener(v -> languagePopup.dismiss());
        // The list width is one third of the display width; for example, a 1080 px wide display
        // gives a 360 px list.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        languageList.setLayoutParams(params);
        // The listener receives this fragment and the language codes that go with the names shown.
        languageList.setOnItemClickListener(new LanguageItemClickListener(this, supportCodes));
    }

    /**
     * show select share dialog
     */
    private void showShareDialog() {
        // Share tasks come from preferences; each task's source field decides which button uses
        // it.
        List<ShareTask> shareTasks = LoginStateStore.getList(getActivity(), "SP_SHARE_TASKS", ShareTask.class);
        View mSharePopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share_to, null);
        final PopupWindow sharePop = new PopupWindow(mSharePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sharePop.setOutsideTouchable(true);
        sharePop.setClippingEnabled(false);
        sharePop.setBackgroundDrawable(new BitmapDrawable());
        mSharePopView.findViewById(R.id.facebook).setOnClickListener(v -> {
            sharePop.dismiss();
            MobclickAgent.onEvent(getActivity(), "account_tab_facebook_button_click");
            // Every Facebook task launches a share. shareTarget is set before the install check,
            // and a missing app shows the fail dialog and stops the loop.
            for (int i = 0; i < shareTasks.size(); i++) {
                if ("facebook".equals(shareTasks.get(i).source)) {
                    shareTarget = "facebook";
                    // When the fragment is detached, getContext() is null, so the install check is
                    // skipped and the share is still attempted.
                    if (getContext() != null && !isPackageInstalled(getContext(), "com.facebook.katana")) {
                        showShareFailDialog();
                        return;
                    }
                    ShareHelper.shareTextToApp(getContext(), "com.facebook.katana",
                            null, shareTasks.get(i).message,
                            shareTasks.get(i).title,
                            shareTasks.get(i).url);
                }
            }
        });
        mSharePopView.findViewById(R.id.whatsapp).setOnClickListener(v -> {
            sharePop.dismiss();
            MobclickAgent.onEvent(getActivity(), "account_tab_whatsapp_button_click");
            for (int i = 0; i < shareTasks.size(); i++) {
                if ("whatsapp".equals(shareTasks.get(i).source)) {
                    // For WhatsApp, the install check runs before shareTarget is set, so a missing
                    // app leaves no success dialog pending.
                    if (getContext() != null && !hasPackage(getContext(), "com.whatsapp")) {
                        showShareFailDialog();
                        return;
                    }
                    shareTarget = "whatsapp";
                    ShareHelper.shareImageToApp(getContext(), "com.whatsapp",
                            null, shareTasks.get(i).message,
                            shareTasks.get(i).title,
                            shareTasks.get(i).url);
                }
            }
        });
        mSharePopView.findViewById(R.id.copy_code).setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "account_tab_copycode_button_click");
            sharePop.dismiss();
            // Copies the stored invite tip text, which may be empty if none was saved.
            String shareContent = LoginStateStore.getString2(getActivity(), "SP_INVITE_TIP", "");

            ClipboardManager clipboard = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("inviteTip", shareContent);
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(getString(R.string.copied));
        });
        // A tap outside the buttons closes the popup.
        mSharePopView.setOnClickListener(v -> sharePop.dismiss());
        if (!sharePop.isShowing()) {
            MobclickAgent.onEvent(getActivity(), "account_tab_shareto_popup_show");
            sharePop.showAtLocation(userInfoLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * show not logged in dialog
     */
    private void showLoginDialog() {
        // Offers the Instagram and Facebook logins. Each row closes the popup and starts that
        // helper's authorization, and auth results come back through the listeners registered in
        // registerListeners.
        View mLoginPopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_login2, null);
        final PopupWindow loginPop = new PopupWindow(mLoginPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        loginPop.setOutsideTouchable(true);
        loginPop.setClippingEnabled(false);
        loginPop.setBackgroundDrawable(new BitmapDrawable());
        mLoginPopView.findViewById(R.id.insLoginLayout).setOnClickListener((v) -> {
            MobclickAgent.onEvent(getActivity(), "account_tab_login_ins_button_click");
            loginPop.dismiss();
            instagramApp.authorize();
        });
        mLoginPopView.findViewById(R.id.fbLoginLayout).setOnClickListener((v) -> {
            MobclickAgent.onEvent(getActivity(), "account_tab_login_fb_button_click");
            loginPop.dismiss();
            facebookApp.authorize();
        });
        mLoginPopView.setOnClickListener((v) -> loginPop.dismiss());
        if (!loginPop.isShowing()) {
            loginPop.showAtLocation(userInfoLayout, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * This fallback for when the target app is missing offers only copying the invite tip to the
     * clipboard.
     */
    private void showShareFailDialog() {
        View mSharePopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share_fail, null);
        final PopupWindow sharePop = new PopupWindow(mSharePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sharePop.setOutsideTouchable(true);
        sharePop.setClippingEnabled(false);
        sharePop.setBackgroundDrawable(new BitmapDrawable());

        mSharePopView.findViewById(R.id.copy_code).setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "account_tab_copycode_button_click");
            sharePop.dismiss();
            String shareContent = LoginStateStore.getString2(getActivity(), "SP_INVITE_TIP", "");

            ClipboardManager clipboard = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("inviteTip", shareContent);
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(getString(R.string.copied));
        });
        mSharePopView.setOnClickListener(v -> sharePop.dismiss());
        if (!sharePop.isShowing()) {
            // The same analytics event as the normal share popup is sent here.
            MobclickAgent.onEvent(getActivity(), "account_tab_shareto_popup_show");
            sharePop.showAtLocation(userInfoLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * handle and receive EventBus message to update UI
     */
    @Override
    @Subscribe
    public void handleEvent(String action) {
        // Name and icon updates apply only when the stored value is non-empty; otherwise the
        // current display is kept.
        if ("name_change".equals(action)) {
            if (!TextUtils.isEmpty(LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_NAME", ""))) {
                userName.setText(LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_NAME", ""));
            }
        }
        if ("icon_change".equals(action)) {
            if (!TextUtils.isEmpty(LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_ICON", ""))) {
                userIcon.setImageURI(Uri.parse("file://" + LoginStateStore.getString2(getContext(), "SP_USER_LOCAL_ICON", "")));
            }
        }
        if ("EVENT_PROFILE_LOGIN".equals(action)) {
            // The login dialog is skipped when getContext() returns null.
            if (getContext() != null) {
                showLoginDialog();
            }
        }
    }

    /**
     * Uses the same layout as the login dialog but hides the providers that are already full. It
     * is anchored to the account list rather than to the user info row.
     */
    private void showAccountSwitchDialog() {
        View mLoginPopView = LayoutInflater.from(getContext()).inflate(R.layout.pop_login2, null);
        final PopupWindow loginPop = new PopupWindow(mLoginPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        loginPop.setOutsideTouchable(true);
        loginPop.setClippingEnabled(false);
        loginPop.setBackgroundDrawable(new BitmapDrawable());
        mLoginPopView.findViewById(R.id.insLoginLayout).setOnClickListener((v) -> {
            MobclickAgent.onEvent(getContext(), "account_tab_login_ins_button_click");
            loginPop.dismiss();
            instagramApp.authorize();
        });
        mLoginPopView.findViewById(R.id.fbLoginLayout).setOnClickListener((v) -> {
            MobclickAgent.onEvent(getContext(), "account_tab_login_fb_button_click");
            loginPop.dismiss();
            facebookApp.authorize();
        });
        mLoginPopView.setOnClickListener((v) -> loginPop.dismiss());
        // Only one Facebook account is supported, so its row is hidden once a token exists.
        if (facebookApp.hasAccessToken()) {
            mLoginPopView.findViewById(R.id.fbLoginLayout).setVisibility(View.GONE);
        } else {
            mLoginPopView.findViewById(R.id.fbLoginLayout).setVisibility(View.VISIBLE);
        }
        // The Instagram row is hidden once two or more Instagram users are stored.
        if (instagramApp.getInsUserCount() >= 2) {
            mLoginPopView.findViewById(R.id.insLoginLayout).setVisibility(View.GONE);
        } else {
            mLoginPopView.findViewById(R.id.insLoginLayout).setVisibility(View.VISIBLE);
        }
        if (!loginPop.isShowing()) {
            loginPop.showAtLocation(userRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * share to whatsapp
     */
    private void shareToWhatsapp() {
        // Opens a wa.me chat with the support number, prefilled with the tip text. A missing
        // WhatsApp install only shows a toast.
        MobclickAgent.onEvent(getActivity(), "account_whatsapp_button_click");
        Uri uri;
        Intent sendIntent;
        if (!isPackageInstalled(getActivity(), "com.whatsapp")) {
            ToastUtil.show(getString(R.string.whatsapp_not_installed_new));
        } else {
            // The "xxxxxx" placeholder in the tip text is replaced by the stored invite code; for
            // example, a code of AB12 puts AB12 at that spot in the message.
            String content = "https://wa.me/" + MyApplication.supportPhoneNumber + "?text=" + getString(R.string.whatsapp_tip).replace("xxxxxx", LoginStateStore.getString2(getContext(), "SP_INVITING_CODE", ""));
            try {
                // Throws if WhatsApp is absent; any exception in this block is printed and
                // otherwise ignored, so nothing opens.
                getActivity().getPackageManager().getPackageInfo("com.whatsapp", 0);
                uri = Uri.parse(content);
                sendIntent = new Intent("android.intent.action.VIEW", uri);
                // Limiting the VIEW intent to the WhatsApp package keeps a browser from handling
                // the wa.me link.
                sendIntent.setPackage("com.whatsapp");
                getActivity().startActivity(sendIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
