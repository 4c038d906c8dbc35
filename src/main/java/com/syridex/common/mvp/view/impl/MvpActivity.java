/*
 * Builds a presenter by reflection from the first type argument of the activity's direct
 * superclass, binds the activity to it as its view in onCreate, and clears and drops it in
 * onDestroy. The presenter class needs a public no-argument constructor. The destroyed flag is set
 * in onDestroy and reset in onResume. Each window focus change runs ViewInjector on the activity.
 */
package com.syridex.common.mvp.view.impl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syridex.common.inject.ViewInjector;
import com.syridex.common.mvp.presenter.base.BasePresenter;
import com.syridex.common.mvp.view.PageView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity implements PageView {
    protected P presenter;
    private boolean destroyed;

    // Instantiates the presenter from the subclass's generic type argument.
    private P createPresenter() {
        // Returns the existing presenter, so a repeated call never builds a second instance.
        if (presenter != null) {
            return presenter;
        }
        try {
            // This works only when the concrete class extends MvpActivity with a type argument
            // itself, as in class LoginActivity extends MvpActivity<LoginPresenter>. A subclass of
            // such an activity has a superclass that is not parameterized, so it gets null.
            Type type = getClass().getGenericSuperclass();
            if (null == type) {
                return null;
            }
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
                if (null != types && types.length > 0) {
                    return (P) ((Class) types[0]).newInstance();
                }
            }
        } catch (Exception e) {
            // Reflection errors are only printed. The activity then runs with a null presenter,
            // which is why every use below checks presenter for null.
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (null != presenter) {
            presenter.setView(this);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // The presenter is cleared and the field nulled before super.onDestroy, so this activity
        // keeps no reference to it afterwards.
        if (null != presenter) {
            presenter.clear();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        destroyed = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus gain and every focus loss, so injection happens again each
        // time.
        ViewInjector.inject(this);
    }

}
