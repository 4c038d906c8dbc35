/*
 * Opens the coin store from the watermark home's coin counter and taps the first offer. It then
 * checks the offers' texts, the BillingClient log lines showing setup failing, and that tagCoin
 * and tagIsVIP are unchanged. It ends by calling setPurchaseResult directly, to show a completed
 * purchase crediting coins and updating the counter.
 */
package com.privoto.pro.watermark.store;

import android.app.Activity;
import android.content.Intent;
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
import static org.junit.Assert.assertTrue;

/**
 * The watermark coin store, reached from the tool's coin counter. Play Billing is not on
 * this phone, so a purchase answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class TagStoreActivityTest {

    @Test
    public void aCoinPurchaseReachesPlayBillingAndStaysUnpaid() throws Exception {
        // BillingClient logging is raised to VERBOSE, so ShadowLog records the setup messages
        // compared below.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        Phone.backend.useSettings("stubs/data/settings-offline.json");
        Phone.installInstagram();
        Activity home = Phone.next(Phone.launch(), 15000);
        home.findViewById(R.id.coin_wrapper).performClick();
        TagStoreActivity store = (TagStoreActivity) Phone.next(home, 1000);
        // The prices and coin amounts must all appear among the screen's texts, in any order.
        assertTrue(Phone.texts(store).containsAll(List.of("$0.99", "100", "$99.99", "20000")));

        store.rvCoinOffers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Phone.waitFor(1000);
        // Tapping row 0 selects offer iap.coin.tier1 even though billing never connects.
        assertEquals("iap.coin.tier1", store.selectedOffer.offer_id);
        assertEquals(List.of("Starting in-app billing setup.", "Billing service unavailable on device."),
                ShadowLog.getLogsForTag("BillingClient").stream().map(l -> l.msg).collect(Collectors.toList()));
        // The failed setup credits nothing, so the balance stays at the starting 200.
        assertEquals(200, LoginStateStore.getValue(store, "tagCoin", -1));
        assertEquals(false, LoginStateStore.getValue(store, "tagIsVIP", false));

        // Stands for Play's consume callback of a completed purchase: the offer's coins are added.
        store.setPurchaseResult(0, new Intent());
        // The first offer's 100 coins lift 200 to 300, and the counter text follows.
        assertEquals(300, LoginStateStore.getValue(store, "tagCoin", -1));
        assertEquals("300", store.tvCoinNum.getText().toString());
    }
}
