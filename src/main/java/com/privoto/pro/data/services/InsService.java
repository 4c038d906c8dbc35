package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.InsUserInfo;
import com.privoto.pro.data.bean.reponse.SilentFollowBean;
import com.privoto.pro.data.bean.request.GetSilentFollowList;
import com.privoto.pro.data.bean.request.InitFinish;

import g.c.a_2;
import g.c.j;
import g.c.m;

import java.util.List;

public interface InsService {

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/device/addInsInfo")
    d.a.m<BaseBean<String>> postInsUserInfo(@a_2 InsUserInfo.User user);

    /**
     * Unlike addInsInfo above, these two declare only Content-Type, so no Accept header is sent
     * with them.
     */
    @j("Content-Type: application/json")//需要添加头
    @m("/v1/feed/init")
    d.a.m<BaseBean<List<SilentFollowBean>>> getSilentFollowList(@a_2 GetSilentFollowList niceBody);


    @j("Content-Type: application/json")//需要添加头
    @m("/v1/feed/initFinish")
    d.a.m<BaseBean<String>> getInitFinishFollowList(@a_2 InitFinish niceBody);

}
