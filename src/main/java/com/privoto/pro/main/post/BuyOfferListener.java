/*
 * Reacts to taps in PostsFragment's buy list. A user with neither an Instagram nor a Facebook
 * token is sent to login. Otherwise a post must be selected, coin offers must fit the coin
 * balance, and the offer is then either bought or held behind the private-account popup.
 */
package com.privoto.pro.main.post;

import com.syridex.common.util.ToastUtil;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.privoto.pro.main.adapter.BuyViewAdapter;
import com.infflowshgx.nazablue.R;

class BuyOfferListener implements BuyViewAdapter.OnBuyItemListener {
    final PostsFragment fragment;

    BuyOfferListener(PostsFragment postsFragm) {
        fragment = postsFragm;
    }

    @Override
    public void onOfferClick(ViewOffer offer, int position) {
        if (fragment.instagramSession.hasAccessToken() || fragment.facebookApp.hasAccessToken()) {
            if (fragment.postsAdapter.getSelectedPosition() != -1 && fragment.postsAdapter.getData() != null) {
                if ("coin".equals(offer.type) && fragment.settingViewModel != null && fragment.settingViewModel.getAppSettings() != null) {
                    // The balance is parsed from the displayed coin text with commas removed, e.g.
                    // "1,250" gives 1250, so a 1300-coin offer opens the not-enough popup and
                    // stops here.
                    if (offer.coins > Integer.valueOf(fragment.coinNum.getText().toString().trim().replaceAll(",", ""))) {
                        fragment.showNotEnoughPopup();
                        return;
                    }
                }

                // The private-account popup appears only for a private account in Instagram mode;
                // every other case buys the offer directly.
                if (fragment.isCurrentInsPrivate() && fragment.instagramMode) {
                    fragment.showPrivateAccountPopup(offer);
                } else {
                    fragment.buyView(offer);
                }
            } else {
                String tip = fragment.getResources().getString(R.string.choosePostTip);
                ToastUtil.show(tip);
            }

        } else {
            fragment.toLogin();
        }
    }

    @Override
    public void onMoreClick() {
        if (fragment.instagramSession.hasAccessToken() || fragment.facebookApp.hasAccessToken()) {
            // Without a context the tap is ignored, even for a logged-in user.
            if(fragment.getContext() == null) return;
            fragment.goToCustomService();
        } else {
            fragment.toLogin();
        }
    }
}
