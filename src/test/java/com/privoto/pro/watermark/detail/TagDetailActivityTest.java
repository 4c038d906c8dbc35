/*
 * Walks from launch to the tag detail screen through the first watermark row, then copies the
 * first tag group twice. The first copy uses the starting balance. The second comes after the
 * balance is forced to 10. The tagCoin preference in LoginStateStore both decides which branch
 * runs and is checked after each confirm.
 */
package com.privoto.pro.watermark.detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.infflowshgx.nazablue.R;
import com.privoto.pro.Phone;
import com.privoto.pro.watermark.store.TagStoreActivity;
import com.syridex.common.util.LoginStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Copy tags: the watermark tool's "All Tags" row opens the tag groups; copying one costs 10
 * local coins, and a short balance goes to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class TagDetailActivityTest {

    @Test
    public void allTagsCopiesAGroupForTenCoinsAndShortBalancesGoToTheStore() throws Exception {
        Activity home = Phone.next(Phone.launch(), 15000);
        RecyclerView tagRows = home.findViewById(R.id.rvWaterMark);
        tagRows.findViewHolderForAdapterPosition(0).itemView.performClick(); // All Tags
        Activity detail = Phone.next(home, 500);
        RecyclerView groups = detail.findViewById(R.id.rvTags);
        View copy = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCopy);

        copy.performClick();
        confirm();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the first entry of watermark_tag_groups, the group at adapter
        // position 0.
        assertEquals(detail.getResources().getStringArray(R.array.watermark_tag_groups)[0],
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 190 is the starting 200 less the copy price of 10.
        assertEquals(190, LoginStateStore.getValue(detail, "tagCoin", -1));

        // With exactly 10 coins the copy is refused, so the balance must exceed the price, not
        // just equal it. The store opens and the balance stays 10.
        LoginStateStore.putValue(detail, "tagCoin", 10);
        copy.performClick();
        confirm();
        assertEquals(TagStoreActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, LoginStateStore.getValue(detail, "tagCoin", -1));
    }

    /**
     * Presses the positive button of the latest MaterialDialog and waits 500 for the result to
     * apply. If no dialog was shown, the null from getLatestDialog fails in getActionButton.
     */
    private static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Phone.waitFor(500);
    }
}
