/*
 * Fifth VIP guide page. It inflates vip_layout5, binds its views, and sets vipContentStr from
 * vip_5_content parsed as HTML before returning the view.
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

public class VipGuide5Fragment extends BaseFragment {

    @BindView(R.id.vipContentStr)
    TextView vipContentStr;
    @BindView(R.id.adPic)
    ImageView adPic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vip_layout5, container, false);
        // Binding has to come before the setText call, which reads the bound field.
        ButterKnife.bind(this, view);
        vipContentStr.setText(Html.fromHtml(getString(R.string.vip_5_content)));

        return view;
    }

}
