/*
 * Shows the store page's free-coin task list in a RecyclerView, one row per Task. setTasks swaps
 * the list and redraws every row. onBindViewHolder picks the coin label, icon and badges from the
 * task's reward and kind, and wires the row click to the registered listener. The adapter also
 * keeps the checked-day label of the bound daily_check_task row, so showCheckedDays can later
 * write the check-in count into that row without a rebind.
 */
package com.privoto.pro.main.store.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.CommonApplication;
import com.privoto.pro.entity.Task;
import com.infflowshgx.nazablue.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageFreeAdapter extends RecyclerView.Adapter<PageFreeAdapter.TaskViewHolder> {


    private OnTaskClickListener listener;
    private List<Task> tasks;
    /**
     * Label of the last daily_check_task row that was bound. It is null while no such row is bound,
     * and then showCheckedDays does nothing.
     */
    private TextView checkedDayView;

    // Icon resource id for each task kind
    private Map<String, Integer> iconMap = new HashMap<>();

    {
        // Filled in an instance initializer, so each adapter has its own map; custom_ad_task is
        // not listed because its image comes from task.cover.
        iconMap.put("daily_check_task", R.mipmap.checkin);
        iconMap.put("turntable_task", R.mipmap.turntable);
        iconMap.put("share_task", R.mipmap.combined_shape);
        iconMap.put("like_task", R.mipmap.icon_like_ins);
        iconMap.put("follow_task", R.mipmap.store_follow);
        iconMap.put("new_user_task", R.mipmap.checkin);
        iconMap.put("rate_task", R.mipmap.ic_rateus);
        iconMap.put("finish_profile_task", R.mipmap.ziliao);
        iconMap.put("tiger_machine", R.mipmap.game);
        iconMap.put("invite_ins_fans_task", R.mipmap.invite_friend);
    }

    /**
     * Has an effect only after a daily_check_task row is bound. The label becomes visible and
     * reads the checked_days string, a space and the number; for example, day 3 ends the text with
     * " 3".
     */
    public void showCheckedDays(int day) {
        if (checkedDayView != null) {
            checkedDayView.setVisibility(View.VISIBLE);
            checkedDayView.setText(CommonApplication.getInstance().getString(R.string.checked_days) + " " + day);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        final Task task = tasks.get(position);
        holder.tvTitle.setText(task.title);

        // Made visible first because a recycled holder may still have it GONE from an earlier row
        // whose reward was -1.
        holder.coinWrapper.setVisibility(View.VISIBLE);
        // Three reward cases: above zero shows the amount, exactly -1 hides the whole coin area,
        // and zero or any other negative value shows the rate-us icon with no amount.
        if (task.reward > 0) {
            if (task.kind.equals("like_task") || task.kind.equals("follow_task")) {
                // For like and follow tasks the amount is tinted with an HTML font tag; for
                // example, reward 5 becomes a coloured "+5".
                String content = "<font color=\"#ff4875\">+" + task.reward + "</font>";
                holder.tvCoinCount.setText(Html.fromHtml(content));
                holder.tvMaximum.setVisibility(View.INVISIBLE);
            } else if (task.kind.equals("share_task")) {
                holder.tvCoinCount.setText("+" + task.reward);
                holder.tvMaximum.setVisibility(View.VISIBLE);
                holder.tvMaximum.setText(task.subtitle);
            } else {
                holder.tvCoinCount.setText("+" + task.reward);
                holder.tvMaximum.setVisibility(View.INVISIBLE);
            }
            holder.ivCoin.setVisibility(View.VISIBLE);
        } else if (task.reward == -1) {
            holder.tvCoinCount.setText("");
            holder.ivCoin.setVisibility(View.INVISIBLE);
            holder.ivRateUs.setVisibility(View.INVISIBLE);
            holder.coinWrapper.setVisibility(View.GONE);
        } else {
            holder.tvCoinCount.setText("");
            holder.ivCoin.setVisibility(View.INVISIBLE);
            holder.ivRateUs.setVisibility(View.VISIBLE);
        }

        // A recycled holder that once showed the check-in row may now show another task. Dropping
        // checkedDayView here stops showCheckedDays from writing into that unrelated row.
        if (!task.kind.equals("daily_check_task")) {
            holder.tvCheckedDay.setVisibility(View.GONE);
            if (checkedDayView == holder.tvCheckedDay) {
                checkedDayView = null;
            }
        }
        if (task.kind.equals("custom_ad_task")) {
            holder.ivTask.setImageURI(Uri.parse(task.cover));
        } else if(task.kind.equals("daily_check_task")){
            // The label's visibility is not set here; showCheckedDays makes it visible.
            checkedDayView = holder.tvCheckedDay;
            holder.ivTask.setImageURI(Uri.parse("res://com.inf.popular.you.up/" + iconMap.get(task.kind)));
        } else {
            holder.ivTask.setImageURI(Uri.parse("res://com.inf.popular.you.up/" + iconMap.get(task.kind)));

        }

        // Runs after the reward branches, so the rate-us icon stays hidden for this kind even when
        // its reward is zero.
        if (task.kind.equals("tiger_machine")) {
            holder.ivRateUs.setVisibility(View.GONE);
        }


        // The listener field is read at click time, so a listener set after binding still takes
        // effect; the lambda keeps the Task bound at this position.
        holder.itemTask.setOnClickListener(v -> listener.onTaskClick(task));
    }

    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before setTasks is first called, shows no rows.
        return tasks == null ? 0 : tasks.size();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_free_task, parent, false);
        return new TaskViewHolder(view);
    }

    static class TaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coin_count)
        TextView tvCoinCount;
        @BindView(R.id.iv_task)
        SimpleDraweeView ivTask;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.item_task)
        ConstraintLayout itemTask;
        @BindView(R.id.iv_coin)
        ImageView ivCoin;
        @BindView(R.id.tv_maximum)
        TextView tvMaximum;
        @BindView(R.id.coin_wrapper)
        ConstraintLayout coinWrapper;
        @BindView(R.id.tv_checked_day)
        TextView tvCheckedDay;
        @BindView(R.id.iv_rateus)
        ImageView ivRateUs;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnTaskClickListener {
        void onTaskClick(Task task);
    }
}
