/*
 * Checkbox listener for one recommended-user row that flips the row's isChecked flag, pushes the
 * new value back onto the checkbox and reports the adapter's countChecked() result to its
 * listener.
 */
package com.privoto.pro.main.store.adapter;

import android.widget.CompoundButton;

class RecUserCheckListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final RecUserAdapter.RecUserViewHolder holder;
    final RecUserAdapter adapter;

    RecUserCheckListener(RecUserAdapter adapter, int position, RecUserAdapter.RecUserViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes made while the button is pressed are handled, so checked-state changes made
        // from code while it is not pressed leave the model alone.
        if (buttonView.isPressed()) {
            if (adapter.users.get(position).isChecked) {
                adapter.users.get(position).isChecked = false;
            } else {
                adapter.users.get(position).isChecked = true;
            }
            holder.userCheckbox.setChecked(adapter.users.get(position).isChecked);
            if (adapter.listener != null) {
                adapter.listener.onUserChecked(adapter.countChecked());
            }
        }
    }
}
