package com.privoto.pro.main;

import android.text.TextUtils;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.SharedPrefs;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.util.AdPlacementIds;

import d.a.b.b_2;

import java.util.Date;
import java.util.Map;

class AppSettingsObserver2 extends Observer<BaseBean<AppSettings>> {
  final WelcomeActivity activity;
  final Long startTime;

  AppSettingsObserver2(WelcomeActivity activity, Long startTime) {
    this.activity = activity;
    this.startTime = startTime;
  }

  @Override
  public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
    LoginStateStore.putList(activity.getApplicationContext(), "allTags", appSettingsBaseBean
        .getData().tags);
    LoginStateStore.putList(activity.getApplicationContext(), "allCoins",
        appSettingsBaseBean.getData().coin_offers);
    activity.applyAppSettings(appSettingsBaseBean.getData());
    activity.appSettings = appSettingsBaseBean.getData();
    SharedPrefs sharedPrefs = SharedPrefs.getInstance(activity);
    sharedPrefs.putInt("buyPopAdCount", appSettingsBaseBean.getData().buyPopAdCount);
    sharedPrefs.putInt("lotteryPopAdCount", appSettingsBaseBean.getData().lotteryPopAdCount);
    activity.timeUp = true;
    Long endTime = new Date().getTime();// 结束时间
    Long duration = endTime - startTime; // 计算差值
    c.i.a.b_2.a(activity, "loadAppsettingsTime", duration + "");
    c.i.a.b_2.a(activity, "loadAppsettingsIfSuccess", 0 + "");

    Map<String, String> ads = activity.appSettings.ads;
    if (ads != null) {
      if (!TextUtils.isEmpty(ads.get("tab_turntable"))) {
        AdPlacementIds.adPlacementId2 = ads.get("tab_turntable");
      }
      if (!TextUtils.isEmpty(ads.get("webView"))) {
        AdPlacementIds.adPlacementId6 = ads.get("webView");
      }
      if (!TextUtils.isEmpty(ads.get("tabs"))) {
        AdPlacementIds.adPlacementId1 = ads.get("tabs");
      }
      if (!TextUtils.isEmpty(ads.get("tab_check"))) {
        AdPlacementIds.adPlacementId3 = ads.get("tab_check");
      }
      if (!TextUtils.isEmpty(ads.get("pop_view"))) {
        AdPlacementIds.adPlacementId4 = ads.get("pop_view");
      }
      if (!TextUtils.isEmpty(ads.get("result_turntable"))) {
        AdPlacementIds.adPlacementId5 = ads.get("result_turntable");
      }
    }
    if (activity.timerFinished) {
      activity.navigateNext();
    }
  }

  @Override
  public void OnFail(String msg) {
    ToastUtil.show(msg);
    c.i.a.b_2.a(activity, "loadAppsettingsIfSuccess", 1 + "");
    c.i.a.b_2.a(activity, "loadAppsettingsFail", msg);
    activity.loadAppSettings();
  }

  @Override
  public void OnDisposable(b_2 d) {

  }

  @Override
  public void OnCompleted() {

  }
}
