package com.privoto.pro.network.api;

import com.privoto.pro.entity.result.InsMediaRecentRes;

import d.a.m;

import g.c.f_2;
import g.c.r;

public interface InstagramApi {
    /**
     * userReq is sent as max_id and minIdQuery as min_id.
     */
    @f_2("/v1/users/self/media/recent")
    m<InsMediaRecentRes> getRecentMedia(@r("access_token") String accessToken, @r("max_id") String userReq, @r("min_id") String minIdQuery, @r("count") int count);
}
