/*
 * ProfileActivity listener built like the back, gender and name listeners: final references to the
 * binding and activity, and a doClick that only forwards.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ProfileActivity.onViewClicked, handing over the clicked view so the
 * handler can tell which one fired.
 */
class ProfileBirthdayClickListener extends DebouncingOnClickListener {
    final ProfileActivity_ViewBinding binding;
    final ProfileActivity activity;

    ProfileBirthdayClickListener(ProfileActivity_ViewBinding binding, ProfileActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Changing what this tap does means editing onViewClicked, not this class.
        activity.onViewClicked(view);
    }

}
