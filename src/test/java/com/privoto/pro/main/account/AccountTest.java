package com.privoto.pro.main.account;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.Phone;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.main.MainActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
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
 * Jobs B9-B12 and H43: the account tab, invitation codes, linked accounts, profile and language.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MainActivity main;
    private DeviceState device;

    /** As a new process would: drops the static network client, which holds the first test's application. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        for (String field : new String[] {"com.privoto.pro.data.Repository#INSTANCE", "com.syridex.common.net.NetHttpApi#instance",
                "com.syridex.common.net.Http#retrofit", "com.privoto.pro.data.PayPalApi#instance", "com.privoto.pro.data.PayPalHttp#retrofit"}) {
            java.lang.reflect.Field f = Class.forName(field.split("#")[0]).getDeclaredField(field.split("#")[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Starts the app, logs in as ana.lens from the Posts tab (as LoginTest does) and opens the Account tab. */
    private AccountFragment accountTab(boolean login) throws Exception {
        Phone.installInstagram();
        main = (MainActivity) Phone.next(Phone.launch(), 15000);
        device = Phone.backend.device(DeviceUtils.getDeviceId(main));
        if (login) {
            main.findViewById(R.id.addAccount).performClick();
            LaunchActivity launch = (LaunchActivity) Phone.next(main, 1000);
            launch.findViewById(R.id.insLogin).performClick();
            Phone.signIn("ana.lens", "ana-pass");
        }
        EventBus.getDefault().post(new PageChangeEventEntity(3, 0));
        Phone.waitFor(200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                return (AccountFragment) f;
            }
        }
        throw new AssertionError("no account tab");
    }

    /** The text of the newest AdDialogs dialog. */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTv)).getText().toString();
    }

    @Test
    public void accountTabListsTheLoggedInAccountAndLogoutRemovesItAndThePushToken() throws Exception {
        AccountFragment tab = accountTab(true);
        new com.privoto.pro.service.MyFirebaseMessagingService().onNewToken("token-1");
        assertTrue(Phone.until(() -> device.registrationTokens.contains("token-1")));
        RecyclerView list = tab.userRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("ana.lens", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_userInfo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveText).performClick();
        assertTrue(Phone.until(() -> device.registrationTokens.isEmpty()));
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals(false, tab.loggedIn);
    }
}
