package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.CheckInProgress;
import com.privoto.pro.data.bean.reponse.TurnTableResult;
import com.privoto.pro.data.bean.reponse.TurnTableState;
import com.privoto.pro.data.bean.request.AdTurnTable;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.data.bean.request.CustomAd;
import com.privoto.pro.data.bean.request.FeedBody;
import com.privoto.pro.data.bean.request.GetFreeView;

import g.c.a_2;
import g.c.c_2;
import g.c.e_2;
import g.c.f_2;
import g.c.j;
import g.c.m;
import g.c.r;

/**
 * In these task calls, every response is a BaseBean of String except the check-in progress, the
 * turntable state and the turntable result.
 */
public interface TaskService {
    /**
     * Paths without a leading slash resolve under any path in the base URL, while slash-prefixed
     * ones resolve from the host root. Keep each as written.
     */
    @f_2("v1/task/free_coins")
    d.a.m<BaseBean<String>> getLoginCoin();

    /**
     * 广告任务回调
     */
    @e_2
    @m("v1/task/ad")
    d.a.m<BaseBean<String>> adCallback(@c_2("id") String id, @c_2("checksum") String checksum);

    /**
     * rate us
     */
    @f_2("v1/task/rate_us")
    d.a.m<BaseBean<String>> rateUsCallback();

    /**
     * share
     */
    @f_2("v1/task/share")
    d.a.m<BaseBean<String>> shareCallback(@r("source") String type);

    /**
     * 每日签到
     */
    @f_2("v1/task/daily_check_in")
    d.a.m<BaseBean<String>> checkIn();

    /**
     * feed分享
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/feed/share")
    d.a.m<BaseBean<String>> feedShareCallback(@a_2 FeedBody body);

    /**
     * 获取签到进度
     */
    @f_2("v1/task/daily_check_in/progress")
    d.a.m<BaseBean<CheckInProgress>> getCheckInProgress();

    /**
     * 自定义广告任务回调
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/task/custom_ad")
    d.a.m<BaseBean<String>> customAdCallback(@a_2 CustomAd body);

    /**
     * 获取转盘状态
     */
    @f_2("v1/task/turntableState")
    d.a.m<BaseBean<TurnTableState>> getTurnTableState();


    /**
     * 广告轮盘回调
     */
    @m("/v1/task/ad_turntable")
    d.a.m<BaseBean<String>> adTurnTable(@a_2 AdTurnTable body);


    //免费领取views
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/task/free_views")
    d.a.m<BaseBean<String>> getFreeViews(@a_2 GetFreeView body);

    /**
     * 转盘end
     */
    @e_2
    @m("v1/task/turntable")
    d.a.m<BaseBean<TurnTableResult>> endTurnTable(@c_2("type") String type);

    /**
     * This duplicates PayPalService.buyViewsByCash with the same path, body and headers, so keep
     * them in step when the endpoint changes.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/paypal/view")
    d.a.m<BaseBean<String>> buyViewsByCash(@a_2 BuyViewByCash s);

}
