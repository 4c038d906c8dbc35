package com.privoto.pro.main.post;

import android.view.View;

import c.i.a.b_2;

class ChangeLanguageClickListener implements View.OnClickListener {
    final PostsFragment fragment;

    ChangeLanguageClickListener(PostsFragment postsFragm) {
        fragment = postsFragm;
    }

    @Override
    public void onClick(View v) {
        // The popup opens first, and then the click is reported through b_2.
        fragment.showLanguagePopup();
        b_2.a(fragment.getContext(), "clickChangeLanguage");
    }
}
