package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.Order;

import d.a.m;

import g.c.f_2;
import g.c.r;

import java.util.List;

public interface OrderService {
    /**
     * lastId pages through the results, as in the other history calls.
     */
    @f_2("v1/orders")
    m<BaseBean<List<Order>>> getOrders(@r("type") String type, @r("lastId") String lastId);
}
