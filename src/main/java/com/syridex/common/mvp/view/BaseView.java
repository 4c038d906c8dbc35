package com.syridex.common.mvp.view;

/**
 * <p>
 * 作为View的基类
 * </p>
 */
public interface BaseView {

}
