package com.privoto.pro.main.account;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.infflowshgx.nazablue.R;

/**
 * Holds one account-list row with a login switch. ButterKnife assigns the switch through the
 * matching _ViewBinding class when the holder is built.
 */
class AccountAdapter$InsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.switchInsLogin)
    Switch insSwitch;

    protected AccountAdapter$InsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
