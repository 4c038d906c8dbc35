package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.PaymentRes;
import com.privoto.pro.data.bean.request.BuyView;
import com.privoto.pro.data.bean.request.PaymentCBRequest;
import com.privoto.pro.data.bean.request.PaymentRequest;

import g.c.a_2;
import g.c.j;
import g.c.m;

public interface BuyService {

    /**
     * createPaymentIntent returns PaymentRes directly, not inside BaseBean, so callers read it
     * without the envelope the two calls below use.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/paymentIntent")
    d.a.m<PaymentRes> createPaymentIntent(@a_2 PaymentRequest request);

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/paymentIntent/callback")
    d.a.m<BaseBean<String>> paymentCallback(@a_2 PaymentCBRequest request);

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("/v1/buy/view")
    d.a.m<BaseBean<String>> buyView(@a_2 BuyView body);

}
