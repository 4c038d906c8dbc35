/*
 * Declares GET purchases of a turntable or coin offer, passing the offer as the offerId query
 * parameter and returning a BaseBean-wrapped string.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

//for paypal pay service
public interface PayService {
    @GET("v1/paypal/turntable")
    Observable<BaseBean<String>> buyTurnTable(@Query("offerId") String offerId);

    @GET("v1/paypal/coin")
    Observable<BaseBean<String>> buyCoin(@Query("offerId") String offerId);
}
