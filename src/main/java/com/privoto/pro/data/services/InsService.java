/*
 * Sends a user's account info and runs a two-call feed setup. getSilentFollowList returns a list
 * of SilentFollowBean, and getInitFinishFollowList posts an InitFinish body to the initFinish
 * path.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.InsUserInfo;
import com.privoto.pro.data.bean.reponse.SilentFollowBean;
import com.privoto.pro.data.bean.request.GetSilentFollowList;
import com.privoto.pro.data.bean.request.InitFinish;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

public interface InsService {

    /**
     * Only the nested InsUserInfo.User object is sent as the body, not the whole InsUserInfo.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/device/addInsInfo")
    Observable<BaseBean<String>> postInsUserInfo(@Body InsUserInfo.User user);

    /**
     * Unlike postInsUserInfo, this declares only Content-Type, so no Accept header is added.
     */
    @Headers("Content-Type: application/json")//需要添加头
    @POST("/v1/feed/init")
    Observable<BaseBean<List<SilentFollowBean>>> getSilentFollowList(@Body GetSilentFollowList niceBody);


    @Headers("Content-Type: application/json")//需要添加头
    @POST("/v1/feed/initFinish")
    Observable<BaseBean<String>> getInitFinishFollowList(@Body InitFinish niceBody);

}
