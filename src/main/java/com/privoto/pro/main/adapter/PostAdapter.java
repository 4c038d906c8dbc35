/*
 * RecyclerView adapter over a caller-supplied list of FbPostRes, drawing each post's picture and
 * marking the one chosen post. Pages arrive through replacePosts, which resets the choice and
 * tells the OnPostsLoadedListener, and appendPosts for later pages, while getPaging hands back the
 * last post for the next request's cursor. The choice lives only in selectedPosition; select
 * redraws just the old and new rows by notifying with payload 1, which the payload overload of
 * onBindViewHolder turns into a bindSelection call.
 */
package com.privoto.pro.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoto.pro.entity.result.FbPostRes;
import com.infflowshgx.nazablue.R;

import java.util.List;

/**
 * The current account's posts, one of which can be chosen for buying views. selectedPosition is
 * the chosen index, or -1 when no post is chosen.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    private Context context;
    private List<FbPostRes> posts;
    /**
     * May stay null; replacePosts checks before calling it.
     */
    private OnPostsLoadedListener listener;
    /**
     * Package-private, so classes in this package such as SelectableItemClickListener can read or
     * set it directly; -1 never equals a row position, so bindSelection draws every row as
     * unchosen.
     */
    int selectedPosition = -1;

    static class PostViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picture;
        ImageView checkIcon;
        View card;

        /**
         * Views are looked up once per holder, so a bind only sets images and backgrounds.
         */
        PostViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_post);
            checkIcon = itemView.findViewById(R.id.iv_checked);
            card = itemView.findViewById(R.id.cv_post);
        }
    }

    /**
     * The list is kept by reference and filled by replacePosts and appendPosts.
     */
    public PostAdapter(Context context, List<FbPostRes> posts) {
        this.context = context;
        this.posts = posts;
    }

    public void setListener(OnPostsLoadedListener listener) {
        this.listener = listener;
    }

    public List<FbPostRes> getData() {
        return posts;
    }

    /**
     * Shows a new first page of posts. The selection is cleared, then the listener hears that
     * posts are there.
     */
    public void replacePosts(List<FbPostRes> list) {
        // Clearing and refilling the same list object keeps it shared with the constructor's
        // caller and with getData.
        posts.clear();
        posts.addAll(list);
        // Reset before notifying, so the full rebind draws no row as chosen; an old index could
        // otherwise point at a different post of the new page.
        selectedPosition = -1;
        notifyDataSetChanged();
        if (listener != null) {
            // Called after the change is posted, so the listener sees the new list through
            // getData.
            listener.onPostsLoaded();
        }
    }

    /**
     * Adds the next page of posts after the ones shown.
     */
    public void appendPosts(List<FbPostRes> list) {
        // Taken before addAll: with 10 posts shown and 5 added, rows 10 to 14 are announced as
        // inserted, and selectedPosition stays valid because earlier rows do not move.
        int start = posts.size();
        posts.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Empties the shared list and drops the choice; unlike replacePosts, the listener is not told.
     */
    public void clear() {
        posts.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The chosen post, or null when none is chosen.
     */
    public FbPostRes getSelectedPost() {
        // Covers both -1 and an index past the end, which select does not check.
        if (selectedPosition < 0 || selectedPosition >= posts.size()) {
            return null;
        }
        return posts.get(selectedPosition);
    }

    /**
     * Chooses the post at position, as a tap on an unchosen post does.
     */
    public void select(int position) {
        // The old index must be notified before it is overwritten; both rows are rebound later
        // against the new selectedPosition, so the old one draws unchosen and the new one chosen.
        // Selecting the already chosen row notifies it twice with no visible change.
        notifyItemChanged(selectedPosition, 1);
        selectedPosition = position;
        notifyItemChanged(position, 1);
    }

    /**
     * Every post of a page carries that page's cursor (next_url, max_id, min_id), so the last post
     * holds the cursor of the newest page; null while the list is empty.
     */
    public FbPostRes getPaging() {
        if (posts.isEmpty()) {
            return null;
        }
        return posts.get(posts.size() - 1);
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params for item_post.
        return new PostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        FbPostRes post = posts.get(position);
        // A post without a picture keeps whatever image the recycled holder showed before.
        if (post.getPicture() != null) {
            holder.picture.setImageURI(Uri.parse(post.getPicture()));
        }
        bindSelection(holder, position);
        // A new listener per bind captures this position; appendPosts only adds after existing
        // rows, so the captured index stays right until the next full rebind.
        holder.itemView.setOnClickListener(new SelectableItemClickListener(this, position));
    }

    /**
     * SelectableItemClickListener notifies with payload 1, which only swaps the check icon and the
     * card background.
     */
    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind; the super call routes to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Any payload, not only 1, takes this shortcut, leaving the picture and click listener
            // as last bound.
            bindSelection(holder, position);
        }
    }

    /**
     * The only place the chosen look is drawn, so full and partial binds always agree.
     */
    private void bindSelection(PostViewHolder holder, int position) {
        if (selectedPosition == position) {
            holder.checkIcon.setImageResource(R.mipmap.choose);
            holder.card.setBackgroundResource(R.drawable.post_round_selected);
        } else {
            holder.checkIcon.setImageResource(R.mipmap.choose_grey_new);
            holder.card.setBackgroundResource(R.drawable.post_round_unselected);
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Told each time a new first page of posts is shown.
     */
    public interface OnPostsLoadedListener {
        void onPostsLoaded();
    }
}
