/*
 * Declares PayPal calls: two JSON posts that buy views with a BuyViewByCash body, a GET for a
 * token, and a JSON post for checkouts, all returning BaseBean-wrapped strings.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.data.bean.request.PaypalRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PayPalService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/paypal/view")
    Observable<BaseBean<String>> buyViewsByCash(@Body BuyViewByCash s);

    /**
     * Sends the same body type to the same path as buyViewsByCash, so both produce identical
     * requests for the same argument.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/paypal/view")
    Observable<BaseBean<String>> buyViewsByCommodity(@Body BuyViewByCash s);

    /**
     * Uses the v2 prefix, as getPayPalCheckouts does, while the view purchases use v1.
     */
    @GET("v2/paypal/token")
    Observable<BaseBean<String>> getPayPalToken();

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v2/paypal/checkouts")
    Observable<BaseBean<String>> getPayPalCheckouts(@Body PaypalRequest s);

}
