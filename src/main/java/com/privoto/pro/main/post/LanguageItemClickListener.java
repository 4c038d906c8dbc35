/*
 * Applies the language chosen in PostsFragment's language popup. It stores the choice in
 * LocaleUtils, reports it to analytics, re-applies the locale to the application, closes the popup
 * and restarts MainActivity in a fresh task.
 */
package com.privoto.pro.main.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LocaleUtils;
import com.privoto.pro.main.MainActivity;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    final PostsFragment fragment;
    final String[] languages;

    LanguageItemClickListener(PostsFragment postsFragm, String[] languagesStr) {
        fragment = postsFragm;
        languages = languagesStr;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The clicked position indexes the languages array directly, so the array must follow the
        // same order as the popup's items.
        LocaleUtils.language = languages[i];
        MobclickAgent.onEvent(fragment.getContext(), "selectLanguage", LocaleUtils.language);
        LocaleUtils.restoreLanguage(CommonApplication.getInstance());
        fragment.languagePopup.dismiss();
        fragment.languagePopup = null;

        // NEW_TASK together with CLEAR_TASK drops the existing activity stack, so every screen is
        // rebuilt in the new language. The zero transition hides the restart animation.
        Intent intent = new Intent(fragment.getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        if (fragment.getActivity() != null) {
            fragment.getActivity().overridePendingTransition(0, 0);
        }

    }
}
