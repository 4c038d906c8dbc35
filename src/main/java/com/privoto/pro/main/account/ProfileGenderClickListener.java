/*
 * Debounced listener that keeps a ProfileActivity and its view binding; doClick adds no logic and
 * relays the tapped view to the activity.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ProfileActivity.onViewClicked with the view that was tapped, so a
 * single handler can branch on its id.
 */
class ProfileGenderClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileGenderClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Any branching for this view lives in onViewClicked, shared with the other profile
        // listeners.
        activity.onViewClicked(view);
    }

}
