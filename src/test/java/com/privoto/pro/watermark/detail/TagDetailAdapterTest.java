package com.privoto.pro.watermark.detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.privoto.pro.Phone;
import com.privoto.pro.watermark.store.TagStoreActivity;
import com.syridex.common.util.LoginStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job G36, copy-tags detail: copying a tag group costs 10 local coins; a short balance goes to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class TagDetailAdapterTest {

    @Test
    public void copyPutsTheTagsOnTheClipboardForTenCoinsAndShortBalancesGoToTheStore() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-offline.json");
        Phone.installInstagram();
        Activity home = Phone.next(Phone.launch(), 15000);
        TagDetailAdapter adapter = new TagDetailAdapter(home,
                Collections.singletonList(new TagDetailAdapter.TagItem("#travel #food")));
        TagDetailAdapter.TagDetailHolder row = adapter.createViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(row, 0);

        row.tvCopy.performClick();
        confirm();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#travel #food", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(190, LoginStateStore.getValue(home, "tagCoin", -1));

        LoginStateStore.putValue(home, "tagCoin", 10);
        row.tvCopy.performClick();
        confirm();
        assertEquals(TagStoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, LoginStateStore.getValue(home, "tagCoin", -1));
    }

    private static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Phone.waitFor(500);
    }
}
