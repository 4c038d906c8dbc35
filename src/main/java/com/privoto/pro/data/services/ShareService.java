package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.InviteCode;
import com.privoto.pro.entity.UserAddInfo;

import g.c.a_2;
import g.c.c_2;
import g.c.e_2;
import g.c.j;
import g.c.m;

//分享激活回传接口
public interface ShareService {

    //share 激活相关
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/device/addDeviceInfo")
    d.a.m<BaseBean<String>> addDeviceInfo(@a_2 UserAddInfo info);

    //绑定邀请码
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/InviteCode")
    d.a.m<BaseBean<String>> inviteCode(@a_2 InviteCode inviteCode);

    /**
     * These two declare no JSON header and pass the token under the name registrationToken. Add
     * and remove must keep the same name.
     */
    @e_2
    @m("/v1/device/addRegistrationToken")
    d.a.m<BaseBean<String>> addRegistrationToken(@c_2("registrationToken") String registrationToken);

    @e_2
    @m("/v1/device/removeRegistrationToken")
    d.a.m<BaseBean<String>> removeRegistrationToken(@c_2("registrationToken") String registrationToken);
}
