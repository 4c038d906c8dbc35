/*
 * Declares JSON POST calls for a purchase flow. createPaymentIntent returns PaymentRes directly,
 * while the callback and view-purchase calls return BaseBean-wrapped strings.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.PaymentRes;
import com.privoto.pro.data.bean.request.BuyView;
import com.privoto.pro.data.bean.request.PaymentCBRequest;
import com.privoto.pro.data.bean.request.PaymentRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BuyService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path
     * segment on the base URL, as with the other paths here.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/paymentIntent")
    Observable<PaymentRes> createPaymentIntent(@Body PaymentRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/paymentIntent/callback")
    Observable<BaseBean<String>> paymentCallback(@Body PaymentCBRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/buy/view")
    Observable<BaseBean<String>> buyView(@Body BuyView body);

}
