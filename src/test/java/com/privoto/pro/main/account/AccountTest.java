/*
 * Exercises MainActivity's Account tab: the default avatar, the list of signed-in accounts and
 * logout, showing, copying and redeeming invitation codes, profile edits, the language switch and
 * the accounts screen. Every test starts with accountTab. It launches the app, signs in if asked,
 * switches to tab 3 through an EventBus PageChangeEventEntity, and returns the fragment it finds.
 * It also sets main and device, which the test bodies then share. device is the backend's record
 * for this phone, and assertions read it to see which requests arrived. Many checks poll with
 * Phone.until because the app's network calls finish asynchronously.
 */
package com.privoto.pro.main.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.Phone;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.main.MainActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.net.NetUrl;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab, invitation codes, linked accounts, profile and language.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set by accountTab. Later navigation, such as Phone.next(main, ...), starts from this
     * activity.
     */
    private MainActivity main;
    /**
     * The backend's record for this phone. The backend changes it as requests arrive, so reading
     * its fields shows server-side state.
     */
    private DeviceState device;

    /** Starts the app, logs in as ana.lens from the Posts tab (as LoginTest does) and opens the Account tab. */
    private AccountFragment accountTab(boolean login) throws Exception {
        Phone.installInstagram();
        main = (MainActivity) Phone.next(Phone.launch(), 15000);
        // The device id is read from the running activity, so this is the same record the app
        // names in its own requests.
        device = Phone.backend.device(DeviceUtils.getDeviceId(main));
        if (login) {
            Phone.signInFromPosts(main, R.id.insLogin, "ana.lens", "ana-pass");
        }
        // Index 3 with sub-index 0 selects the Account tab. The short wait lets the fragment
        // attach before the search below.
        EventBus.getDefault().post(new PageChangeEventEntity(3, 0));
        Phone.waitFor(200);
        // The fragment is searched for rather than created, so the test gets the instance the
        // activity actually shows.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                return (AccountFragment) f;
            }
        }
        // Fails the test when no AccountFragment attached after the page change.
        throw new AssertionError("no account tab");
    }

    /** The text of the newest AdDialogs dialog. */
    private static String dialogText() {
        // Reads contentTv of the newest dialog. It throws NullPointerException if no dialog was
        // shown or the dialog has no such view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTv)).getText().toString();
    }

    /** Signed out, the tab's avatar is res://.../2131624132, which Fresco decodes as a bitmap. */
    @Test
    public void accountTabShowsTheDefaultAvatar() throws Exception {
        AccountFragment tab = accountTab(false);
        assertTrue(tab.userIcon.getController().toString().contains("/2131624132"));
        assertTrue(android.graphics.BitmapFactory.decodeResource(tab.getResources(), 2131624132) != null);
    }

    @Test
    public void accountTabListsTheLoggedInAccountAndLogoutRemovesItAndThePushToken() throws Exception {
        AccountFragment tab = accountTab(true);
        // Gives the messaging service a new push token, which the app is expected to upload to
        // this device's record.
        org.robolectric.Robolectric.buildService(com.privoto.pro.service.MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        assertTrue(Phone.until(() -> device.registrationTokens.contains("token-1")));
        RecyclerView list = tab.userRecyclerView;
        // Forces a measure and layout pass so the RecyclerView creates child views. Without it,
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("ana.lens", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_userInfo).performClick();
        // Confirms the logout in the dialog that the row tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveText).performClick();
        // Logging out must also remove the uploaded push token from the backend.
        assertTrue(Phone.until(() -> device.registrationTokens.isEmpty()));
        // After logout the list still holds one row, and loggedIn turns false.
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals(false, tab.loggedIn);
    }

    @Test
    public void theCodeRowShowsTheUsersOwnCodeAndCopyCarriesIt() throws Exception {
        AccountFragment tab = accountTab(true);
        assertEquals(device.invitingCode, tab.inviteCode.getText().toString());
        // Opens the code popup; its copy_code button puts a share text on the clipboard.
        tab.inviteCodeLayout.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the clip is checked: some text, one space, then this device's own code.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(" " + device.invitingCode));
    }

    /** Taps "input code" on the account tab and sends the code typed in its popup. */
    private PopupWindow redeem(AccountFragment tab, String code) {
        // The popup is taken as the application's latest PopupWindow, so it must be the one this
        // tap opened.
        tab.inputCodeLayout.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.invitationCode)).setText(code);
        popup.getContentView().findViewById(R.id.okTv).performClick();
        // The popup is returned so callers can check whether it stayed open.
        Phone.waitFor(500);
        return popup;
    }

    @Test
    public void anotherDevicesCodeCreditsBothOnceAndASecondTryIsRefused() throws Exception {
        AccountFragment tab = accountTab(true);
        // A second device with its own record and invitation code.
        DeviceState friend = Phone.backend.device("other-device-id");
        int coins = device.coins;
        int friendCoins = friend.coins;
        // The code is sent in lowercase, so crediting both devices also shows the match ignores
        // case.
        redeem(tab, friend.invitingCode.toLowerCase());
        // Both sides gain 200 coins. For example, a balance of 100 must reach 300 here, and the
        // friend's balance must rise by the same 200.
        assertTrue(Phone.until(() -> device.coins == coins + 200));
        assertEquals(friendCoins + 200, friend.coins);
        assertEquals(tab.getString(R.string.you_got_coins), dialogText());

        // A second tap is refused by the app itself with the you_already dialog. This is why the
        // request count below stays at exactly 1 for the whole test.
        tab.inputCodeLayout.performClick();
        assertEquals(tab.getString(R.string.you_already),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        assertEquals(1, Phone.backend.requests("v1/InviteCode"));
    }

    @Test
    public void theServerRefusesAnUnknownCodeAndTheAppSaysSo() throws Exception {
        AccountFragment tab = accountTab(true);
        int coins = device.coins;
        redeem(tab, "NOPE1234");
        // Waits for the dialog the server's refusal produces.
        assertTrue(Phone.until(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(tab.getString(R.string.incorrect), dialogText());
        assertEquals(coins, device.coins);
        // The balance is unchanged and invitedCode stays empty, so nothing was recorded for the
        // unknown code.
        assertEquals("", device.invitedCode);
    }

    @Test
    public void aBlankCodeIsRefusedWithoutARequest() throws Exception {
        AccountFragment tab = accountTab(true);
        int before = Phone.backend.requests("v1/InviteCode");
        // The code is three spaces. The app refuses it locally, keeps the popup open, shows a
        // toast and sends no request.
        PopupWindow popup = redeem(tab, "   ");
        assertTrue(popup.isShowing());
        assertEquals(tab.getString(R.string.invitation_code_wrong_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Phone.backend.requests("v1/InviteCode"));
    }

    @Test
    public void profileEditsReachTheBackend() throws Exception {
        AccountFragment tab = accountTab(true);
        tab.userInfoLayout.performClick();
        ProfileActivity profile = (ProfileActivity) Phone.next(main, 1000);
        profile.findViewById(R.id.nameLayout).performClick();
        UserNameActivity name = (UserNameActivity) Phone.next(profile, 1000);
        // The name is padded with spaces. It must be trimmed to "Ana L" on the backend, on the
        // profile screen and on the account tab alike.
        name.userName.setText("  Ana L  ");
        name.okButton.performClick();
        // UserNameActivity finishes once its save completes, so the test polls for that before
        // reading the results.
        assertTrue(Phone.until(name::isFinishing));
        assertEquals("Ana L", device.username);
        assertEquals("Ana L", profile.name.getText().toString());
        assertEquals("Ana L", tab.userName.getText().toString());

        profile.findViewById(R.id.genderLayout).performClick();
        // Chooses female in the gender popup; the backend must store "Female".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.femaleLayout).performClick();
        assertTrue(Phone.until(() -> "Female".equals(device.gender)));
        // A short pause lets the gender update settle before the next dialog opens.
        Phone.waitFor(100);

        profile.findViewById(R.id.birthdayLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so (1999, 0, 5) is 5 January. It is expected as
        // "1999-1-5", with no zero padding.
        picker.updateDate(1999, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.until(() -> "1999-1-5".equals(device.birthday)));
        assertEquals("1999-1-5", profile.birthday.getText().toString());

        profile.findViewById(R.id.userIcon).performClick();
        // The avatar tap starts PictureSelectorActivity. The test answers it with a result
        // carrying one cropped image path.
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setCutPath("/sdcard/Pictures/ana.png");
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(picked))));
        Phone.waitFor(500);
        // The profile is closed and opened again to show that the new avatar still appears as a
        // file URI on a fresh screen.
        profile.finish();
        tab.userInfoLayout.performClick();
        ProfileActivity reopened = (ProfileActivity) Phone.next(main, 1000);
        assertTrue(reopened.userIcon.getController().toString().contains("file:///sdcard/Pictures/ana.png"));
    }

    @Test
    public void aLanguageChangeRestartsMainWithTheNewLocale() throws Exception {
        AccountFragment tab = accountTab(false);
        tab.languageLayout.performClick();
        ListView languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.language_list);
        int before = Phone.backend.requests("v1/settings");
        // Clicks item 1 of the language list; the checks below expect it to be Portuguese, "pt".
        languages.performItemClick(null, 1, 1);
        Activity restarted = Phone.next(main, 1000);
        assertTrue(restarted instanceof MainActivity);
        // The flags are compared exactly: the restart must carry NEW_TASK and CLEAR_TASK and
        // nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restarted.getIntent().getFlags());
        assertEquals("pt", restarted.getResources().getConfiguration().locale.getLanguage());
        assertEquals("pt", LoginStateStore.getString2(restarted, "language", ""));
        // The new language triggers a fresh settings request, and NetUrl reports "pt" afterwards.
        assertTrue(Phone.until(() -> Phone.backend.requests("v1/settings") > before));
        assertEquals("pt", NetUrl.getCurrentLanguage(RuntimeEnvironment.getApplication()));
    }

    /**
     * The account tab's "My accounts" block opens AddAccountActivity. Its logout acts on the
     * account picked last among the account icons (here on the Posts tab).
     */
    @Test
    public void myAccountsOpensTheAccountsScreenWhichLogsOutThePickedOne() throws Exception {
        AccountFragment tab = accountTab(true);
        android.view.ViewGroup icons = main.findViewById(R.id.userIconLayout);
        // Picks the first account icon on the Posts tab, which makes it the account the accounts
        // screen will log out.
        icons.getChildAt(0).performClick();
        tab.addAccountLayout.performClick();
        AddAccountActivity accounts = (AddAccountActivity) Phone.next(main, 1000);
        assertEquals(1, accounts.userInfos.size());
        assertEquals("ana.lens", accounts.userInfos.get(0).getUserName());
        assertTrue(accounts.logout.isEnabled());

        accounts.logout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveText).performClick();
        // The token state is checked through a newly built InstagramApp rather than through the
        // screen's own objects.
        assertEquals(false, new com.privoto.pro.ins.InstagramApp(main, "", "", "").hasAccessToken());
        // One row remains after logout, and the logout button turns disabled.
        assertEquals(1, accounts.adapter.getItemCount());
        assertEquals(false, accounts.logout.isEnabled());
    }
}
