/*
 * Applies a language picked from AccountFragment's popup list: the chosen value is stored in
 * LocaleUtils, recorded as an analytics event, applied to the application, and MainActivity is
 * relaunched so the whole UI picks it up.
 */
package com.privoto.pro.main.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.syridex.common.CommonApplication;
import com.syridex.common.util.LocaleUtils;
import com.privoto.pro.main.MainActivity;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final AccountFragment fragment;
    final String[] languages;

    LanguageItemClickListener(AccountFragment accountFragment, String[] strArr) {
        this.fragment = accountFragment;
        this.languages = strArr;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The clicked position indexes languages directly, so the array must follow the adapter's
        // order; position 2 selects languages[2].
        LocaleUtils.language = this.languages[i];
        MobclickAgent.onEvent(this.fragment.getContext(), "selectLanguage", LocaleUtils.language);
        LocaleUtils.restoreLanguage(CommonApplication.getInstance());
        // The popup is dismissed and its field nulled, so the fragment must build a new one before
        // showing the list again.
        this.fragment.languagePopup.dismiss();
        this.fragment.languagePopup = null;
        // restart MainActivity in a new task so the chosen language takes effect
        Intent intent = new Intent(this.fragment.getContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity already in the task before MainActivity
        // starts, so no older screen keeps the previous language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.fragment.startActivity(intent);
        // The transition override is skipped when getActivity() returns null.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().overridePendingTransition(0, 0);
        }
    }
}
