/*
 * Fetches leaderboard rankings and withdrawal history by GET and submits withdrawals by JSON POST.
 * The leaderboard and history calls return their response types directly rather than inside
 * BaseBean.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.privoto.pro.data.bean.reponse.Popular;
import com.privoto.pro.data.bean.reponse.Withdraw;
import com.privoto.pro.data.bean.request.WithdrawBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LeaderBoardService {
    @GET("v1/leaderboard/popular")
    Observable<Popular> leaderBoardPopular();

    @GET("v1/leaderboard/contributor")
    Observable<Contributor> leaderBoardContributor();

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/v1/withdrawal")
    Observable<BaseBean<String>> withdraw(@Body WithdrawBody body);

    /**
     * Overloaded with the method below on the same path. This form sends only type with no lastId,
     * while the two-argument form adds lastId as a paging cursor.
     */
    @GET("/v1/withdrawal/history")
    Observable<Withdraw> withdrawRecord(@Query("type") String type );

    @GET("/v1/withdrawal/history")
    Observable<Withdraw> withdrawRecord(@Query("type") String type, @Query("lastId") String lastId);

}
