/*
 * Shares content to one chosen app through ACTION_SEND intents. The image path asks for storage
 * permission, decodes an asset picture, writes it as a new PNG into the app's external pictures
 * folder and sends that file Uri with text. The text path sends the URL through a chooser limited
 * to the package and, if that throws, opens a web share page for Facebook or WhatsApp package
 * names.
 */
package com.privoto.pro.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.syridex.common.util.ToastUtil;
import com.infflowshgx.nazablue.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareHelper {

    /**
     * Returns null when the asset cannot be opened.
     */
    private static Bitmap loadAssetBitmap(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        InputStream open;
        Bitmap bitmapFromAsset = null;
        try {
            open = am.open(fileName);
            bitmapFromAsset = BitmapFactory.decodeStream(open);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapFromAsset;
    }

    private static Uri saveBitmapToUri(final Context context, Bitmap b) {
        // The current time in the name gives each share its own file instead of overwriting the
        // last one.
        File file = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_image_" + System.currentTimeMillis() + ".png");

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 10 here.
            b.compress(Bitmap.CompressFormat.PNG, 10, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Uri.fromFile(file);
    }

    public static void shareImageToApp(final Context context, String pkgName, String appName, String shareTitle, String shareDes, final String shareUrl) {

        // The granted callback runs only after storage permission is given; a denial only shows a
        // toast.
        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(opList -> {
            Bitmap imageBitmap = loadAssetBitmap(context, "sharecover.png");
            String url = shareUrl;
            Uri shareImageUri = saveBitmapToUri(context, imageBitmap);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            shareIntent.setPackage(pkgName);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The text is the title, a newline, a space, a fixed escaped character and then the
            // URL.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n \uD83D\uDC49" + url);
            context.startActivity(shareIntent);
        }).onDenied(permissions -> ToastUtil.showLong("Permission denied")).start();
    }


    public static void shareTextToApp(final Context context, String pkgName, String appName, String shareTitle, String shareDes, final String shareUrl){

        try {
            PackageManager packageManager = context.getPackageManager();
            // Used only to check that the package is installed; a missing package throws and falls
            // into the catch block.
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);

            String url = shareUrl;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage(pkgName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            // The chooser is titled with shareTitle, while the message holds only the URL.
            context.startActivity(Intent.createChooser(shareIntent, shareTitle));

        } catch (Exception e){

            if (pkgName == null) {
                return;
            }

            // app not installed: fall back to the web version
            if(pkgName.toLowerCase().contains("facebook")){
                MobclickAgent.onEvent(context, "coin_tab_facebook_invite_button_click");
                String url = "https://www.facebook.com/sharer/sharer.php?u=" + shareUrl + "&t=" + shareTitle;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } else if(pkgName.toLowerCase().contains("whatsapp")){
                MobclickAgent.onEvent(context, "coin_tab_whatsapp_invite_button_click");
                ToastUtil.show(context.getString(R.string.installTip));
                // shareUrl is appended directly after the send path with no separator, so it must
                // supply its own query part.
                String url = "https://web.whatsapp.com/send"+shareUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        }
    }
}
