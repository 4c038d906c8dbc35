/*
 * Appends common client parameters and an MD5 checksum to a request URL. Both generateUrl
 * overloads take the path after UrlHelper.BASE_URL, with any query removed. They concatenate
 * method, path, device id, package name, version name, locale, a millisecond timestamp and a key,
 * then hash the result. They then append deviceId, locale, vn, bundleId, ts, checksum,
 * bundleSource, an optional aaid and env to the unchanged original URL. The Request overload, used
 * by Http's interceptor, lowercases the method and always uses the device locale. The String
 * overload uses the method as given and prefers a stored language.
 */
package com.syridex.common.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.Logger;
import com.syridex.common.util.Md5Utils;

import java.util.Date;
import java.util.Locale;

import okhttp3.Request;

public class NetUrl {

    public static String generateUrl(String httpUrl, String method, Context context) {
        String deviceId, locale, versionName, bundleId, bundleSource, ts;
        Long tsLong;
        String key, checksum;

        String[] ret = httpUrl.split(UrlHelper.BASE_URL);
        String restUrl = ret[1];
        String[] ret2 = restUrl.split("\\?");
        restUrl = ret2[0];

        deviceId = "" + DeviceUtils.getDeviceId(context);
        bundleId = context.getPackageName();
        try {
            // If the package info cannot be read, the version falls back to Unknown and the
            // signing still goes ahead.
            versionName = context.getPackageManager().getPackageInfo(bundleId, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "Unknown";
        }
        // A stored language preference overrides the device language, which is only the default.
        locale = LoginStateStore.getString2(context, "language", getCurrentLanguage(context));
        tsLong = new Date().getTime();

        key = "42";
        ts = tsLong + "";
        // MD5 over method, path, device and app data plus the shared key
        checksum = method + "/" + restUrl + deviceId + bundleId + versionName + locale + ts + key;
        checksum = Md5Utils.md5HexOrEmpty(checksum);
        Logger.info((method + "/" + restUrl + deviceId + bundleId + versionName + locale + ts));
        StringBuilder parameter = new StringBuilder();
        parameter.append(httpUrl);
        // Uses & when the URL already has a query and ? otherwise. Values are appended without URL
        // encoding.
        parameter.append((httpUrl.contains("?") ? "&" : "?") + "deviceId=" + deviceId + "&");
        parameter.append("locale=" + locale + "&");

        parameter.append("vn=" + versionName + "&");
        parameter.append("bundleId=" + bundleId + "&");
        parameter.append("ts=" + ts + "&");
        parameter.append("checksum=" + checksum + "&");
        // bundleSource is the stored referrer when it is non-empty. Otherwise it is
        // DeviceUtils.getMetaData for UMENG_CHANNEL.
        bundleSource = !TextUtils.isEmpty(LoginStateStore.getString2(context, "SP_GP_REFER", ""))
                ? LoginStateStore.getString2(context, "SP_GP_REFER","")
                : DeviceUtils.getMetaData(context, "UMENG_CHANNEL");
        parameter.append("bundleSource=" + bundleSource );
        // aaid is appended only when a non-empty value is stored.
        if (!TextUtils.isEmpty(LoginStateStore.getString2(context, "SP_AAID", ""))) {
            parameter.append("&" + "aaid=" + LoginStateStore.getString2(context, "SP_AAID",""));
        }
        parameter.append("&" + "env=" + DeviceUtils.getMetaData(context, "PAY_ENV"));
        Logger.debug(parameter.toString());
        return parameter.toString();
    }

    public static String generateUrl(Request originalRequest, Context context) {

        String httpUrl, deviceId, locale, versionName, bundleId, ts;
        Long tsLong;
        String key, checksum;
        httpUrl = originalRequest.url().toString();
        // The method is lowercased, so a POST is signed as post/ followed by the path. The String
        // overload signs the method exactly as passed.
        String method = originalRequest.method().toLowerCase();
        String[] ret = httpUrl.split(UrlHelper.BASE_URL);
        String restUrl = ret[1];
        String[] ret2 = restUrl.split("\\?");
        restUrl = ret2[0];

        deviceId = "" + DeviceUtils.getDeviceId(context);
        bundleId = context.getPackageName();
        try {
            versionName = context.getPackageManager().getPackageInfo(bundleId, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "Unknown";
        }
        // Unlike the String overload, any stored language is ignored here.
        locale = getCurrentLanguage(context);
        tsLong = new Date().getTime();

        key = "42";
        ts = tsLong + "";
        // MD5 over method, path, device and app data plus the shared key
        checksum = method + "/" + restUrl + deviceId + bundleId + versionName + locale + ts + key;
        checksum = Md5Utils.md5HexOrEmpty(checksum);
        Logger.info((method + "/" + restUrl + deviceId + bundleId + versionName + locale + ts));

        StringBuilder parameter = new StringBuilder();
        parameter.append(httpUrl);
        parameter.append((httpUrl.contains("?") ? "&" : "?") + "deviceId=" + deviceId + "&");
        parameter.append("locale=" + locale + "&");
        parameter.append("vn=" + versionName + "&");
        parameter.append("bundleId=" + bundleId + "&");
        parameter.append("ts=" + ts + "&");
        parameter.append("checksum=" + checksum + "&");
        parameter.append("bundleSource=" + (!TextUtils.isEmpty(LoginStateStore.getString2(context, "SP_GP_REFER", "")) ? LoginStateStore.getString2(context, "SP_GP_REFER", "") : DeviceUtils.getMetaData(context, "UMENG_CHANNEL")));
        if (!TextUtils.isEmpty(LoginStateStore.getString2(context, "SP_AAID", ""))) {
            parameter.append("&" + "aaid=" + LoginStateStore.getString2(context, "SP_AAID", ""));
        }
        parameter.append("&" + "env=" + DeviceUtils.getMetaData(context, "PAY_ENV"));
        Logger.debug(parameter.toString());
        return parameter.toString();
    }

    /**
     * On API 21 and above this returns the locale's language tag, such as zh-CN. Earlier versions
     * join language and country with a hyphen.
     */
    public static String getCurrentLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language;
        if (Build.VERSION.SDK_INT >= 21) {
            language = locale.toLanguageTag();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(locale.getLanguage());
            if(locale.getCountry()!=null){
                sb.append("-");
                sb.append(locale.getCountry());
            }
            language = sb.toString();
        }
        return language;
    }

}
