package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.data.bean.request.PaypalRequest;

import g.c.a_2;
import g.c.f_2;
import g.c.j;
import g.c.m;

public interface PayPalService {
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/paypal/view")
    d.a.m<BaseBean<String>> buyViewsByCash(@a_2 BuyViewByCash s);

    /**
     * Same path and body type as buyViewsByCash above and TaskService.buyViewsByCash, so a change
     * to the endpoint must reach all three.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v1/paypal/view")
    d.a.m<BaseBean<String>> buyViewsByCommodity(@a_2 BuyViewByCash s);

    @f_2("v2/paypal/token")
    d.a.m<BaseBean<String>> getPayPalToken();

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @m("v2/paypal/checkouts")
    d.a.m<BaseBean<String>> getPayPalCheckouts(@a_2 PaypalRequest s);

}
