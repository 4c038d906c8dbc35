/*
 * Posts log records and feedback messages as JSON. log reads its response as a bare String, while
 * customService wraps it in BaseBean.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.CustomService;
import com.privoto.pro.data.bean.request.Log;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/log")
    Observable<String> log(@Body Log s);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("v1/feedback")
    Observable<BaseBean<String>> customService(@Body CustomService s);

}
