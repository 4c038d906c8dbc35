/*
 * Binds PostsFragment's views from an inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches click listeners whose doClick calls the
 * matching fragment handler. unbind reverses both steps, nulling the fragment's view fields and
 * detaching each listener. unbind must run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.privoto.pro.main.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

public class PostsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private PostsFragment target;

  /**
   * Views that carry click listeners are kept here as well as in the fragment. This lets unbind
   * detach every listener, including those on the retry and faq views, which have no fragment
   * field.
   */
  private View viewUserIconLayout;

  private View viewAddAccount;

  private View viewAlertBtn;

  private View viewRetryLayout;

  private View viewToLogin;

  private View viewHelp;

  private View viewRetry;

  private View viewFaq;

  public PostsFragment_ViewBinding(final PostsFragment target, View source) {
    this.target = target;

    // Reused holder for views that need both a field and a listener: each is looked up once, cast
    // into its field, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so the layout must contain every id used here.
    target.mPostsRecyclerView = Utils.findRequiredViewAsType(source, R.id.post_recycler_view, "field 'mPostsRecyclerView'", RecyclerView.class);
    target.mBuyViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.post_buy_recycler_view, "field 'mBuyViewRecyclerView'", RecyclerView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
    target.topProgressLayout = Utils.findRequiredViewAsType(source, R.id.topProgressLayout, "field 'topProgressLayout'", FrameLayout.class);
    target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.noLoginLayout, "field 'noLoginLayout'", LinearLayout.class);
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.userIconLayout, "field 'userIconLayout' and method 'topClick'");
    target.userIconLayout = Utils.castView(view, R.id.userIconLayout, "field 'userIconLayout'", LinearLayout.class);
    viewUserIconLayout = view;
    // Each listener receives this binding and the fragment, and its doClick calls the fragment
    // method named in the description string.
    view.setOnClickListener(new TopClickListener(this, target));
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coinNum, "field 'coinNum'", NumberAnimTextView.class);
    view = Utils.findRequiredView(source, R.id.addAccount, "field 'addAccount' and method 'addAccount'");
    target.addAccount = Utils.castView(view, R.id.addAccount, "field 'addAccount'", ImageView.class);
    viewAddAccount = view;
    view.setOnClickListener(new AddAccountClickListener(this, target));
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", FrameLayout.class);
    target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTitle'", TextView.class);
    target.alertContent = Utils.findRequiredViewAsType(source, R.id.alertContent, "field 'alertContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alertBtn, "field 'alertBtn' and method 'alertClick'");
    target.alertBtn = Utils.castView(view, R.id.alertBtn, "field 'alertBtn'", ImageView.class);
    viewAlertBtn = view;
    view.setOnClickListener(new AlertClickListener(this, target));
    // The retry layout and the separate retry button further down both reach retryClick, through
    // two different listener classes.
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'retryClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", FrameLayout.class);
    viewRetryLayout = view;
    view.setOnClickListener(new RetryLayoutClickListener(this, target));
    target.tvNologinTip = Utils.findRequiredViewAsType(source, R.id.noLoginTip, "field 'tvNologinTip'", TextView.class);
    target.languageWrapper = Utils.findRequiredViewAsType(source, R.id.language_wrapper, "field 'languageWrapper'", LinearLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toLogin, "field 'btnLogin' and method 'toLogin'");
    target.btnLogin = Utils.castView(view, R.id.toLogin, "field 'btnLogin'", AppCompatButton.class);
    viewToLogin = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    target.ivGuideLogin = Utils.findRequiredViewAsType(source, R.id.iv_guide_login, "field 'ivGuideLogin'", ImageView.class);
    target.ivNavGold = Utils.findRequiredViewAsType(source, R.id.nav_gold, "field 'ivNavGold'", ImageView.class);
    target.llCoinWrapper = Utils.findRequiredViewAsType(source, R.id.coin_wrapper, "field 'llCoinWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'helpPop'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", FrameLayout.class);
    viewHelp = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    // The retry and faq views get listeners but no fragment field, so only the holder fields here
    // keep hold of them.
    view = Utils.findRequiredView(source, R.id.retry, "method 'retryClick'");
    viewRetry = view;
    view.setOnClickListener(new RetryButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.faq, "method 'toFaq'");
    viewFaq = view;
    view.setOnClickListener(new FaqClickListener(this, target));
  }

  @Override
  public void unbind() {
    PostsFragment target = this.target;
    // Because target is cleared straight after this check, any second unbind ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old views reachable once its view
    // hierarchy is gone.
    target.mPostsRecyclerView = null;
    target.mBuyViewRecyclerView = null;
    target.progressBarLayout = null;
    target.topProgressLayout = null;
    target.noLoginLayout = null;
    target.userIconLayout = null;
    target.coinNum = null;
    target.addAccount = null;
    target.adLayout = null;
    target.alertTitle = null;
    target.alertContent = null;
    target.alertBtn = null;
    target.retryLayout = null;
    target.tvNologinTip = null;
    target.languageWrapper = null;
    target.tvLanguage = null;
    target.btnLogin = null;
    target.ivGuideLogin = null;
    target.ivNavGold = null;
    target.llCoinWrapper = null;
    target.help = null;

    // Detaching each listener removes the views' references to this binding and, through it, to
    // the fragment.
    viewUserIconLayout.setOnClickListener(null);
    viewUserIconLayout = null;
    viewAddAccount.setOnClickListener(null);
    viewAddAccount = null;
    viewAlertBtn.setOnClickListener(null);
    viewAlertBtn = null;
    viewRetryLayout.setOnClickListener(null);
    viewRetryLayout = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
  }
}
