/*
 * Handles the server reply to a redeem-code request from AccountFragment. Success shows a
 * congratulations dialog, records an analytics event, marks the fragment as invited and saves the
 * entered code under SP_INVITED_CODE; failure shows a sorry dialog saying the code is incorrect.
 * The completion and subscription callbacks do nothing.
 */
package com.privoto.pro.main.account;

import android.widget.EditText;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.util.AdDialogs;
import com.umeng.analytics.MobclickAgent;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class RedeemCodeObserver extends Observer<BaseBean<String>> {
    final AccountFragment accountFragment;
    final EditText codeInput;

    RedeemCodeObserver(AccountFragment accountFragment, EditText editText) {
        this.accountFragment = accountFragment;
        this.codeInput = editText;
    }

    @Override // com.syridex.common.net.Observer
    public void OnCompleted() {
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
        AdDialogs.showCommonDialog(this.accountFragment.getActivity(), this.accountFragment.getString(R.string.congratulations), this.accountFragment.getString(R.string.you_got_coins), "OK");
        MobclickAgent.onEvent(this.accountFragment.getActivity(), "account_tab_redeemed_success");
        AccountFragment accountFragment = this.accountFragment;
        // The flag lives only on this fragment instance, while the saved code below persists in
        // preferences.
        accountFragment.invited = true;
        // The code is read from the EditText when the reply arrives and trimmed, so any edit made
        // while the request was running is what gets saved.
        LoginStateStore.putValue(accountFragment.getActivity(), "SP_INVITED_CODE", this.codeInput.getText().toString().trim());
    }

    @Override // com.syridex.common.net.Observer
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnFail(String message) {
        AdDialogs.showCommonDialog(this.accountFragment.getActivity(), this.accountFragment.getString(R.string.sorry), this.accountFragment.getString(R.string.incorrect), "OK");
    }
}
