/*
 * Robolectric tests that drive MainActivity's Posts tab through its views and check the results
 * both on screen and in the DeviceState that Phone.backend keeps for this phone. Every test first
 * calls a signIn variant, which launches the app, signs in from the Posts tab and fills the three
 * fields with the activity, its PostsFragment and the device state. The tests then act through the
 * helpers click, buy and payInCash, and they assert on coins, orders, payment intents, feedback
 * and Phone.backend request counts. The buy helper depends on the layout of the offer list: an
 * extra leading row when settings.user.is_new is set, then view_offers in order, then the custom
 * order row. Popups are read from Robolectric's shadow of the application, and texts collects
 * every TextView string of a view tree.
 */
package com.privoto.pro.main.post;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.MyApplication;
import com.privoto.pro.Phone;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.main.MainActivity;
import com.privoto.pro.main.PayPalWebActivity;
import com.privoto.pro.main.StripePayActivity;
import com.privoto.pro.main.account.FeedbackActivity;
import com.privoto.pro.main.sub.SubActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;
import com.stripe.android.view.CardInputWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Posts tab (MainActivity's tab 0) of a phone signed in to
 * Instagram as ana.lens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /**
     * Set by signIn and null until a test calls it; the Posts tab and the device state below are
     * filled at the same time.
     */
    private MainActivity main;
    private PostsFragment posts;
    /**
     * Server-side state for this phone's device id. Tests read coins, orders and feedback from it
     * after acting, and they may also write it, as with coins = 50 below.
     */
    private DeviceState device;

    /** The harness drops the app's singletons; this counter of the last test would still decide the cash popup. */
    @Before
    public void newProcess() {
        MyApplication.pendingAdCount = 0;
    }

    @Test
    public void postsOfTheAccountShowWithTheOffersOfTheSettings() throws Exception {
        signIn();
        // The signed-in account has two posts, and the adapter keeps them in the order the backend
        // returns them.
        assertEquals(2, posts.postsAdapter.getItemCount());
        assertEquals("https://example.com/ig/ana-1.jpg", posts.postsAdapter.getData().get(0).getPicture());
        AppSettings settings = posts.settingViewModel.getAppSettings().getValue();
        // the new user's task first, then every offer of settings.view_offers, then the custom order row
        assertEquals(settings.view_offers.size() + 2, posts.mBuyViewRecyclerView.getAdapter().getItemCount());
        // The header shows the backend balance as a plain decimal string, so the two compare as
        // text.
        assertEquals(String.valueOf(device.coins), posts.coinNum.getText().toString());
    }

    @Test
    public void facebookPostsShowAfterAFacebookSignIn() throws Exception {
        // The same flow as signIn() but with the Facebook login button, so the adapter shows that
        // account's single post.
        signIn(R.id.fbLogin, "ben@example.com", "ben-pass");
        assertEquals(1, posts.postsAdapter.getItemCount());
        assertEquals("https://example.com/fb/ben-1.jpg", posts.postsAdapter.getData().get(0).getPicture());
    }

    @Test
    public void buyingViewsWithCoinsTakesTheCoinsAndRecordsTheOrder() throws Exception {
        signIn();
        int coins = device.coins;
        buy("view.coin.like50");
        // On this backend the like50 coin offer costs 100 coins, and the balance drops by exactly
        // that amount.
        assertEquals(coins - 100, device.coins);
        assertEquals(1, device.orders.size());
        assertEquals("view.coin.like50", device.orders.get(0).getAsJsonObject("viewOffer").get("offer_id").getAsString());
        // The order names the second post (index 1), because buy always selects post position 1
        // before it taps an offer.
        assertEquals("https://example.com/ig/ana-2.jpg", device.orders.get(0).getAsJsonObject("media").get("picture").getAsString());
        assertEquals(String.valueOf(device.coins), posts.coinNum.getText().toString());
    }

    @Test
    public void tooFewCoinsShowTheNotEnoughPopupAndBuyNothing() throws Exception {
        signIn();
        int coins = device.coins;
        // The count of buy requests before the attempt, so the refusal below can be seen as no new
        // request.
        int buys = Phone.backend.requests("v1/buy/view");
        buy("view.coin.mix");
        // The mix offer costs more than the balance shown, so the app refuses it on the device:
        // the popup opens and no request is sent.
        assertTrue(posts.notEnoughPopup.isShowing());
        assertEquals(buys, Phone.backend.requests("v1/buy/view"));
        assertEquals(coins, device.coins);
        // the balance shown may be behind the server's, which then refuses
        device.coins = 50;
        // The balance shown by the app still allows like50, so exactly one request goes out; the
        // server then refuses it, keeps 50 coins, records no order and the app shows a toast.
        buy("view.coin.like50");
        assertEquals(buys + 1, Phone.backend.requests("v1/buy/view"));
        assertEquals(50, device.coins);
        assertTrue(device.orders.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not enough coins"));
    }

    @Test
    public void freeViewsAreGrantedOncePerDevice() throws Exception {
        signInWithTheVipOffer();
        int offers = posts.mBuyViewRecyclerView.getAdapter().getItemCount();
        // Select the second post first, because an offer tap needs a chosen post; row 0 of the
        // offer list is the new user's free task.
        click(posts.mPostsRecyclerView, 1, 0);
        click(posts.mBuyViewRecyclerView, 0, R.id.itemLayout);
        // Waits long enough for the grant request and the dialog that shows its result.
        Phone.waitFor(3000);
        assertTrue(device.freeViewsGranted);
        assertEquals(1, device.orders.size());
        // the order names the signed-in Instagram account
        assertEquals("17841400000000001", device.orders.get(0).get("pk").getAsString());
        // both free offers (the new user's task and the settings' free offer) are gone
        assertEquals(offers - 2, posts.mBuyViewRecyclerView.getAdapter().getItemCount());
        // the result dialog's VIP banner opens the VIP page
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The empty loop above drains the activities started so far, so the Phone.next call below
        // sees only the one the banner starts.
        View banner = ShadowDialog.getLatestDialog().findViewById(R.id.vipBanner);
        assertTrue(banner.isShown());
        banner.performClick();
        assertEquals(SubActivity.class, Phone.next(main, 500).getClass());
    }

    @Test
    public void coinPurchaseOpensTheVipPageWhoseSubscriptionStaysUnpaid() throws Exception {
        signInWithTheVipOffer();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The Google Pay callbacks before the attempt; the drain above has already cleared the
        // activities started at sign-in.
        int callbacks = Phone.backend.requests("v1/googlePay/callback");
        buy("view.coin.like50");
        // Because needShowSubscribe was set at sign-in, the coin purchase leads on to the
        // SubActivity page instead of finishing inside the tab.
        Activity sub = Phone.next(main, 500);
        assertEquals(SubActivity.class, sub.getClass());
        sub.findViewById(R.id.bottomLayout).performClick();
        sub.findViewById(R.id.goToPay).performClick();
        Phone.waitFor(2000);
        // The success layout stays hidden and no callback reaches the backend: the subscription
        // never completes.
        assertEquals(View.GONE, sub.findViewById(R.id.successLayout).getVisibility());
        assertEquals(callbacks, Phone.backend.requests("v1/googlePay/callback"));
    }

    @Test
    public void cashOfferPopupRotatesTheCashOffers() throws Exception {
        signIn();
        buy("view.coin.like50");
        PopSubFragment pager = null;
        // The cash-offer pager is a child fragment of the Posts tab; if there are several matches,
        // the last one wins.
        for (Fragment f : posts.getChildFragmentManager().getFragments()) {
            if (f instanceof PopSubFragment) pager = (PopSubFragment) f;
        }
        assertNotNull(pager);
        // The popup first shows page 0, whose text includes the follower offer.
        assertTrue(texts(latestPopup()).contains("Get at least 100 followers"));
        Phone.waitFor(11000);
        // After 11 seconds the pager has moved past page 0, and the popup's texts include the iap
        // string of the offer on the current page.
        assertTrue(pager.popViewPager.getCurrentItem() > 0);
        assertTrue(texts(latestPopup()).contains(pager.offers.get(pager.popViewPager.getCurrentItem()).iap));
    }

    @Test
    public void unpaidCashPurchaseEndsOnTheFailPopupThatLeadsToFeedback() throws Exception {
        signIn();
        // Pays for the first cash offer by Stripe and returns the intent that MainActivity started
        // for a result.
        ShadowActivity.IntentForResult started = payInCash(R.id.stripeRadio);
        // Choosing Stripe makes the backend create one payment intent before the Stripe activity
        // opens.
        assertEquals(1, device.paymentIntents.size());
        StripePayActivity stripe = Phone.start(StripePayActivity.class, started.intent);
        stripe.onBackPressed();
        // Backing out of Stripe sets a result code, which is passed back to MainActivity the way a
        // real return would pass it; that makes the fail popup appear.
        shadowOf(main).receiveResult(started.intent, shadowOf(stripe).getResultCode(), null);
        Phone.waitFor(500);
        View fail = latestPopup();
        fail.findViewById(R.id.reportBtn).performClick();
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback page opens with the type extra 1008, and the backend then stores the
        // submitted form with type payment.
        assertEquals(1008, feedback.getIntExtra("type", 0));
        assertTrue(device.orders.isEmpty());
        FeedbackActivity form = Phone.start(FeedbackActivity.class, feedback);
        ((EditText) form.findViewById(R.id.content_et)).setText("The payment failed");
        form.findViewById(R.id.submit).performClick();
        // Phone.until polls until the backend holds exactly one feedback entry, and the test fails
        // if that never happens.
        assertTrue(Phone.until(() -> device.feedback.size() == 1));
        assertEquals("payment", device.feedback.get(0).get("type").getAsString());
    }

    @Test
    public void stripeRefusesAnEmptyOrBadCard() throws Exception {
        signIn();
        ShadowActivity.IntentForResult started = payInCash(R.id.stripeRadio);
        // The Stripe activity receives, as its id extra, the payment intent id that the backend
        // created.
        assertEquals(device.paymentIntents.get(0), started.intent.getStringExtra("id"));
        StripePayActivity stripe = Phone.start(StripePayActivity.class, started.intent);
        Phone.waitFor(1000);
        int callbacks = Phone.backend.requests("v1/paymentIntent/callback");
        while (shadowOf(stripe).getNextStartedActivity() != null) ;
        // The first pay tap is made with no card entered.
        stripe.findViewById(R.id.pay).performClick();
        Phone.waitFor(500);
        ((CardInputWidget) stripe.findViewById(R.id.cardInputWidget)).setCardNumber("4242424242424241");
        // The second tap is made with a bad card number; for both taps the checks below expect no
        // progress, no new activity and no callback.
        stripe.findViewById(R.id.pay).performClick();
        Phone.waitFor(500);
        assertEquals(View.GONE, stripe.findViewById(R.id.progressBarLayout).getVisibility());
        assertEquals(null, shadowOf(stripe).getNextStartedActivity());
        assertEquals(callbacks, Phone.backend.requests("v1/paymentIntent/callback"));
        // The activity's result code is 1012 after the refused attempts.
        assertEquals(1012, shadowOf(stripe).getResultCode());
    }

    @Test
    public void payPalWebCheckoutPostsTheOrderAndLoadsTheCheckout() throws Exception {
        signIn();
        // adsDisabled is a static flag, so finally sets it back and later tests run with the
        // default.
        MyApplication.adsDisabled = true;
        try {
            int orders = Phone.backend.requests("v1/paypal/view");
            ShadowActivity.IntentForResult started = payInCash(R.id.payPayPalRadio);
            PayPalWebActivity web = Phone.start(PayPalWebActivity.class, started.intent);
            Phone.waitFor(2000);
            assertEquals(orders + 1, Phone.backend.requests("v1/paypal/view"));
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            // The URL is given as the assertion message, so a failure shows what was actually
            // loaded.
            assertTrue(url, url.startsWith(Phone.backend.baseUrl() + "v1/paypal/view?"));
        } finally {
            MyApplication.adsDisabled = false;
        }
    }

    @Test
    public void customServiceGetsTheChosenPost() throws Exception {
        signIn();
        click(posts.mPostsRecyclerView, 1, 0);
        // The last row of the offer list is the custom order row.
        click(posts.mBuyViewRecyclerView, posts.mBuyViewRecyclerView.getAdapter().getItemCount() - 1, 0);
        CustomServiceActivity service = (CustomServiceActivity) Phone.next(main, 2000);
        Phone.waitFor(1000);
        assertEquals("$2.99", ((TextView) service.findViewById(R.id.tv_total)).getText().toString());
        service.findViewById(R.id.tv_increase).performClick();
        // The price is $2.99 per unit; one increase tap raises the count from 1 to 2, so the total
        // is 2 × 2.99 = $5.98.
        assertEquals("$5.98", ((TextView) service.findViewById(R.id.tv_total)).getText().toString());
        service.findViewById(R.id.btn_purchase).performClick();
        latestPopup().findViewById(R.id.btn_confirm).performClick();
        Intent checkout = shadowOf(service).getNextStartedActivity();
        assertEquals(PayPalWebActivity.class.getName(), checkout.getComponent().getClassName());
        // The order reaches the PayPal page as a Serializable kept inside a bundle extra, both
        // under the key buyViewByCash.
        com.privoto.pro.data.bean.request.BuyViewByCash order = (com.privoto.pro.data.bean.request.BuyViewByCash)
                checkout.getBundleExtra("buyViewByCash").getSerializable("buyViewByCash");
        assertEquals("https://example.com/ig/ana-2.jpg", order.media.getPicture());
        assertEquals(2, order.count);
    }

    @Test
    public void customOrderWithABadEmailIsRefused() throws Exception {
        signIn();
        click(posts.mPostsRecyclerView, 1, 0);
        click(posts.mBuyViewRecyclerView, posts.mBuyViewRecyclerView.getAdapter().getItemCount() - 1, 0);
        Activity service = Phone.next(main, 2000);
        // Declining the offered service leads to the free-form custom order page.
        service.findViewById(R.id.tv_not_want).performClick();
        CustomOrderActivity order = (CustomOrderActivity) Phone.next(service, 1000);
        ((EditText) order.findViewById(R.id.content_et)).setText("2000 likes on my last post");
        ((EditText) order.findViewById(R.id.email_et)).setText("ana.lens@");
        order.findViewById(R.id.submit).performClick();
        Phone.waitFor(1000);
        assertTrue(device.feedback.isEmpty());
        ((EditText) order.findViewById(R.id.email_et)).setText("ana@example.com");
        order.findViewById(R.id.submit).performClick();
        Phone.waitFor(1000);
        // With a valid email the backend records the request as type custom, along with the email.
        assertEquals("custom", device.feedback.get(0).get("type").getAsString());
        assertEquals("ana@example.com", device.feedback.get(0).get("email").getAsString());
    }

    /** Launches the app, signs in to Instagram from the Posts tab's add-account button. */
    private void signIn() throws Exception {
        signIn(R.id.insLogin, "ana.lens", "ana-pass");
    }

    /** Signs in on a start whose config offers the VIP subscription (needShowSubscribe). */
    private void signInWithTheVipOffer() throws Exception {
        // The config is backend state shared by the whole run, so the flag is turned off again in
        // finally even if sign-in fails.
        Phone.backend.config().addProperty("needShowSubscribe", true);
        try {
            signIn();
        } finally {
            Phone.backend.config().addProperty("needShowSubscribe", false);
        }
    }

    private void signIn(int button, String user, String password) throws Exception {
        // Sign-in from the Posts tab expects the Instagram app to be installed.
        Phone.installInstagram();
        // Waits up to 15 seconds for the launcher to hand over to MainActivity.
        main = (MainActivity) Phone.next(Phone.launch(), 15000);
        Phone.signInFromPosts(main, button, user, password);
        Phone.waitFor(2000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last PostsFragment among the activity's fragments, or leaves posts null if
            // none is found.
            if (f instanceof PostsFragment) posts = (PostsFragment) f;
        }
        // Looks up the state kept under this phone's device id; it stays the same object across
        // the test, so later reads see updates.
        device = Phone.backend.device(DeviceUtils.getDeviceId(main));
    }

    /** Chooses the second post (a tap on the chosen one would unchoose it) and taps the offer with the given id. */
    private void buy(String offerId) {
        AppSettings settings = posts.settingViewModel.getAppSettings().getValue();
        // A new user has the task row at 0, so offers start at row 1 and view_offers is indexed by
        // row - 1. For example, with is_new set and the target at view_offers[2], the loop checks
        // [0], [1] and [2] and stops at row 3. If the id is absent, get throws
        // IndexOutOfBoundsException.
        int row = settings.user.is_new ? 1 : 0;
        while (!offerId.equals(settings.view_offers.get(row - (settings.user.is_new ? 1 : 0)).offer_id)) row++;
        if (posts.postsAdapter.getSelectedPosition() != 1) click(posts.mPostsRecyclerView, 1, 0);
        click(posts.mBuyViewRecyclerView, row, R.id.itemLayout);
        // Gives the purchase request and any popup it opens time to finish.
        Phone.waitFor(3000);
    }

    /** Buys the first cash offer, paying with the given choice of the payment popup. */
    private ShadowActivity.IntentForResult payInCash(int choice) {
        // The first cash offer; tapping it opens the payment chooser popup rather than spending
        // coins.
        buy("iap.view.tier1");
        View chooser = latestPopup();
        ((EditText) chooser.findViewById(R.id.edt_email)).setText("ana@example.com");
        chooser.findViewById(choice).performClick();
        chooser.findViewById(R.id.btn_confirm).performClick();
        Phone.waitFor(2000);
        // Returns null if the confirm tap started no activity for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns the content view of the popup shown most recently in the whole application, not
        // necessarily the one belonging to the Posts tab.
        return popup.getContentView();
    }

    /** Taps the row at position of a list: its view with the given id, or the row itself for 0. */
    @SuppressWarnings("unchecked")
    private static void click(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creates and binds a fresh holder instead of using an on-screen one, so the listeners set
        // while binding fire even if the list was never laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        (id == 0 ? holder.itemView : holder.itemView.findViewById(id)).performClick();
    }

    /**
     * Works depth-first with the parent's text before its children; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
