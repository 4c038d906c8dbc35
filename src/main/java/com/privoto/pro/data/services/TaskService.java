/*
 * Declares the reward-task endpoints: claiming free coins, reporting ad, rating, share and
 * custom-ad completions, daily check-in and its progress, turntable state, spins and results, free
 * views, and a cash view purchase. Every call returns a BaseBean-wrapped value and sends its
 * request only when the returned Observable is subscribed.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Bodies go three ways. GET calls carry only query values, adCallback and endTurnTable send
 * form-encoded Field values, and the Body calls send objects. adTurnTable sends its Body without
 * the explicit Content-Type and Accept headers the other Body calls declare.
 */
public interface TaskService {
    /**
     * A plain GET with no parameters, so claiming free coins depends only on the request itself.
     */
    @GET("v1/task/free_coins")
    Observable<BaseBean<String>> getLoginCoin();

    /**
     * 广告任务回调
     */
    @FormUrlEncoded
    @POST("v1/task/ad")
    Observable<BaseBean<String>> adCallback(@Field("id") String id, @Field("checksum") String checksum);

    /**
     * rate us
     */
    @GET("v1/task/rate_us")
    Observable<BaseBean<String>> rateUsCallback();

    /**
     * share
     */
    @GET("v1/task/share")
    Observable<BaseBean<String>> shareCallback(@Query("source") String type);

    /**
     * 每日签到
     */
    @GET("v1/task/daily_check_in")
    Observable<BaseBean<String>> checkIn();

    /**
     * feed分享
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/feed/share")
    Observable<BaseBean<String>> feedShareCallback(@Body FeedBody body);

    /**
     * 获取签到进度
     */
    @GET("v1/task/daily_check_in/progress")
    Observable<BaseBean<CheckInProgress>> getCheckInProgress();

    /**
     * 自定义广告任务回调
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/task/custom_ad")
    Observable<BaseBean<String>> customAdCallback(@Body CustomAd body);

    /**
     * 获取转盘状态
     */
    @GET("v1/task/turntableState")
    Observable<BaseBean<TurnTableState>> getTurnTableState();


    /**
     * 广告轮盘回调
     */
    @POST("/v1/task/ad_turntable")
    Observable<BaseBean<String>> adTurnTable(@Body AdTurnTable body);


    //免费领取views
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/task/free_views")
    Observable<BaseBean<String>> getFreeViews(@Body GetFreeView body);

    /**
     * 转盘end
     */
    @FormUrlEncoded
    @POST("v1/task/turntable")
    Observable<BaseBean<TurnTableResult>> endTurnTable(@Field("type") String type);

    /**
     * Same path and body type as PayPalService.buyViewsByCash, so either interface can issue this
     * purchase.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/paypal/view")
    Observable<BaseBean<String>> buyViewsByCash(@Body BuyViewByCash s);

}
