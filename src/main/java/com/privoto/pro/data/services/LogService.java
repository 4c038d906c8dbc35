package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.CustomService;
import com.privoto.pro.data.bean.request.Log;

import g.c.a_2;
import g.c.j;
import g.c.m;

public interface LogService {

    /**
     * The response is taken as a raw String, not a BaseBean, so no envelope is parsed.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/log")
    d.a.m<String> log(@a_2 Log s);

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/feedback")
    d.a.m<BaseBean<String>> customService(@a_2 CustomService s);

}
