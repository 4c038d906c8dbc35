/*
 * Robolectric tests for MainActivity's Store tab and the screens it opens: free tasks, check-in,
 * coin store, lottery wheel, slot machine, leaderboard withdrawals and order history. Every test
 * signs in with loggedIn, moves the main pager to the Store tab with store, and reaches the free
 * page (child fragment 0) or the coin offers page (child fragment 1). Actions go through freshly
 * bound view holders (clickRow and tap), popups taken from Robolectric's shadow application, and
 * simulated returns to the app (returnTo). Results are checked against the DeviceState that
 * device() fetches from Phone.backend for this device id, and against Phone.backend request
 * counts. Tests that change shared state (config flags, the backend clock, static app flags)
 * restore it in finally blocks.
 */
package com.privoto.pro.main.store;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.infflowshgx.nazablue.R;
import com.privoto.pro.Phone;
import com.privoto.pro.data.Repository;
import com.privoto.pro.entity.Task;
import com.privoto.pro.main.MainActivity;
import com.privoto.pro.main.StripePayActivity;
import com.privoto.pro.main.WebActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Store tab (free tasks, check-in, coin store), the lottery, the
 * slot machine, the leaderboard with its withdrawals and the order history.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void storeTabShowsTheBackendCoins() throws Exception {
        StoreFragment store = store(loggedIn());
        // The tab shows the backend balance as a decimal string.
        assertEquals(String.valueOf(device().coins), store.tvCoinCount.getText().toString());
        device().coins = 777;
        // Delivering this request and result code pair makes the tab fetch the balance again, so
        // the 777 set just above shows after the wait.
        store.onActivityResult(1006, 1007, null);
        Phone.waitFor(1000);
        assertEquals("777", store.tvCoinCount.getText().toString());
    }

    @Test
    public void shareTaskSharesToItsAppAndIsCreditedOnceOnReturn() throws Exception {
        PageFreeFragment free = free(store(loggedIn()));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registers a package with this name so the share task finds its target app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        int coins = device().coins;
        for (int i = 0; i < 2; i++) {
            tap(free, "share_task");
            // The intent the app starts carries the share intent inside its EXTRA_INTENT extra.
            Intent share = shadowOf(free.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("com.facebook.katana", share.getPackage());
            assertEquals("https://play.google.com/store/apps/details?id=com.privoto.pro", share.getStringExtra(Intent.EXTRA_TEXT));
            // The share request is sent only on return, so at pass i the count is still i: 0 and
            // then 1.
            assertEquals(i, Phone.backend.requests("v1/task/share"));
            returnTo(free);
        }
        assertEquals(2, Phone.backend.requests("v1/task/share"));
        // Both returns send a request, but the balance grows by 50 only once.
        assertEquals(coins + 50, device().coins);
    }

    @Test
    public void customAdAndRateTasksAreCreditedOnceOnReturn() throws Exception {
        PageFreeFragment free = free(store(loggedIn()));
        int coins = device().coins;
        for (int i = 0; i < 2; i++) {
            tap(free, "custom_ad_task");
            // Confirming the dialog opens the ad; the credit comes on returnTo.
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveText).performClick();
            returnTo(free);
        }
        // Two completions credit 100 coins only once.
        assertEquals(coins + 100, device().coins);

        tap(free, "rate_task");
        WebActivity web = (WebActivity) Phone.next(free.getActivity(), 1000);
        // A return before the web page has seen the comments request sends no rate_us request and
        // credits nothing.
        returnTo(free);
        assertEquals(0, Phone.backend.requests("v1/task/rate_us"));
        tap(free, "rate_task");
        web = (WebActivity) Phone.next(free.getActivity(), 1000);
        WebView view = web.findViewById(R.id.webView);
        // Hands the WebView's client a request for the comments URL, as the page would make it;
        // after that, the return credits 100 more, for coins + 200 in total.
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, new Load("https://popular-up.en.uptodown.com/ajax/1.0/apps/764574/comments"));
        returnTo(free);
        assertEquals(coins + 200, device().coins);
    }

    @Test
    public void checkInCreditsOnceADay() throws Exception {
        PageFreeFragment free = free(store(loggedIn()));
        int coins = device().coins;
        checkIn(free);
        // the ad takes the room that the reward grid, the button and 120dp leave
        View popup = latestPopup().getContentView();
        assertEquals(popup.getHeight() - popup.findViewById(R.id.dayRecyclerView).getHeight()
                - popup.findViewById(R.id.checkInButton).getHeight() - DisplayUtils.dpToPx(120),
                popup.findViewById(R.id.native_ad_container).getHeight());
        // A second check-in on the same day adds nothing, so after two check-ins the balance is
        // only coins + 10.
        checkIn(free);
        assertEquals(coins + 10, device().coins);
        Clock today = Phone.backend.clock;
        // Moves the backend clock one day ahead so the next check-in counts as a new day; finally
        // puts it back for other tests.
        Phone.backend.clock = Clock.offset(today, Duration.ofDays(1));
        try {
            checkIn(free);
        } finally {
            Phone.backend.clock = today;
        }
        assertEquals(coins + 20, device().coins);
        // The backend counts two separate days of check-ins.
        assertEquals(2, device().checkInDays);
    }

    @Test
    public void coinPurchaseEndsUnpaid() throws Exception {
        MainActivity main = loggedIn();
        PageStoreFragment page = storePage(main);
        assertTrue(page.storeRecyclerView.getAdapter().getItemCount() > 0);
        // The coin store page shows a filled native ad before any purchase.
        assertEquals(View.VISIBLE, page.nativeAdLayout.getVisibility());
        assertTrue(((TextView) page.nativeAdLayout.findViewById(R.id.native_ad_title)).getText().length() > 0);
        int coins = device().coins;
        View popup = buyFirstOffer(page);
        popup.findViewById(R.id.btn_confirm).performClick();
        Phone.waitFor(1000);
        // Confirming with the default route leaves a payment request for iap.coin.tier1 and
        // changes no coins, since nothing is paid.
        assertEquals("iap.coin.tier1", page.paymentRequest.getOfferId());
        assertEquals(coins, device().coins);

        popup = buyFirstOffer(page);
        popup.findViewById(R.id.stripeRadio).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        Phone.waitFor(1000);
        // The Stripe route opens StripePayActivity, yet no coins are credited and no Google Pay
        // callback is sent.
        Intent stripe = shadowOf(main).getNextStartedActivity();
        assertEquals(StripePayActivity.class.getName(), stripe.getComponent().getClassName());
        assertEquals(coins, device().coins);
        assertEquals(0, Phone.backend.requests("v1/googlePay/callback"));
    }

    @Test
    public void withoutTheWalletAppTheWalletRouteOffersItsDownload() throws Exception {
        PageStoreFragment page = storePage(loggedIn());
        // adsEnabled is a static flag, so its value is saved here and restored in finally.
        boolean play = com.privoto.pro.MyApplication.adsEnabled;
        com.privoto.pro.MyApplication.adsEnabled = false;
        try {
            View popup = buyFirstOffer(page);
            popup.findViewById(R.id.btn_confirm).performClick();
            // With the flag off, confirming shows the wallet download layout instead of starting
            // any activity.
            assertEquals(View.VISIBLE, popup.findViewById(R.id.wallet_down_layout).getVisibility());
            assertTrue(shadowOf(page.getActivity()).getNextStartedActivity() == null);
        } finally {
            com.privoto.pro.MyApplication.adsEnabled = play;
        }
    }

    @Test
    public void subscriptionUpsellAfterACoinPurchaseEndsUnpaid() throws Exception {
        // The flag must be set before sign-in and cleared in finally, because the config is shared
        // by later tests.
        Phone.backend.config().addProperty("needShowSubscribe", true);
        PageStoreFragment page;
        try {
            page = storePage(loggedIn());
        } finally {
            Phone.backend.config().addProperty("needShowSubscribe", false);
        }
        int coins = device().coins;
        // stands for a completed PayPal coin purchase
        page.onActivityResult(1009, 1010, new Intent().putExtra("offer_id", "iap.coin.tier1"));
        Phone.waitFor(500);
        // The upsell popup opens after the coin purchase result.
        assertTrue(page.subPopupShowing);
        page.subPopupWindow.getContentView().findViewById(R.id.goToPay).performClick();
        Phone.waitFor(1000);
        // The subscription becomes the pending payment request, but no callback is sent and no
        // coins change.
        assertEquals("iap.subscription.coin1", page.paymentRequest.getOfferId());
        assertEquals(0, Phone.backend.requests("v1/googlePay/callback"));
        assertEquals(coins, device().coins);
    }

    @Test
    public void coinSpinTakesItsCostAndCreditsThePrize() throws Exception {
        MainActivity main = loggedIn();
        // 120 coins covers the 50 a spin costs, which leaves room for the second spin below.
        device().coins = 120;
        LotteryActivity lottery = openLottery(main);
        lottery.btnGoTurntable.performClick();
        Phone.waitFor(6000);
        // The backend records the index of each prize it picks, and the same index finds the prize
        // amount in the settings.
        int index = device().turntableResults.get(0);
        int prize = lottery.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(index).count;
        // Each spin costs 50 coins; for example, a prize of 20 leaves 120 - 50 + 20 = 90.
        assertEquals(120 - 50 + prize, device().coins);
        prizeDialogShows(lottery);
        lottery.btnGoTurntable.performClick();
        Phone.waitFor(6000);
        // A second spin is accepted once the prize dialog is closed.
        assertEquals(2, device().turntableResults.size());
    }

    @Test
    public void freeAdSpinReportsTheAdAndSpins() throws Exception {
        MainActivity main = loggedIn();
        int coins = device().coins;
        LotteryActivity lottery = openLottery(main);
        lottery.btnFreeTurnTable.performClick();
        Phone.waitFor(6000);
        // The free spin reports one ad request and costs nothing, so the balance grows only by the
        // prize.
        assertEquals(1, Phone.backend.requests("v1/task/ad_turntable"));
        int index = device().turntableResults.get(0);
        assertEquals(coins + lottery.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(index).count, device().coins);
        prizeDialogShows(lottery);
    }

    @Test
    public void coinSpinUnder50CoinsIsRefused() throws Exception {
        MainActivity main = loggedIn();
        // 40 coins is below the 50 a spin costs.
        device().coins = 40;
        LotteryActivity lottery = openLottery(main);
        lottery.btnGoTurntable.performClick();
        Phone.waitFor(1000);
        // Only turntable requests made after openLottery are counted, and there are none.
        assertEquals(0, Phone.backend.requests("v1/task/turntable") - turntableRequests);
        assertEquals(40, device().coins);
    }

    @Test
    public void slotRollTakesTheBetAndCreditsTheWin() throws Exception {
        MainActivity main = loggedIn();
        device().coins = 300;
        TigerActivity tiger = openTiger(main);
        // Starts a roll directly through the activity's startBtn() method.
        tiger.startBtn();
        Phone.waitFor(2000);
        JsonObject roll = device().slotResults.get(0);
        // The bet is coinBet per line times lineCount; for example, 2 on each of 5 lines takes 10,
        // and then the roll's totalAwards is added.
        assertEquals(300 - tiger.coinBet * tiger.lineCount + roll.get("totalAwards").getAsInt(), device().coins);
    }

    @Test
    public void aStopBetweenTheSpinsOfARunEndsTheRun() throws Exception {
        MainActivity main = loggedIn();
        device().coins = 3000;
        TigerActivity tiger = openTiger(main);
        // auto5 starts a run of several rolls.
        tiger.findViewById(R.id.auto5).performClick();
        // Waits until the first roll is recorded and no roll is pending, then taps start to stop
        // the run.
        assertTrue(Phone.until(() -> device().slotResults.size() == 1 && !tiger.rollRequested));
        tiger.findViewById(R.id.startBtn).performClick();
        Phone.waitFor(3000);
        // Checked only when the first roll won no free spins.
        if (device().freeSpins == 0) {
            // with free spins won, the run can't be stopped
            assertEquals(1, device().slotResults.size());
            assertTrue(tiger.startBtn.isEnabled());
        }
    }

    @Test
    public void slotBetAboveTheCoinsIsRefused() throws Exception {
        MainActivity main = loggedIn();
        // 3 coins is less than the slot bet, so the roll is refused.
        device().coins = 3;
        int rolls = Phone.backend.requests("v1/slot/roll");
        TigerActivity tiger = openTiger(main);
        tiger.startBtn();
        Phone.waitFor(1000);
        assertEquals(rolls, Phone.backend.requests("v1/slot/roll"));
        assertEquals(3, device().coins);
        // The refusal shows a dialog instead of sending a roll request.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leaderboardListsTheBackendRankingAndImproveRankingShowsTheHomeFeed() throws Exception {
        MainActivity main = loggedIn();
        // One feedback call through the app's Repository, with results ignored, so the board has a
        // count to show for the user.
        Repository.getInstacne().callFeedBack(new Quiet(), "seed000000000000000000001", "instagram", "like", false);
        Phone.waitFor(1000);
        BestContributorFragment best = leaderboard(main);
        assertTrue(best.adapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, best.layRight.getVisibility());
        assertEquals("+1", best.likeNum.getText().toString());
        best.btnImproveRanking.performClick();
        // Improve ranking switches the main pager to item 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
    }

    @Test
    public void withdrawalWithABadEmailIsRefusedAndAGoodOneRecorded() throws Exception {
        MainActivity main = loggedIn();
        JsonObject prize = new JsonObject();
        prize.addProperty("_id", "prize1");
        // A prize record in the withdraw state, added directly to the backend's list for this
        // device.
        prize.addProperty("week", "2020-01-06");
        prize.addProperty("updatedat", System.currentTimeMillis());
        prize.addProperty("username", "ana.lens");
        prize.addProperty("currency", "$50");
        prize.addProperty("state", "withdraw");
        device().withdrawals.add(prize);
        leaderboard(main).withdrawLayoutClick();
        WithdrawRecordActivity records = (WithdrawRecordActivity) Phone.next(main, 1000);
        Phone.waitFor(1000);
        // The button on the first record row opens the account form popup.
        clickRow(records.findViewById(R.id.recyclerView), 0, R.id.button);
        View form = latestPopup().getContentView();
        ((EditText) form.findViewById(R.id.account)).setText("ana paypal");
        ((EditText) form.findViewById(R.id.email)).setText("ana.example.com");
        form.findViewById(R.id.okBtn).performClick();
        // The email lacks @, so the same form stays as the latest popup.
        assertTrue(latestPopup().getContentView() == form);
        ((EditText) form.findViewById(R.id.email)).setText("ana@example.com");
        form.findViewById(R.id.okBtn).performClick();
        // The second okBtn belongs to the confirmation popup that the valid form opens.
        latestPopup().getContentView().findViewById(R.id.okBtn).performClick();
        Phone.waitFor(1000);
        assertEquals("pending", prize.get("state").getAsString());
        // After the wait the backend has marked the prize pending and stored account and email
        // joined by ###.
        assertEquals("ana paypal###ana@example.com", prize.get("account").getAsString());
    }

    @Test
    public void ordersBoughtWithCoinsAreListedAndPaged() throws Exception {
        MainActivity main = loggedIn();
        // 1200 coins pays for 12 buys of like50 at 100 each.
        device().coins = 1200;
        for (int i = 0; i < 12; i++) {
            Repository.getInstacne().buyView(new Quiet(), "view.coin.like50", "instagram", "Travel", new com.privoto.pro.data.bean.reponse.FeedTask.Media());
            Phone.waitFor(200);
        }
        assertEquals(12, device().orders.size());
        main.findViewById(R.id.orderListLayout).performClick();
        com.privoto.pro.main.OrderlistActivity orders = (com.privoto.pro.main.OrderlistActivity) Phone.next(main, 1000);
        Phone.waitFor(1000);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The first page holds 10 orders, and onLoadMore adds the remaining 2.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Phone.texts(orders).contains("Processing"));
        orders.onLoadMore();
        Phone.waitFor(1000);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Turntable request count when the lottery opened; written by openLottery and read by
     * coinSpinUnder50CoinsIsRefused.
     */
    private int turntableRequests;

    /**
     * An observer that ignores every callback, for Repository calls whose effects the tests read
     * from the backend.
     */
    private static final class Quiet extends Observer<BaseBean<String>> {
        @Override public void OnSuccess(BaseBean<String> bean) { }
        @Override public void OnFail(String message) { }
        @Override public void OnCompleted() { }
        @Override public void OnDisposable(Disposable d) { }
    }

    /** A page load the browser makes. */
    private static final class Load implements WebResourceRequest {
        final String url;
        Load(String url) { this.url = url; }
        @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
        @Override public boolean isForMainFrame() { return false; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
    }

    /** The dialog at the wheel's stop tells the prize; its OK closes it. */
    private static void prizeDialogShows(LotteryActivity lottery) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        assertTrue(shown.length() > 0);
        // The dialog shows exactly the activity's pendingMessage, which must not be empty.
        assertEquals(lottery.pendingMessage, shown);
        dialog.findViewById(R.id.positiveText).performClick();
    }

    private static DeviceState device() {
        // Resolved again on every call, from the application's device id.
        return Phone.backend.device(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
    }

    /** From the launcher to MainActivity, signed in with Instagram from the Posts tab's add-account button. */
    private static MainActivity loggedIn() throws Exception {
        Phone.installInstagram();
        // Waits up to 15 seconds for the launcher to reach MainActivity; unlike PostsTest.signIn,
        // there is no wait after sign-in.
        MainActivity main = (MainActivity) Phone.next(Phone.launch(), 15000);
        Phone.signInFromPosts(main, R.id.insLogin, "ana.lens", "ana-pass");
        return main;
    }

    private static StoreFragment store(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.mainViewPager)).setCurrentItem(2, false);
        Phone.waitFor(2000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) return (StoreFragment) f;
        }
        // Fails the test if the tab's fragment was never created.
        throw new AssertionError("no Store tab");
    }

    /** Taps the Store tab's second page, the coin offers. */
    private static PageStoreFragment storePage(MainActivity main) {
        StoreFragment store = store(main);
        ((ViewGroup) ((ViewGroup) store.tabLayout).getChildAt(0)).getChildAt(1).performClick();
        Phone.waitFor(1000);
        // Assumes child fragment 1 is the coin offers page.
        return (PageStoreFragment) store.getChildFragmentManager().getFragments().get(1);
    }

    private static PageFreeFragment free(StoreFragment store) {
        return (PageFreeFragment) store.getChildFragmentManager().getFragments().get(0);
    }

    /** Taps the free-coins row of that kind as the list binds it. */
    private static void tap(PageFreeFragment free, String kind) {
        for (int i = 0; i < free.pageAdapter.getItemCount(); i++) {
            // Assumes taskList is in adapter order, so list index i is row i.
            if (kind.equals(free.taskList.get(i).kind)) {
                clickRow(free.storeRecyclerView, i, R.id.item_task);
                Phone.waitFor(1000);
                return;
            }
        }
        throw new AssertionError("no task " + kind);
    }

    /** Clicks a view of the list's row as its adapter binds it. */
    @SuppressWarnings("unchecked")
    private static void clickRow(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        // A row without that view id fails here with a NullPointerException.
        row.itemView.findViewById(viewId).performClick();
    }

    /** The user comes back to the app from the page a task opened. */
    private static void returnTo(PageFreeFragment free) {
        // Pause then resume stands for leaving the app and coming back, which is when task credits
        // are checked.
        free.onPause();
        free.onResume();
        Phone.waitFor(1000);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void checkIn(PageFreeFragment free) {
        // The check-in task row opens a popup whose button does the check-in.
        tap(free, "daily_check_task");
        latestPopup().getContentView().findViewById(R.id.checkInButton).performClick();
        Phone.waitFor(1000);
    }

    private static View buyFirstOffer(PageStoreFragment page) {
        // Row 0 is the first coin offer, and its tap opens the payment chooser popup.
        clickRow(page.storeRecyclerView, 0, R.id.item_coin_offer);
        return latestPopup().getContentView();
    }

    private LotteryActivity openLottery(MainActivity main) throws Exception {
        PageFreeFragment free = free(store(main));
        // Recorded before the tap, so later counts exclude earlier turntable requests.
        turntableRequests = Phone.backend.requests("v1/task/turntable");
        tap(free, "turntable_task");
        LotteryActivity lottery = (LotteryActivity) Phone.next(main, 1000);
        Phone.waitFor(1500);
        return lottery;
    }

    /** Taps the Free page's slot machine row once the settings carry the coins the test gave the device, as after a coin change. */
    private static TigerActivity openTiger(MainActivity main) throws Exception {
        for (int sound : new int[] {R.raw.tiger_win, R.raw.tiger_bg_music}) {
            // Robolectric's MediaPlayer plays only what it is told of; a phone plays the app's sounds
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                    "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        }
        PageFreeFragment free = free(store(main));
        // Reloads the settings so the coins the test set reach the slot machine row.
        free.appSettingViewModel.refreshAppSetting();
        Phone.waitFor(1000);
        tap(free, "tiger_machine");
        return (TigerActivity) Phone.next(main, 1000);
    }

    private static BestContributorFragment leaderboard(MainActivity main) throws Exception {
        PageFreeFragment free = free(store(main));
        // The banner opens the leaderboard activity, and Phone.next waits for it.
        free.bannerClick();
        Activity board = Phone.next(main, 1000);
        Phone.waitFor(1500);
        // The contributor page is one of the board's fragments; the first match is returned.
        for (Fragment f : ((LeaderBoardActivity) board).getSupportFragmentManager().getFragments()) {
            if (f instanceof BestContributorFragment) return (BestContributorFragment) f;
        }
        throw new AssertionError("no contributor page");
    }
}
