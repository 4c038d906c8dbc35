/*
 * Binds AddAccountActivity's user list, logout button and progress overlay, and wires the logout
 * button and back image to listeners built from this binding and the activity. Construction throws
 * if any of these ids is missing from the layout. unbind clears the activity's fields, detaches
 * both listeners, and throws on a second call.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

/**
 * 添加帐户
 */

public class AddAccountActivity_ViewBinding implements Unbinder {
    private AddAccountActivity target;

    private View viewLogout;
    /**
     * The back image has no field on the activity; this reference exists only so unbind can remove
     * its listener.
     */
    private View viewBackImg;

    public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
        this.target = target;

        target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
        viewLogout = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.backImg, "method 'backImg'");
        viewBackImg = view;
        view.setOnClickListener(new AddAccountBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddAccountActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userRecyclerView = null;
        target.logout = null;
        target.progressBarLayout = null;

        // The listeners reference the binding and the activity, so they are removed before the
        // view references are dropped.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
