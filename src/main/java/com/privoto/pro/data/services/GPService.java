package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.GPCoins;
import com.privoto.pro.data.bean.request.GPViews;
import com.privoto.pro.data.bean.request.PaymentRequest;

import g.c.a_2;
import g.c.j;
import g.c.m;

public interface GPService {

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/googleplay/view")
    d.a.m<BaseBean<String>> GPViews(@a_2 GPViews s);

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/googleplay/coin")
    d.a.m<BaseBean<String>> GPCoins(@a_2 GPCoins s);

    /**
     * The path case differs from the two above (googlePay vs googleplay). URL paths are
     * case-sensitive, so keep it as written.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/googlePay/callback")
    d.a.m<BaseBean<String>> googlePayCallBack(@a_2 PaymentRequest s);
}
