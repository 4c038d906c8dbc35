/*
 * Follows the coin store test's path but through the VIP icon: the first subscription row is
 * tapped, billing setup is logged as failing, and neither tagIsVIP nor tagCoin changes.
 */
package com.privoto.pro.watermark.vip;

import android.app.Activity;
import android.util.Log;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.Phone;
import com.syridex.common.util.LoginStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * The watermark VIP subscription, reached from the tool's VIP icon. Play Billing is not on
 * this phone, so the subscription answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class TagVIPActivityTest {

    @Test
    public void aSubscriptionReachesPlayBillingAndLeavesVipUnset() throws Exception {
        // VERBOSE logging for BillingClient lets ShadowLog capture the two setup lines.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        Phone.backend.useSettings("stubs/data/settings-offline.json");
        Phone.installInstagram();
        Activity home = Phone.next(Phone.launch(), 15000);
        home.findViewById(R.id.iv_vip).performClick();
        TagVIPActivity vip = (TagVIPActivity) Phone.next(home, 1000);

        // The one-second wait runs before the billing log is read.
        vip.llSub1.performClick();
        Phone.waitFor(1000);
        assertEquals(List.of("Starting in-app billing setup.", "Billing service unavailable on device."),
                ShadowLog.getLogsForTag("BillingClient").stream().map(l -> l.msg).collect(Collectors.toList()));
        // The failed setup leaves tagIsVIP false and the 200 coins untouched.
        assertEquals(false, LoginStateStore.getValue(vip, "tagIsVIP", false));
        assertEquals(200, LoginStateStore.getValue(vip, "tagCoin", -1));
    }
}
