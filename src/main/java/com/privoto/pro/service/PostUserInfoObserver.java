/*
 * Receives the result of MyBackService's InsUserInfo upload. Success and failure are only logged,
 * so a failed upload is neither retried nor reported elsewhere.
 */
package com.privoto.pro.service;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.Logger;

class PostUserInfoObserver extends Observer<BaseBean<String>> {
    final MyBackService service;

    PostUserInfoObserver(MyBackService service) {
        this.service = service;
    }

    @Override
    public void OnSuccess(BaseBean<String> value) {
        Logger.info("post InsUserInfo success");
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnFail(String msg) {
        Logger.error(msg);
    }

    @Override
    public void OnDisposable(io.reactivex.disposables.Disposable disposable) {

    }
}
