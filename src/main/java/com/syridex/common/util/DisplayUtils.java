/*
 * Screen-metric helpers: density, dp and sp to pixel conversion, window and real screen sizes,
 * status bar height, plus a shared click debounce timestamp. dpToPx and spToPx read the metrics of
 * CommonApplication.getInstance(), so that application instance must already exist; the other
 * methods use the caller's context.
 */
package com.syridex.common.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.syridex.common.CommonApplication;

public class DisplayUtils {
  private static volatile Point[] cachedSizes = new Point[2];

  public static float getDensity(Context context){
    DisplayMetrics metric = context.getResources().getDisplayMetrics();
    return metric.density;
  }

  public static int dpToPx(float dip) {
    DisplayMetrics metric = CommonApplication.getInstance().getResources().getDisplayMetrics();
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at density
    // 2.75 is 27.5 + 0.5 = 28px.
    return (int) (dip * metric.density + 0.5f);
  }

  private static long lastClickTime;
  /**
   * Returns true when less than 1000 ms have passed since the previous call from anywhere in the
   * app. Every call, fast or not, resets the timestamp, so calls at 0, 600 and 1200 ms return
   * false, true, true.
   */
  public static boolean isFastClick() {
    long currentClickTime = System.currentTimeMillis();
    boolean fastClick = currentClickTime - lastClickTime < 1000;
    lastClickTime = currentClickTime;
    return fastClick;
  }

  public static int spToPx(float sp){
    DisplayMetrics metric = CommonApplication.getInstance().getResources().getDisplayMetrics();
    return (int) (sp * metric.scaledDensity + 0.5f);
  }

  public static int getHeightPixels(Context context){
    DisplayMetrics metric = context.getResources().getDisplayMetrics();
    return metric.heightPixels;
  }

  public static int[] getRealScreenSize(Context context) {
    WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    //先拿到defaultDisplay
    Display defaultDisplay = wm.getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    defaultDisplay.getMetrics(displayMetrics);
    int w = displayMetrics.widthPixels;
    int h = displayMetrics.heightPixels;
    //android4.0到4.2之前使用反射获取完整的尺寸
    int sdkInt = Build.VERSION.SDK_INT;
    // On API 14–16, reflection calls the raw size getters; any failure keeps the metrics size.
    if (sdkInt >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        w = (Integer) Display.class.getMethod("getRawWidth").invoke(defaultDisplay);
        h = (Integer) Display.class.getMethod("getRawHeight").invoke(defaultDisplay);
      } catch (Exception ignore) {
      }
    }
    //android4.2及以上使用getRealSize获取更精准的
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        Point realSize = new Point();
        Display.class.getMethod("getRealSize", Point.class).invoke(defaultDisplay, realSize);
        w = realSize.x;
        h = realSize.y;

      } catch (Exception ignore) {
      }

    }
    return new int[] {w, h};
  }

  public static int getWidthPixels(Context context){
    DisplayMetrics metric = context.getResources().getDisplayMetrics();
    return metric.widthPixels;
  }

  public static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the platform resource is absent, so the height stays 0.
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

}
