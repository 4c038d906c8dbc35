/*
 * Fetches a page of orders filtered by type, using lastId as a cursor; Retrofit drops either query
 * parameter when it is null.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.Order;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface OrderService {
    @GET("v1/orders")
    Observable<BaseBean<List<Order>>> getOrders(@Query("type") String type, @Query("lastId") String lastId);
}
