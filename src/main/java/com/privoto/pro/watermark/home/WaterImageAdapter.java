/*
 * Feeds the horizontal strip of watermark icons on the home screen. Each row shows one TagItem's
 * icon and gets a TagItemClickListener, which reads the adapter's context and selection listener
 * to either prompt for VIP or report the choice. HomeActivity supplies the list, replaces it on
 * each resume through setItems and installs TagSelectHandler as the listener.
 */
package com.privoto.pro.watermark.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.infflowshgx.nazablue.R;

import java.util.List;

public class WaterImageAdapter extends RecyclerView.Adapter<WaterImageAdapter.TagTypeHolder> {

    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    public List<TagItem> items;
    /**
     * The click listeners use this to show dialogs and start activities.
     */
    Context context;
    WaterImageAdapter.TagSelectListener listener;


    public void setTagSelectListener(TagSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TagItem> items) {
        this.items = items;
        // The whole strip is redrawn, because the new list may change the lock state of any row.
        notifyDataSetChanged();
    }

    public WaterImageAdapter(Context context, List<TagItem> items) {
        this.items = items;
        this.context = context;
    }

    static class TagTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_wrapper)
        RelativeLayout rlItemWrapper;
        @BindView(R.id.ivTag)
        ImageView ivTag;

        public TagTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * TagSelectHandler also uses iconRes to tell which row was chosen, and locked decides whether
     * a tap asks for VIP.
     */
    static class TagItem {
        public TagItem(int iconRes, String title, boolean locked) {
            this.iconRes = iconRes;
            this.title = title;
            this.locked = locked;
        }
        public String title;
        public boolean locked;
        public int iconRes;
    }


    interface TagSelectListener {
        void onTagSelected(TagItem item);
    }

    @Override
    public void onBindViewHolder(final TagTypeHolder holder, int position) {
        final TagItem item = items.get(position);
        holder.ivTag.setImageResource(item.iconRes);
        boolean locked = item.locked;
        // A new listener on every bind keeps a recycled row pointing at the item it now shows.
        holder.rlItemWrapper.setOnClickListener(new TagItemClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TagTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_type, parent, false);
        return new TagTypeHolder(itemView);
    }

}
