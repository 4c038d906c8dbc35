/*
 * Collects device and build properties for identification and request headers. getDeviceId reads a
 * persisted UUID from the device_uuid preferences. Only when none is stored does it build one from
 * the Android ID and the build fingerprint and store it, so later calls return the same value.
 * getUserAgent combines Build fields with DisplayUtils screen metrics and the current locale tag.
 * getMetaData and getAppName read the app's own manifest data through PackageManager.
 */
package com.syridex.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class DeviceUtils {
  /**
   * Joins brand, product, device, build id and incremental version with slashes; its hashCode
   * becomes the low half of generated UUIDs.
   */
  public static String getBuildFingerprint(){
    StringBuffer fingerprint = new StringBuffer();
    fingerprint.append(Build.BRAND);
    fingerprint.append("/").append(Build.PRODUCT);
    fingerprint.append("/").append(Build.DEVICE);
    fingerprint.append("/").append(Build.ID);
    fingerprint.append("/").append(Build.VERSION.INCREMENTAL);
    return fingerprint.toString();
  }

  public static String getDeviceBrand() {
    return Build.BRAND;
  }

  public static String getDeviceModel(Context context) {
    return Build.MODEL;
  }

  public static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  public static String getSdkVersion() {
    return "" + Build.VERSION.SDK_INT;
  }

  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
  }

  /**
   * Returns "" for a null context or empty key, and "unknown" when the package lookup throws or
   * the manifest has no meta-data. Otherwise it returns Bundle.getString, which is null for a
   * missing or non-string key.
   */
  public static String getMetaData(Context mContext, String key) {
    if(mContext == null || TextUtils.isEmpty(key))
      return "";
    String ret = "unknown";
    try {
      PackageManager packageManager = mContext.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null) {
          if (applicationInfo.metaData != null) {
            ret = applicationInfo.metaData.getString(key);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return ret;
  }

  /**
   * Falls back to a fixed label when the loaded label is empty or when any step throws.
   */
  public synchronized static String getAppName(Context context){
    try {
      PackageManager packageManager = context.getPackageManager();
      String appName = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
      if(TextUtils.isEmpty(appName)){
        appName = "Popular Up";
      }
      return appName;
    }catch (Exception e){
      e.printStackTrace();
    }
    return "Popular Up";
  }

  /**
   * 存储UUID
   */
  private static void saveUuid(Context context, String uuid) {
    context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE)
        .edit().putString("uuid", uuid).apply();
  }

  public static String getLanguageTag(Context context){
    Locale locale = context.getResources().getConfiguration().locale;
    // Below API 21 this builds language-country by hand; getCountry returns an empty string rather
    // than null when no country is set, giving for example "en-".
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      return locale.toLanguageTag();
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append(locale.getLanguage());
      if(locale.getCountry() != null) {
        builder.append("-").append(locale.getCountry());
      }
      return builder.toString();
    }
  }

  public static String getUserAgent(Context context){
    String app_version = "" + Build.VERSION.SDK_INT;

    String device_os_version = Build.VERSION.RELEASE;
    String dpi = "" + (int) DisplayUtils.getDensity(context) * 160;
    String resolution_height = DisplayUtils.getHeightPixels(context)+"";
    String resolution_width = DisplayUtils.getWidthPixels(context)+"";

    String maker = Build.MANUFACTURER;
    String brand = Build.BRAND;
    String device_model = Build.MODEL;

    String device_name = Build.DEVICE;
    if(device_name == null) device_name = Build.BRAND;
    String language = getLanguageTag(context).replace("-","_");

    String s = "%s/%s; %sdpi; %sx%s; %s/%s; %s; %s; %s";

    // Width comes before height in the output, for example 33/13; 480dpi; 1080x2400; maker/brand;
    // model; device; en_US, with hyphens in the language tag turned into underscores.
    return String.format(s, app_version, device_os_version, dpi, resolution_width, resolution_height, maker, brand, device_model, device_name, language);
  }

  /**
   * Generates and persists a value only when nothing is stored; saveUuid uses apply, so the write
   * lands asynchronously while the new value is returned at once.
   */
  public static String getDeviceId(Context context) {
    String uuid = loadUuid(context);
    if (TextUtils.isEmpty(uuid)) {
      uuid = generateUuid(context);
      saveUuid(context, uuid);
    }
    return uuid;
  }

  /**
   * 根据AndroidId和指纹，随机数生成UUID
   */
  private static String generateUuid(Context context) {
    String androidId = getAndroidId(context);
    // 遇到这个固定的AndroidId时改用随机值
    if("9774d56d682e549c".equals(androidId)){
      Random r = new Random();
      // Concatenates three random ints in hex, so each device taking this branch gets a different
      // seed and therefore a different stored UUID.
      androidId = Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt());
    }
    // Each int hashCode is sign-extended into a 64-bit half, so a hash of 1 gives
    // 00000000-0000-0001 for the first half and a negative hash gives ffffffff-ffff-…; the same
    // non-special Android ID and fingerprint give the same UUID.
    return new UUID(androidId.hashCode(), getBuildFingerprint().hashCode()).toString();
  }

  /**
   * 读取UUID
   */
  private static String loadUuid(Context context) {
    return context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE)
        .getString("uuid", null);
  }
}
