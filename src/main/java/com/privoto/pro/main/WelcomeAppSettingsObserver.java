/*
 * Handles the app-settings response on the welcome screen. It stores tags, coin offers and cash
 * offers, copies the pop-up ad counts into SharedPrefs and logs load time and outcome to Umeng. It
 * also overrides any ad placement ids the server sends. Success sets activity.timeUp, then
 * navigates now only if activity.timerFinished is already true. Failure shows the message and asks
 * the activity to load settings again.
 */
package com.privoto.pro.main;

import android.text.TextUtils;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.SharedPrefs;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.util.AdPlacementIds;

import com.umeng.analytics.MobclickAgent;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.Map;

class WelcomeAppSettingsObserver extends Observer<BaseBean<AppSettings>> {
  final WelcomeActivity activity;
  /**
   * Epoch milliseconds taken before the request; with a start of 1,000 and an end of 1,500, the
   * value 500 is logged as loadAppsettingsTime.
   */
  final Long startTime;

  WelcomeAppSettingsObserver(WelcomeActivity activity, Long startTime) {
    this.activity = activity;
    this.startTime = startTime;
  }

  @Override
  public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
    LoginStateStore.putList(activity.getApplicationContext(), "allTags", appSettingsBaseBean
        .getData().tags);
    LoginStateStore.putList(activity.getApplicationContext(), "allCoins",
        appSettingsBaseBean.getData().coin_offers);
    activity.cacheCashOffers(appSettingsBaseBean.getData());
    // Assigned before the ads map is read below, which goes through activity.appSettings.
    activity.appSettings = appSettingsBaseBean.getData();
    SharedPrefs sharedPrefs = SharedPrefs.getInstance(activity);
    sharedPrefs.putInt("buyPopAdCount", appSettingsBaseBean.getData().buyPopAdCount);
    sharedPrefs.putInt("lotteryPopAdCount", appSettingsBaseBean.getData().lotteryPopAdCount);
    // Set before the placement updates and the timerFinished check, marking that settings have
    // arrived.
    activity.timeUp = true;
    Long endTime = new Date().getTime();// 结束时间
    Long duration = endTime - startTime; // 计算差值
    MobclickAgent.onEvent(activity, "loadAppsettingsTime", duration + "");
    // A value of 0 marks success for loadAppsettingsIfSuccess; OnFail sends 1 under the same event
    // name.
    MobclickAgent.onEvent(activity, "loadAppsettingsIfSuccess", 0 + "");

    Map<String, String> ads = activity.appSettings.ads;
    // A missing map leaves every placement id as it was. Within the map, a null or empty entry
    // also keeps the current id, since TextUtils.isEmpty is true for both.
    if (ads != null) {
      if (!TextUtils.isEmpty(ads.get("tab_turntable"))) {
        AdPlacementIds.turntablePlacementId = ads.get("tab_turntable");
      }
      if (!TextUtils.isEmpty(ads.get("webView"))) {
        AdPlacementIds.webViewPlacementId = ads.get("webView");
      }
      if (!TextUtils.isEmpty(ads.get("tabs"))) {
        AdPlacementIds.tabsPlacementId = ads.get("tabs");
      }
      if (!TextUtils.isEmpty(ads.get("tab_check"))) {
        AdPlacementIds.checkInPlacementId = ads.get("tab_check");
      }
      if (!TextUtils.isEmpty(ads.get("pop_view"))) {
        AdPlacementIds.popViewPlacementId = ads.get("pop_view");
      }
      if (!TextUtils.isEmpty(ads.get("result_turntable"))) {
        AdPlacementIds.turntableResultPlacementId = ads.get("result_turntable");
      }
    }
    if (activity.timerFinished) {
      activity.navigateNext();
    }
  }

  @Override
  public void OnFail(String msg) {
    ToastUtil.show(msg);
    MobclickAgent.onEvent(activity, "loadAppsettingsIfSuccess", 1 + "");
    MobclickAgent.onEvent(activity, "loadAppsettingsFail", msg);
    // Requests settings again, so each failure repeats the toast, the two events and this call.
    activity.loadAppSettings();
  }

  @Override
  public void OnDisposable(Disposable d) {

  }

  @Override
  public void OnCompleted() {

  }
}
