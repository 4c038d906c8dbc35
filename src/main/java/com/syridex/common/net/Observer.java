package com.syridex.common.net;

import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

/**
 * Base for request callbacks. It maps the four stream callbacks onto OnSuccess, OnFail,
 * OnCompleted and OnDisposable.
 */
public abstract class Observer<T> implements io.reactivex.Observer<T> {

    public Observer() {

    }

    /**
     * 请求成功
     *
     * @param response 服务器返回的数据
     */

    public abstract void OnSuccess(T response);

    /**
     * 请求失败
     */
    public abstract void OnFail(String message);


    @Override
    public void onError(Throwable e) {
        // Only an HttpException error has its body parsed. Any other error passes its own message straight to
        // OnFail.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            boolean handled = false;
            try {
                ResponseBody body = httpException.response().errorBody();
                // If the body is null, the body is empty or parsing throws, OnFail gets the
                // error's own message instead.
                if (null != body) {
                    String json = body.string();
                    if (!TextUtils.isEmpty(json)) {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        String message = "";
                        // A 429 code keeps the server message and appends "429", so "Slow down"
                        // becomes "Slow down429".
                        if (baseBean.getCode() == 429) {
                            message = baseBean.getMsg() + "429";
                        } else {
                            message = baseBean.getMsg();
                        }

                        handled = true;
                        OnFail(message);
                    }
                }
            } catch (Exception cause) {
                cause.printStackTrace();
            }
            if (!handled) {
                OnFail(e.getMessage());
            }
        } else {
            OnFail(e.getMessage());
        }
    }

    /**
     * 请求完成
     */
    public abstract void OnCompleted();

    public abstract void OnDisposable(Disposable disposable);

    @Override
    public void onSubscribe(Disposable d) {
        OnDisposable(d);

    }

    @Override
    public void onComplete() {
        OnCompleted();
    }

    @Override
    public void onNext(T t) {
        OnSuccess(t);
    }
}
