/*
 * Runs the order history list: a RecyclerView backed by OrderHistoryAdapter inside a swipe layout.
 * The first page is requested as soon as the list is set up. Later pages pass orderId, the last
 * order's id, which the two observers update from each response. The back and WhatsApp buttons are
 * handled by one click method. The WhatsApp button opens a chat with the support number, using a
 * prefilled message that carries the stored invite code.
 */
package com.privoto.pro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.MyApplication;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.main.adapter.OrderHistoryAdapter;
import com.infflowshgx.nazablue.R;

/**
 * Order history screen. onCreate sets the pull-to-refresh and load-more listeners; a page
 * loads after the last order shown.
 */
public class OrderlistActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView orderHistoryRv;

    /**
     * Starts with a null order list. The observers fill it through setOrders and addOrders.
     */
    OrderHistoryAdapter adapter;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.whatsapp)
    ImageView ivWhatsapp;

    /**
     * The paging cursor. It stays null until a non-empty page arrives, and onLoadMore does nothing
     * while it is empty.
     */
    String orderId;

    /**
     * Sets up the adapter, the vertical divider and the vertical linear layout, then starts the
     * first load right away. setHasFixedSize tells the RecyclerView that its own size does not
     * change when items change.
     */
    private void initRecyclerView() {

        adapter = new OrderHistoryAdapter(this, null);
        orderHistoryRv.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        orderHistoryRv.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        orderHistoryRv.setLayoutManager(layoutManager);
        orderHistoryRv.setHasFixedSize(true);

        // The load starts before onCreate attaches the swipe listeners. setRefreshing is called
        // directly in onRefresh, so the spinner shows either way.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        swipeToLoadLayout.setRefreshing(true);
        // An empty cursor asks getOrders for the first page. The refresh observer replaces the
        // list and the cursor.
        Repository.getInstacne().getOrders(new OrderRefreshObserver(this), "order", "");

    }

    @Override
    public void onLoadMore() {

        // The spinner is turned on first and then off again at once when there is no cursor. That
        // way a pull before any order has loaded ends cleanly without a request.
        swipeToLoadLayout.setLoadingMore(true);
        if (TextUtils.isEmpty(orderId)) {
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // The load-more observer appends the result and moves orderId forward, and its OnCompleted
        // clears the spinner.
        Repository.getInstacne().getOrders(new OrderLoadMoreObserver(this), "order", orderId);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orderlist);

        ButterKnife.bind(this);

        initRecyclerView();

        // The listeners are set after initRecyclerView, so user pulls are handled only once the
        // first load has started.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.backIv, R.id.whatsapp})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.backIv) {
            finish();

        } else if (i == R.id.whatsapp) {
            // If WhatsApp is missing, a toast is shown and no intent is built.
            boolean isInstalled = isPackageInstalled(OrderlistActivity.this, "com.whatsapp");
            if (!isInstalled) {
                ToastUtil.show(getString(R.string.whatsapp_not_installed_new));
            } else {
                // The literal placeholder "xxxxxx" in the tip string is replaced by the stored
                // invite code, which defaults to an empty string. The resulting text goes into the
                // query after the support number.
                String url = "https://wa.me/" + MyApplication.supportPhoneNumber + "?text=" + this.getString(R.string.whatsapp_tip).replace("xxxxxx", LoginStateStore.getString2(this,"SP_INVITING_CODE",""));
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // getPackageInfo throws if the package is gone by now. That exception, and any
                    // failure in startActivity, is caught and only printed, so the click then does
                    // nothing visible.
                    getPackageManager().getPackageInfo("com.whatsapp", 0);
                    // Pinning the package makes the link open in WhatsApp instead of letting a
                    // browser or chooser take it.
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

}
