package com.privoto.pro.data.services;

import com.privoto.pro.data.bean.reponse.TigerRes;
import com.privoto.pro.data.bean.request.TigerBody;

import g.c.a_2;
import g.c.j;
import g.c.m;

public interface TigerService {

    /**
     * Returns TigerRes directly, with no BaseBean envelope around it.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/slot/roll")
    d.a.m<TigerRes> tigerRoll(@a_2 TigerBody s);
}
