package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;

import d.a.m;

import g.c.f_2;
import g.c.r;

//for paypal pay service
public interface PayService {
    /**
     * offerId goes in the query string, and there is no body.
     */
    @f_2("v1/paypal/turntable")
    m<BaseBean<String>> buyTurnTable(@r("offerId") String offerId);

    @f_2("v1/paypal/coin")
    m<BaseBean<String>> buyCoin(@r("offerId") String offerId);
}
