/*
 * Drives HomeActivity, the watermark tool, from launch through a photo pick, then through
 * stamping, exporting, and the coin and VIP gates. Every test starts with homeWithPhoto, which
 * answers the PictureSelector request with a crop file, so selectedBitmap holds a solid green 300
 * by 300 image. The tests compare what ivPhoto shows, or what was written to erweima16, against
 * that bitmap using differingPixels. The balance lives in the tagCoin preference: it starts at 200
 * and an export costs 10. NATIVE graphics makes drawing real, so a stamp changes pixels that can
 * be counted.
 */
package com.privoto.pro.watermark.home;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoto.pro.Phone;
import com.privoto.pro.watermark.store.TagStoreActivity;
import com.privoto.pro.watermark.vip.TagVIPActivity;
import com.syridex.common.util.LoginStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watermark tool as the start opens it: pick a photo, stamp it, export it for 10 local
 * coins. Native graphics, so the bitmaps have real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void exportWithEnoughCoinsSavesTheTextWatermarkedJpegForTenCoins() throws Exception {
        HomeActivity home = homeWithPhoto();
        home.edtWaterMark.setText("PRIVOTO");
        // Storage permission is granted before the click, so the export passes its permission
        // check. Without it, the request path covered by a later test runs instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.btnExport.performClick();
        confirm();
        // 200 less 10 for the export.
        assertEquals(190, LoginStateStore.getValue(home, "tagCoin", -1));
        File[] saved = exportFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // More than 1000 of the 300 × 300 = 90,000 pixels must differ by over 60, so the saved
        // image carries the drawn text and is not just the photo again.
        assertTrue(differingPixels(home.selectedBitmap, BitmapFactory.decodeFile(saved[0].getPath())) > 1000);
    }

    @Test
    public void anOpenTagStampsItsImageOnThePhoto() throws Exception {
        HomeActivity home = homeWithPhoto();
        // Row 2 is an open tag: tapping it stamps at once, with no dialog to confirm.
        tapTag(home, 2); // Food
        // The stamped image is read from ivPhoto, while selectedBitmap keeps the unstamped pick.
        Bitmap shown = ((BitmapDrawable) home.ivPhoto.getDrawable()).getBitmap();
        assertTrue(differingPixels(home.selectedBitmap, shown) > 1000);
    }

    @Test
    public void exportWithTenCoinsOrFewerOpensTheStoreAndSavesNothing() throws Exception {
        HomeActivity home = homeWithPhoto();
        // The balance is set equal to the price, which is not enough to export.
        LoginStateStore.putValue(home, "tagCoin", 10);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.btnExport.performClick();
        confirm();
        // The store opens instead of a save, and the balance is untouched. listFiles returns null
        // because the folder was never created.
        assertEquals(TagStoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, LoginStateStore.getValue(home, "tagCoin", -1));
        assertNull(exportFolder().listFiles());
    }

    @Test
    public void exportWithoutStoragePermissionAsksForItAndChargesNothing() throws Exception {
        HomeActivity home = homeWithPhoto();
        // No permission was granted, so after the confirm the activity requests
        // WRITE_EXTERNAL_STORAGE. The balance stays 200 and nothing is written.
        home.btnExport.performClick();
        confirm();
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(200, LoginStateStore.getValue(home, "tagCoin", -1));
        assertNull(exportFolder().listFiles());
    }

    @Test
    public void aVipTagWithoutVipOpensTheVipScreen() throws Exception {
        HomeActivity home = homeWithPhoto();
        // Row 4 is a VIP tag. After its dialog is confirmed without VIP, the VIP screen opens and
        // ivPhoto still holds the very selectedBitmap, so nothing was drawn.
        tapTag(home, 4); // Travel
        confirm();
        assertEquals(TagVIPActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(home.selectedBitmap, ((BitmapDrawable) home.ivPhoto.getDrawable()).getBitmap());
    }

    /** From the launcher to the watermark tool, then a photo picked through PictureSelector. */
    private static HomeActivity homeWithPhoto() throws Exception {
        // A phone without Instagram: the start's route that needs no Phone.backend, which is not set
        // in this class's own sandbox (native graphics) when another sandbox started the servers.
        HomeActivity home = (HomeActivity) Phone.next(Phone.launch(), 15000);
        // Tapping the photo starts PictureSelectorActivity for a result, which the test then
        // answers itself.
        home.ivPhoto.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // What the picker hands back after its crop: the gallery item (a content URI on Android 10+)
        // with the cropped copy in cutPath.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A uniform colour makes any stamp show up as differing pixels, and it lets the final
        // check read the centre pixel.
        photo.eraseColor(Color.rgb(40, 120, 40));
        // The crop is saved as PNG, which is lossless, so it decodes back with the exact colour.
        File crop = new File(home.getCacheDir(), "CROP_1.png");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // The gallery path has no file behind it here. The green centre pixel checked below proves
        // the activity loaded cutPath.
        media.setPath("content://media/external/images/media/1");
        media.setMimeType("image/jpeg");
        media.setCutPath(crop.getPath());
        media.setCut(true);
        // putIntentResult packs the media list in the form PictureSelector reads back. It is
        // delivered as RESULT_OK for the exact pick intent.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals(Color.rgb(40, 120, 40), home.selectedBitmap.getPixel(150, 150));
        return home;
    }

    private static void tapTag(HomeActivity home, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        home.rvWaterMark.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void confirm() {
        // Presses the latest MaterialDialog's positive button, then waits 500 for the action to
        // finish.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Phone.waitFor(500);
    }

    private static File exportFolder() {
        // Exports are expected directly in erweima16 at the root of external storage.
        return new File(Environment.getExternalStorageDirectory(), "erweima16");
    }

    /**
     * Counts pixels whose summed absolute red, green and blue differences exceed 60, ignoring
     * alpha. It walks a's size, so b must be at least as large or getPixel throws. For example,
     * rgb(40,120,40) against white gives 215+135+215 = 565, which counts. Against rgb(60,130,50)
     * it gives 20+10+10 = 40, which does not.
     */
    private static int differingPixels(Bitmap a, Bitmap b) {
        int n = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 60) {
                    n++;
                }
            }
        }
        return n;
    }
}
