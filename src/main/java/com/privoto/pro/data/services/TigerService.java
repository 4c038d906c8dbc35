/*
 * Declares a single JSON POST that sends a TigerBody to the slot-roll path and returns TigerRes
 * directly, without a BaseBean wrapper.
 */
package com.privoto.pro.data.services;

import com.privoto.pro.data.bean.reponse.TigerRes;
import com.privoto.pro.data.bean.request.TigerBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TigerService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/slot/roll")
    Observable<TigerRes> tigerRoll(@Body TigerBody s);
}
