package com.syridex.common.mvp.presenter;

/**
 * <p>
 *   作为Presenter的基类
 * </p>
 */
public interface Presenter<V> {

}
