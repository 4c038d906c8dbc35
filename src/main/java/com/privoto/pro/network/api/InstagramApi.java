/*
 * Retrofit service that fetches the token owner's recent media, paged by max_id, min_id and count,
 * and delivers it as an RxJava Observable.
 */
package com.privoto.pro.network.api;

import com.privoto.pro.entity.result.InsMediaRecentRes;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramApi {
    @GET("/v1/users/self/media/recent")
    Observable<InsMediaRecentRes> getRecentMedia(@Query("access_token") String accessToken, @Query("max_id") String userReq, @Query("min_id") String minIdQuery, @Query("count") int count);
}
