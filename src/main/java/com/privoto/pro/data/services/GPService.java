/*
 * Declares JSON POST calls that report Google Play purchases of views and coins and a Google Pay
 * callback, each answered with a BaseBean-wrapped string.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.GPCoins;
import com.privoto.pro.data.bean.request.GPViews;
import com.privoto.pro.data.bean.request.PaymentRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GPService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/googleplay/view")
    Observable<BaseBean<String>> GPViews(@Body GPViews s);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/googleplay/coin")
    Observable<BaseBean<String>> GPCoins(@Body GPCoins s);

    /**
     * Reuses the PaymentRequest body type that BuyService.createPaymentIntent also sends.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/googlePay/callback")
    Observable<BaseBean<String>> googlePayCallBack(@Body PaymentRequest s);
}
