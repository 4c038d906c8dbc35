/*
 * Reports device details, binds an invite code, and registers or removes a registration token. The
 * first two send JSON bodies, while the token calls send form fields.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.InviteCode;
import com.privoto.pro.entity.UserAddInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//分享激活回传接口
public interface ShareService {

    //share 激活相关
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/device/addDeviceInfo")
    Observable<BaseBean<String>> addDeviceInfo(@Body UserAddInfo info);

    //绑定邀请码
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/InviteCode")
    Observable<BaseBean<String>> inviteCode(@Body InviteCode inviteCode);

    /**
     * FormUrlEncoded sends the token as a registrationToken form field. removeRegistrationToken
     * below uses the same field name under a remove path.
     */
    @FormUrlEncoded
    @POST("/v1/device/addRegistrationToken")
    Observable<BaseBean<String>> addRegistrationToken(@Field("registrationToken") String registrationToken);

    @FormUrlEncoded
    @POST("/v1/device/removeRegistrationToken")
    Observable<BaseBean<String>> removeRegistrationToken(@Field("registrationToken") String registrationToken);
}
