package com.privoto.pro.main.home;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.main.MainActivity;

import d.a.b.b_2;

import org.greenrobot.eventbus.EventBus;

class FeedActionNotifyObserver extends Observer<BaseBean<String>> {
    final HomeFragment fragment;

    FeedActionNotifyObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(b_2 disposable) {

    }

    @Override
    public void OnFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void OnSuccess(BaseBean<String> t) {
        if (fragment.b() != null && fragment.b() instanceof MainActivity) {
            ((MainActivity) fragment.b()).handleProgress("feedActions");
        } else {
            EventBus.a().b("feedActions");
        }
    }
}
