/*
 * ProfileActivity listener built like the back, birthday, gender and name ones; doClick relays the
 * view to onViewClicked, whose branch decides what the tap does.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeat clicks arriving in quick succession are dropped before reaching onViewClicked.
 */
class ProfileUserIconClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileUserIconClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
