/*
 * RecyclerView adapter over a list of FeedTask items: each row loads its task's media picture and
 * a badge chosen by one shared source string. setTasks replaces the whole list and setSource
 * switches every badge, each followed by a full redraw.
 */
package com.privoto.pro.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts offered for sharing, one page each: the post's picture with a badge of the account
 * kind it will be shared with.
 */
public class HomeShareAdapter extends RecyclerView.Adapter<HomeShareAdapter.ShareViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setTasks is called.
     */
    private List<FeedTask> tasks = new ArrayList<>();
    /**
     * Null until setSource is called; null never equals "facebook", so rows show the Instagram
     * badge meanwhile.
     */
    private String source;

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final ImageView type;

        ShareViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.shareImage);
            type = itemView.findViewById(R.id.shareType);
        }
    }

    public HomeShareAdapter(Context context) {
        this.context = context;
    }

    public void setTasks(List<FeedTask> tasks) {
        // Kept by reference; later edits to the caller's list appear only after another notify.
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    /**
     * "facebook" shows the Facebook badge, anything else the Instagram one.
     */
    public void setSource(String source) {
        this.source = source;
        notifyDataSetChanged();
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's; attachToRoot is false
        // because RecyclerView attaches the row.
        return new ShareViewHolder(LayoutInflater.from(context).inflate(R.layout.home_share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // getMedia must not return null for any task, or binding throws.
        holder.image.setImageURI(tasks.get(position).getMedia().getPicture());
        // The constant comes first, so a null source selects the Instagram badge instead of
        // throwing.
        holder.type.setImageResource("facebook".equals(source) ? R.mipmap.ic_fb_white : R.mipmap.ic_ins_white);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
