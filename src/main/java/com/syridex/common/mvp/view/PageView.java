/*
 * Marker interface bounding the view type that BasePresenter may hold.
 */
package com.syridex.common.mvp.view;

public interface PageView extends BaseView {
}
