/*
 * Holds a ProfileActivity and its ProfileActivity_ViewBinding, both fixed at construction; doClick
 * is the debounced entry point and does nothing but call the activity.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ProfileActivity.onViewClicked with the clicked view, so a single
 * handler can branch on the view's id.
 */
class ProfileBackClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileBackClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This is the same onViewClicked that the birthday, gender, name and icon listeners call.
        activity.onViewClicked(view);
    }

}
