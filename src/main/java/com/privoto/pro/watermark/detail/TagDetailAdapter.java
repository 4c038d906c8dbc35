/*
 * RecyclerView adapter over a list of TagItem rows. onCreateViewHolder inflates item_tag_detail.
 * onBindViewHolder puts the item's tags into tvTags and gives tvCopy a fresh CopyTagClickListener
 * that holds this adapter and the item. copyToClipboard is the helper that puts a text on the
 * system clipboard as plain text.
 */
package com.privoto.pro.watermark.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infflowshgx.nazablue.R;

import java.util.List;

/**
 * List of tag groups; each row shows its tags and a copy button that costs coins
 * (CopyTagClickListener).
 */
public class TagDetailAdapter extends RecyclerView.Adapter<TagDetailAdapter.TagDetailHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list appear after a notify call.
     */
    List<TagItem> items;
    /**
     * Used to get the clipboard service; rows are inflated with the parent's context instead.
     */
    Context context;

    public TagDetailAdapter(Context context, List<TagItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns false when there is no clipboard service.
     */
    boolean copyToClipboard(String tags) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // Replaces whatever the clipboard held; "tags" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("tags", tags));
        return true;
    }

    static class TagDetailHolder extends RecyclerView.ViewHolder {
        TextView tvTags;
        TextView tvCopy;

        TagDetailHolder(View itemView) {
            super(itemView);
            tvTags = itemView.findViewById(R.id.tvTags);
            tvCopy = itemView.findViewById(R.id.tvCopy);
        }
    }

    /**
     * One group of tags, copied as a single text.
     */
    public static class TagItem {
        public TagItem(String tags) {
            this.tags = tags;
        }
        public String tags;
    }

    @Override
    public void onBindViewHolder(TagDetailHolder holder, int position) {
        TagItem item = items.get(position);
        holder.tvTags.setText(item.tags);
        // A new listener is set on every bind, so a recycled holder always copies the item now
        // bound to it.
        holder.tvCopy.setOnClickListener(new CopyTagClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TagDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_detail, parent, false);
        return new TagDetailHolder(itemView);
    }
}
