/*
 * Recycler adapter for withdraw records: each row shows the update time, user name, currency and
 * state of one Withdraw.Data, a round avatar, and a button that is active only for the "withdraw"
 * state and then passes that record to the registered click listener. Callers fill the list with
 * setItems or addItems, both of which redraw the whole list, and register the listener with
 * setItemClickListener.
 */
package com.privoto.pro.main.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.util.TimeUtils;
import com.privoto.pro.data.bean.reponse.Withdraw;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.WithdrawRecordHolder> {

    private Context context;
    private boolean useLocalIcon; // 是否使用本地icon
    private OnWithdrawClickListener listener;
    /**
     * Starts empty so addItems works before any setItems call; setItems replaces this reference
     * with the caller's own list.
     */
    private List<Withdraw.Data> items= new ArrayList<>();

    public WithdrawRecordAdapter(Context context, boolean useLocalIcon){
        this.context = context;
        this.useLocalIcon = useLocalIcon;
    }

    public interface OnWithdrawClickListener {
        void onWithdrawClick(Withdraw.Data data);
    }
    static class WithdrawRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.whithdrawTime)
        TextView whithdrawTime;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.button)
        Button button;
        @BindView(R.id.userIcon)
        SimpleDraweeView userIcon;

        public WithdrawRecordHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public WithdrawRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record,parent,false);
        return new WithdrawRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(WithdrawRecordHolder holder, int position) {
        Withdraw.Data data = items.get(position);
        // getUpdatedat() is taken as milliseconds since the epoch when building the Date.
        holder.whithdrawTime.setText(TimeUtils.formatDate(new Date(data.getUpdatedat())));
        holder.userName.setText(data.getUsername());
        holder.money.setText(data.getCurrency());
        holder.button.setText(data.getState());

        // Circle rounding with a 1-pixel coloured border is applied again on every bind.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.parseColor("#FF4057"), 1);
        holder.userIcon.getHierarchy().setRoundingParams(roundingParams);

        // The stored icon preference is used only when the adapter was built with useLocalIcon and
        // the stored string is non-empty; otherwise a bundled resource image is shown.
        if (useLocalIcon && !TextUtils.isEmpty(LoginStateStore.getString2(context, "SP_USER_LOCAL_ICON", ""))) {
            holder.userIcon.setImageURI(LoginStateStore.getString2(context, "SP_USER_LOCAL_ICON", ""));
        } else {
            Uri uri = Uri.parse("res://com.privoto.pro/2131624132");
            holder.userIcon.setImageURI(uri);
        }
        // Both branches set the background and the enabled state because holders are recycled, so
        // a row must not keep the look of the record it showed before.
        if ("withdraw".equals(data.getState())){
            holder.button.setBackground(context.getResources().getDrawable(R.drawable.round_theme_color_bg));
            holder.button.setEnabled(true);
            holder.button.setOnClickListener(v -> {
                // The listener is called without a null check, so setItemClickListener must have
                // been called before a "withdraw" row is tapped.
                listener.onWithdrawClick(data);
            });
        } else {
            holder.button.setBackground(context.getResources().getDrawable(R.drawable.round_grey_color_bg));
            holder.button.setEnabled(false);
        }

    }

    public void setItemClickListener(OnWithdrawClickListener listener){
        this.listener = listener;
    }

    public void addItems(List<Withdraw.Data> data){
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItems(List<Withdraw.Data> data){
        items = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list, as setItems may store, and an empty one both give zero rows.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

}
