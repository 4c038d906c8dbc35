/*
 * Base presenter that holds its page view through a WeakReference, so the presenter alone cannot
 * keep the view alive; setView must come before clear, because clear dereferences that reference.
 */
package com.syridex.common.mvp.presenter.base;

import com.syridex.common.mvp.presenter.Presenter;
import com.syridex.common.mvp.view.PageView;

import java.lang.ref.WeakReference;

/**
 * <p>
 *   作为Presenter的基类,提供一些Presenter生命周期的方法
 * </p>
 */
public abstract class BasePresenter<V extends PageView> implements Presenter<V> {
    private WeakReference<V> view;

    public void clear(){
        if (view.get()!=null){
            view.clear();
        }
        view = null;
    }

    public void setView(V view){
        this.view = new WeakReference<>(view);
    }
}
