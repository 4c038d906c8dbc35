package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.request.FeedBody;

import g.c.a_2;
import g.c.f_2;
import g.c.j;
import g.c.m;
import g.c.r;

import java.util.List;

public interface FeedService {

    /**
     * All three reads hit v1/feed and differ only in query: refresh for the first page, lastId for
     * the next.
     */
    @f_2("v1/feed")
    d.a.m<BaseBean<List<FeedTask>>> initFeedByTag(@r("tag") String tag, @r("refresh") boolean refresh);

    //加载更多
    @f_2("v1/feed")
    d.a.m<BaseBean<List<FeedTask>>> getMoreFeedByTag(@r("tag") String tag, @r("lastId") String cursor);

    //get ins feed by tag
    @f_2("v1/feed")
    d.a.m<BaseBean<List<FeedTask>>> getFeedByTag(@r("tag") String tag);

    /**
     * The same path with a JSON body.
     */
    @j({"Content-Type: application/json", "Accept: application/json"})
    @m("v1/feed")
    d.a.m<BaseBean<String>> callFeedBack(@a_2 FeedBody body);

}
