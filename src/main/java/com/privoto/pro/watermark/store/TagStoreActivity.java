/*
 * Shows a fixed list of coin offers, starts billing when one is tapped, and adds coins to the
 * balance stored in LoginStateStore under "tagCoin" once a purchase result arrives. onCreate
 * inflates and binds the views, registers on the default EventBus, builds the offers and then
 * wires the views, in that order. The tapped offer is kept in selectedOffer from the click until
 * setPurchaseResult, which adds its effect and redraws the counter through handleEvent.
 */
package com.privoto.pro.watermark.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.bean.reponse.CoinOffer;
import com.privoto.pro.main.store.adapter.PageStoreAdapter;
import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TagStoreActivity extends BaseActivity {

    private PageStoreAdapter adapter;
    @BindView(R.id.rvCoinOffers)
    RecyclerView rvCoinOffers;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_coin_count)
    NumberAnimTextView tvCoinNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    private List<CoinOffer> offers;

    /**
     * Package-visible so TagStoreOfferSelectListener can set it; it is null until an offer is
     * tapped, and setPurchaseResult adds nothing while it is null.
     */
    CoinOffer selectedOffer;

    /**
     * Passes the offer's offer_id with the coin offer type to the inherited connectBilling; coins
     * are only added later, in setPurchaseResult.
     */
    void purchaseOffer(CoinOffer offer) {
        connectBilling(offer.offer_id, "OFFER_TYPE_COINS");
    }

    private void initData() {
        // Six tiers are built in code; setupViews hands this same list to the adapter, so initData
        // has to run first or the adapter would get null.
        offers = new ArrayList<>();
        offers.add(new CoinOffer(100, "$0.99", 100, "iap.coin.tier1", true));
        offers.add(new CoinOffer(300, "$1.99", 100, "iap.coin.tier2", true));
        offers.add(new CoinOffer(1500, "$9.99", 100, "iap.coin.tier3", true));
        offers.add(new CoinOffer(3500, "$19.99", 100, "iap.coin.tier4", true));
        offers.add(new CoinOffer(8000, "$49.99", 100, "iap.coin.tier5", true));
        offers.add(new CoinOffer(20000, "$99.99", 100, "iap.coin.tier6", true));
    }

    private void setupViews() {
        adapter = new PageStoreAdapter();
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        rvCoinOffers.addItemDecoration(mDividerItemDecoration);
        rvCoinOffers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCoinOffers.setHasFixedSize(true);
        rvCoinOffers.setAdapter(adapter);
        adapter.setOffers(offers);

        ivBack.setOnClickListener(new TagStoreFinishListener(this));

        adapter.setOnOfferClickListener(new TagStoreOfferSelectListener(this));

        // Shows the stored balance, passing 0 as the default argument to getValue.
        int memCoins = (int) LoginStateStore.getValue(this, "tagCoin", 0);
        tvCoinNum.setText(memCoins + "");

        ivVip.setOnClickListener(new TagStoreVipClickListener(this));
    }

    @Override
    protected void setPurchaseResult(int requestCode, Intent data) {
        // Worked example: a stored balance of 250 and a selected offer whose effect is 300 store
        // 550, then handleEvent is called directly to redraw the counter.
        int memCoins = (int) LoginStateStore.getValue(this, "tagCoin", 0);
        if (selectedOffer != null) {
            LoginStateStore.putValue(this, "tagCoin", memCoins + selectedOffer.effect);
            handleEvent("refreshTagCoins");
        }
        super.setPurchaseResult(requestCode, data);
    }

    @Subscribe
    public void handleEvent(String event) {
        // Only the "refreshTagCoins" string is acted on; any other String event posted to the bus
        // is ignored.
        if ("refreshTagCoins".equals(event)) {
            int memCoins = (int) LoginStateStore.getValue(this, "tagCoin", 0);
            tvCoinNum.setText(memCoins + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_store);
        ButterKnife.bind(this);
        // Registering here lets posted "refreshTagCoins" events update the counter; onDestroy
        // unregisters so the bus no longer holds this activity.
        EventBus.getDefault().register(this);
        initData();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
