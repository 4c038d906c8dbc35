/*
 * Reads feed pages by tag from one GET path, with three methods that differ only in the query
 * parameters they add, and posts feed results back as JSON.
 */
package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.request.FeedBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface FeedService {

    /**
     * The boolean refresh is sent as the text true or false, and a null tag is left out of the
     * query.
     */
    @GET("v1/feed")
    Observable<BaseBean<List<FeedTask>>> initFeedByTag(@Query("tag") String tag, @Query("refresh") boolean refresh);

    //加载更多
    @GET("v1/feed")
    Observable<BaseBean<List<FeedTask>>> getMoreFeedByTag(@Query("tag") String tag, @Query("lastId") String cursor);

    //get ins feed by tag
    @GET("v1/feed")
    Observable<BaseBean<List<FeedTask>>> getFeedByTag(@Query("tag") String tag);

    /**
     * Uses the same v1/feed path as the reads, told apart by the POST method, with FeedBody sent
     * as the JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/feed")
    Observable<BaseBean<String>> callFeedBack(@Body FeedBody body);

}
