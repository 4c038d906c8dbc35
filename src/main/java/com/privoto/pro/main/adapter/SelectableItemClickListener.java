package com.privoto.pro.main.adapter;

import android.view.View;

class SelectableItemClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final int position;

    SelectableItemClickListener(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Toggle selection: select a new item, or clear it when the selected item is clicked again
        if (this.adapter.selectedPosition != this.position) {
            // The old row is refreshed with payload 1, and selectedPosition moved, before the
            // clicked row is notified.
            this.adapter.notifyItemChanged(this.adapter.selectedPosition, 1);
            this.adapter.selectedPosition = this.position;
        } else {
            // -1 means no row is selected.
            this.adapter.selectedPosition = -1;
        }
        this.adapter.notifyItemChanged(this.position, 1);
    }
}
