/*
 * Binds the account screen's views into an AccountFragment, attaches their click listeners, and
 * undoes both on unbind. The constructor looks up each view by id in the given root, casts it to
 * the field's type and stores it on the fragment. Clickable views also get a listener built from
 * this binding and the fragment, and are kept in this object's own fields so unbind can detach
 * them. unbind may run only once after construction; a second call finds target cleared and
 * throws.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

/**
 * 账号
 */

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AccountFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; the last three have no
     * matching field on the fragment.
     */
    private View viewTitleLayout;
    private View viewUserInfoLayout;
    private View viewAddAccountLayout;
    private View viewOrderListLayout;
    private View viewInviteCodeLayout;
    private View viewLanguageLayout;
    private View viewInputCodeLayout;
    private View viewHelpLayout;
    private View viewFeedBackLayout;
    private View viewWhatsapp;

    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type. A layout change that drops one of these ids therefore
        // breaks binding at construction rather than later, on first use.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
        target.fbIcon = Utils.findRequiredViewAsType(source, R.id.fbIcon, "field 'fbIcon'", ImageView.class);
        target.insIcon = Utils.findRequiredViewAsType(source, R.id.insIcon, "field 'insIcon'", ImageView.class);
        target.unLoginTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'unLoginTip'", TextView.class);
        target.editProfile = Utils.findRequiredViewAsType(source, R.id.editProfile, "field 'editProfile'", TextView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
        View view;
        // The view is fetched once and reused for the cast, the stored reference and the listener;
        // every clickable layout below follows the same three steps.
        view = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout' and method 'accountLayoutClick'");
        target.titleLayout = Utils.castView(view, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
        viewTitleLayout = view;
        view.setOnClickListener(new AccountLayoutClickListener(this, target));
        target.divideLine = Utils.findRequiredView(source, R.id.divideLine, "field 'divideLine'");
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.userInfoLayout, "field 'userInfoLayout' and method 'onViewClicked'");
        target.userInfoLayout = Utils.castView(view, R.id.userInfoLayout, "field 'userInfoLayout'", RelativeLayout.class);
        viewUserInfoLayout = view;
        // userInfoLayout and addAccountLayout each get their own instance of the same listener
        // class.
        view.setOnClickListener(new AccountUserInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.addAccountLayout, "field 'addAccountLayout' and method 'onViewClicked'");
        target.addAccountLayout = Utils.castView(view, R.id.addAccountLayout, "field 'addAccountLayout'", LinearLayout.class);
        viewAddAccountLayout = view;
        view.setOnClickListener(new AccountUserInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.orderListLayout, "field 'orderListLayout' and method 'onViewClicked'");
        target.orderListLayout = Utils.castView(view, R.id.orderListLayout, "field 'orderListLayout'", RelativeLayout.class);
        viewOrderListLayout = view;
        view.setOnClickListener(new AccountOrderListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.inviteCodeLayout, "field 'inviteCodeLayout' and method 'onViewClicked'");
        target.inviteCodeLayout = Utils.castView(view, R.id.inviteCodeLayout, "field 'inviteCodeLayout'", RelativeLayout.class);
        viewInviteCodeLayout = view;
        view.setOnClickListener(new AccountInviteCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.languageLayout, "field 'languageLayout' and method 'onViewClicked'");
        target.languageLayout = Utils.castView(view, R.id.languageLayout, "field 'languageLayout'", RelativeLayout.class);
        viewLanguageLayout = view;
        view.setOnClickListener(new AccountLanguageClickListener(this, target));
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.inputCodeLayout, "field 'inputCodeLayout' and method 'onViewClicked'");
        target.inputCodeLayout = Utils.castView(view, R.id.inputCodeLayout, "field 'inputCodeLayout'", RelativeLayout.class);
        viewInputCodeLayout = view;
        view.setOnClickListener(new AccountInputCodeClickListener(this, target));
        target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userRecyclerView'", RecyclerView.class);
        target.llUserList = Utils.findRequiredViewAsType(source, R.id.ll_userList, "field 'llUserList'", LinearLayout.class);
        // Help, feedback and the WhatsApp entry are only clickable; the fragment gets no field for
        // them, so they live only in this binding.
        view = Utils.findRequiredView(source, R.id.helpLayout, "method 'onViewClicked'");
        viewHelpLayout = view;
        view.setOnClickListener(new AccountHelpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.feedBackLayout, "method 'onViewClicked'");
        viewFeedBackLayout = view;
        view.setOnClickListener(new AccountFeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.whatsapp, "method 'onViewClicked'");
        viewWhatsapp = view;
        view.setOnClickListener(new AccountWhatsappClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the binding is marked cleared before its
        // fields are nulled and the fields below can still be reached.
        AccountFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree, so the views are
        // not kept alive after they are destroyed.
        target.userIcon = null;
        target.fbIcon = null;
        target.insIcon = null;
        target.unLoginTip = null;
        target.editProfile = null;
        target.mainTitle = null;
        target.titleLayout = null;
        target.divideLine = null;
        target.userName = null;
        target.userInfoLayout = null;
        target.addAccountLayout = null;
        target.orderListLayout = null;
        target.inviteCodeLayout = null;
        target.languageLayout = null;
        target.inviteCode = null;
        target.inputCodeLayout = null;
        target.userRecyclerView = null;
        target.llUserList = null;

        // Listeners are detached because each one holds this binding and the fragment. Every
        // stored view is non-null here, since the constructor either set all of them or threw.
        viewTitleLayout.setOnClickListener(null);
        viewTitleLayout = null;
        viewUserInfoLayout.setOnClickListener(null);
        viewUserInfoLayout = null;
        viewAddAccountLayout.setOnClickListener(null);
        viewAddAccountLayout = null;
        viewOrderListLayout.setOnClickListener(null);
        viewOrderListLayout = null;
        viewInviteCodeLayout.setOnClickListener(null);
        viewInviteCodeLayout = null;
        viewLanguageLayout.setOnClickListener(null);
        viewLanguageLayout = null;
        viewInputCodeLayout.setOnClickListener(null);
        viewInputCodeLayout = null;
        viewHelpLayout.setOnClickListener(null);
        viewHelpLayout = null;
        viewFeedBackLayout.setOnClickListener(null);
        viewFeedBackLayout = null;
        viewWhatsapp.setOnClickListener(null);
        viewWhatsapp = null;
    }
}
