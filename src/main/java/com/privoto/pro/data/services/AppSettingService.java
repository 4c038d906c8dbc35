package com.privoto.pro.data.services;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.CoinsResponse;
import com.privoto.pro.data.bean.reponse.NewAppSettings;

import d.a.m;

import g.c.f_2;
import g.c.r;

public interface AppSettingService {
    /**
     * Both settings calls send the same aaid query value, but the newer config endpoint returns a
     * different bean.
     */
    @f_2("v1/settings")
    m<BaseBean<AppSettings>> getAppSetting(@r("aaid") String aaid);

    @f_2("v1/coins")
    m<BaseBean<CoinsResponse>> getCoinNum();

    @f_2("v1/config/show")
    m<BaseBean<NewAppSettings>> getNewAppSetting(@r("aaid") String aaid);
}
