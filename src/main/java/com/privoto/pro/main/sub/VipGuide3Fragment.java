/*
 * Third VIP guide page. It inflates vip_layout3, binds its views, then sets vipContentStr to
 * vip_3_content rendered from HTML, all before onCreateView returns the view.
 */
package com.privoto.pro.main.sub;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoto.pro.ui.base.BaseFragment;
import com.infflowshgx.nazablue.R;

public class VipGuide3Fragment extends BaseFragment {

    @BindView(R.id.vipContentStr)
    TextView vipContentStr;
    @BindView(R.id.adPic)
    ImageView adPic;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vip_layout3, container, false);
        // The bound field is read on the next line, so binding must happen first.
        ButterKnife.bind(this, view);
        vipContentStr.setText(Html.fromHtml(getString(R.string.vip_3_content)));
        return view;
    }

}
