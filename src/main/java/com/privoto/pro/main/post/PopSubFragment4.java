/*
 * Builds the fourth pager page: it inflates its own card layout and writes the follower count of
 * the fourth stored "cashOffers" entry into two text views.
 */
package com.privoto.pro.main.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.infflowshgx.nazablue.R;

public class PopSubFragment4 extends BaseFragment {
    @BindView(R.id.superImg)
    ImageView superImg;
    @BindView(R.id.f_icon)
    ImageView fIcon;
    @BindView(R.id.center)
    RelativeLayout center;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.buyTip)
    TextView buyTip;

    private ViewOffer offer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_vp_view4, container, false);
        ButterKnife.bind(this, view);
        // Index 3 ties this page to the fourth offer, so the stored list needs at least four
        // entries or get throws IndexOutOfBoundsException. onCreateView runs before onViewCreated,
        // so offer is ready when it is read there.
        offer = LoginStateStore.getList(getContext(), "cashOffers", ViewOffer.class).get(3);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (offer!=null) {
            // With follow = 5000 this shows "5000 followers" and "Get at least 5000 followers"; a
            // null list entry leaves both views unchanged.
            buyTip.setText(offer.follow + " followers");
            line4.setText("Get at least " + offer.follow + " followers");
        }
    }
}
