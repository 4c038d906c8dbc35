/*
 * Records the last visible position on every scroll state change and, when scrolling stops at the
 * end of the list, asks the fragment for the next page of posts.
 */
package com.privoto.pro.main.post;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PostsScrollListener extends RecyclerView.OnScrollListener {
    final PostsFragment fragment;

    PostsScrollListener(PostsFragment postsFragment) {
        fragment = postsFragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // With any other layout manager, the previously recorded position is kept.
            fragment.lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // A load needs an adapter, an idle state (0), the last visible item being the final one,
        // and paging with a non-empty next URL. With 20 items, for example, position 19 must be
        // visible. The paging's max and min ids then go to loadInsPosts, with false as the first
        // argument.
        if (!(fragment.postsAdapter == null || newState != 0 || fragment.lastVisiblePosition + 1 != fragment.postsAdapter.getItemCount() || fragment.postsAdapter.getPaging() == null || TextUtils.isEmpty(fragment.postsAdapter.getPaging().getNext_url()))) {
            fragment.loadInsPosts(false, fragment.postsAdapter.getPaging().getMax_id(), fragment.postsAdapter.getPaging().getMin_id());
        }
    }
}
