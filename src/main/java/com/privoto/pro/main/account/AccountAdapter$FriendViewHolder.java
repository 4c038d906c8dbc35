/*
 * Holds one account-list row that shows a code in two text views. ButterKnife looks these up and
 * assigns them through the _ViewBinding class when the holder is constructed.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.infflowshgx.nazablue.R;

class AccountAdapter$FriendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.codeStr)
    TextView codeStr;

    protected AccountAdapter$FriendViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
