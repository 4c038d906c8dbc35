package com.privoto.pro.main.post;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ChangeLanguageClickListener implements View.OnClickListener {
    final PostsFragment fragment;

    ChangeLanguageClickListener(PostsFragment postsFragm) {
        fragment = postsFragm;
    }

    @Override
    public void onClick(View v) {
        // The popup opens first, and then the click is reported to the analytics.
        fragment.showLanguagePopup();
        MobclickAgent.onEvent(fragment.getContext(), "clickChangeLanguage");
    }
}
