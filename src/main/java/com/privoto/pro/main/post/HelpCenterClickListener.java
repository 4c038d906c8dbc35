/*
 * Handles a tap inside a popup by dismissing that popup, then starting HelpCenterActivity. The
 * fragment must be attached when the click arrives, since getActivity() supplies the Intent's
 * context.
 */
package com.privoto.pro.main.post;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.privoto.pro.main.account.HelpCenterActivity;

class HelpCenterClickListener implements View.OnClickListener {
    final PostsFragment fragment;
    final PopupWindow popupWindow;

    HelpCenterClickListener(PostsFragment postsFragment,PopupWindow popuWindow){
        fragment = postsFragment;
        popupWindow = popuWindow;
    }
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        fragment.startActivity(new Intent(fragment.getActivity(), HelpCenterActivity.class));
    }
}
