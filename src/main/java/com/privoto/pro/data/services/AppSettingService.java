/*
 * Declares Retrofit GET calls that read app configuration and the coin count, each returning an
 * RxJava Observable with a BaseBean-wrapped body.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.CoinsResponse;
import com.privoto.pro.data.bean.reponse.NewAppSettings;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppSettingService {
    @GET("v1/settings")
    Observable<BaseBean<AppSettings>> getAppSetting(@Query("aaid") String aaid);

    @GET("v1/coins")
    Observable<BaseBean<CoinsResponse>> getCoinNum();

    /**
     * Takes the same aaid query as getAppSetting but reads a separate config path into
     * NewAppSettings.
     */
    @GET("v1/config/show")
    Observable<BaseBean<NewAppSettings>> getNewAppSetting(@Query("aaid") String aaid);
}
