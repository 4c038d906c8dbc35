/*
 * RecyclerView adapter for the signed-in account list, with an add-account footer after the last
 * row. Each account row shows the name, the icon loaded from its URI, and a channel label and
 * background. The footer is shown while fewer than three accounts are held. removeAccount and
 * setAccounts swap the backing list, recompute that limit and redraw. removeAccount also writes
 * the new current account to LoginStateStore.
 */
package com.privoto.pro.main.account;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.LoginStateStore;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list. setAccounts stores the caller's list as given, while removeAccount
     * replaces it with a filtered copy.
     */
    List<AccountInfo> accounts = new ArrayList<>();
    private Context context;
    private AddAccountListener addAccountListener;
    /**
     * True while fewer than three accounts are held; it is recomputed on every list change.
     */
    private boolean showAddButton = true;
    ItemClickListener itemClickListener;

    public UserInfoListAdapter(List<AccountInfo> accounts, Context context, boolean showAddButton) {
        this.accounts = accounts;
        this.context = context;
        this.showAddButton = showAddButton;
    }

    public void setAddAccountListener(AddAccountListener addAccountListener) {
        this.addAccountListener = addAccountListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Builds a copy without every entry whose icon equals userIcon, so duplicates all go; userIcon
     * must be non-null. Example: icons [a,b,c] minus b leaves [a,c], a becomes current, and with
     * two entries the footer shows again.
     */
    public void removeAccount(String userIcon) {
        List<AccountInfo> newList = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            if (!userIcon.equals(accounts.get(i).getUserIcon())) {
                newList.add(accounts.get(i));
            }
        }
        accounts = newList;
        if (accounts != null && accounts.size() > 0) {
            LoginStateStore.putValue(context, "SP_CURRENT_USERICON_AND_CHANNEL", accounts.get(0).getUserIcon());
        } else {
            LoginStateStore.putValue(context, "SP_CURRENT_USERICON_AND_CHANNEL", "");
        }
        if (accounts.size() < 3) {
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    public void setAccounts(List<AccountInfo> accounts) {
        this.accounts = accounts;
        if (accounts.size() < 3) {
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (accounts == null) {
            return 0;
        }
        if (accounts.size() == 0) {
            return 1;
        } else {
            return accounts.size() + 1;
        }
    }

    // The position after the last account holds the "add account" footer.
    @Override
    public int getItemViewType(int position) {
        if (position == accounts.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof UserViewHolder) {
            UserViewHolder holder = (UserViewHolder) viewHolder;
            AccountInfo accountInfo = accounts.get(i);
            holder.userName.setText(accountInfo.getUserName());
            holder.userIcon.setImageURI(Uri.parse(accountInfo.getUserIcon()));
            int channel = accountInfo.getChannel();
            // Channel 1 is labelled Instagram and 2 Facebook, each with its own background; any
            // other value leaves the label and background as they were.
            switch (channel) {
                case 1:
                    holder.tvChannel.setText("Instagram");
                    holder.itemView.setBackgroundResource(R.drawable.ins_rectangle_bg_small_r);
                    break;
                case 2:
                    holder.tvChannel.setText("Facebook");
                    holder.itemView.setBackgroundResource(R.drawable.fb_rectangle_bg_small_r);
                    break;
                default:
                    break;
            }
            // The listener captures the bound position i together with this adapter.
            holder.llUserInfo.setOnClickListener(new UserInfoItemClickListener(this, i));
        } else if (viewHolder instanceof BottomViewHolder) {
            BottomViewHolder holder = (BottomViewHolder) viewHolder;
            // When three or more accounts are held the footer is hidden, but it still occupies its
            // position.
            if (showAddButton || accounts.size() == 0) {
                holder.itemView.setVisibility(View.VISIBLE);
                // addAccountListener must be set before the footer is tapped.
                holder.llAddAccount.setOnClickListener(view -> addAccountListener.onAddAccountClick(view));
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is an account row; any other type gets the footer layout.
        if (viewType == 0) {
            return new UserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_info_list_item, viewGroup, false));
        } else {
            return new BottomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_info_list_item_bottom, viewGroup, false));
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userIcon)
        SimpleDraweeView userIcon;
        @BindView(R.id.channel)
        TextView tvChannel;
        @BindView(R.id.ll_userInfo)
        LinearLayout llUserInfo;
        /**
         * This field holds the same view as the superclass's itemView and hides it.
         */
        View itemView;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_add_account)
        LinearLayout llAddAccount;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddAccountListener {
        void onAddAccountClick(View view);
    }

    public interface ItemClickListener {
        void onItemClick(AccountInfo accountInfo);
    }
}
