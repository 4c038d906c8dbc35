package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.privoto.pro.data.bean.reponse.Popular;
import com.privoto.pro.data.bean.reponse.Withdraw;
import com.privoto.pro.data.bean.request.WithdrawBody;

import d.a.m;

import g.c.a_2;
import g.c.f_2;
import g.c.j;
import g.c.r;

public interface LeaderBoardService {
    /**
     * Both leaderboard reads return their beans directly, without the BaseBean envelope.
     */
    @f_2("v1/leaderboard/popular")
    m<Popular> leaderBoardPopular();

    @f_2("v1/leaderboard/contributor")
    m<Contributor> leaderBoardContributor();

    @j({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @g.c.m("/v1/withdrawal")
    m<BaseBean<String>> withdraw(@a_2 WithdrawBody body);

    /**
     * The first history page omits lastId. The overload below adds it for later pages of the same
     * type.
     */
    @f_2("/v1/withdrawal/history")
    m<Withdraw> withdrawRecord(@r("type") String type );

    @f_2("/v1/withdrawal/history")
    m<Withdraw> withdrawRecord(@r("type") String type, @r("lastId") String lastId);

}
