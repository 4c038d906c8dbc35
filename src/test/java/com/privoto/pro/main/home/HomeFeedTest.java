/*
 * Covers the Home tab's feed: earning coins by liking or following posts, the daily limit, paging,
 * sharing a post and choosing the feed's topics. openHome launches the app, signs in if asked,
 * switches to tab 1 through EventBus, and stores the HomeFragment in home and the backend record
 * in device. Helpers such as page, row and like read views through home and the pager's fragments.
 * Feed content comes from the backend. orderFromAnotherPhone adds to it by sending a signed
 * free-views request from a random device id, which puts one task per call into the others' feed.
 */
package com.privoto.pro.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.Phone;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.main.MainActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.Md5Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's feed (earning coins by like/follow, paging), sharing a feed post and
 * choosing the feed's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Set by openHome; later activity changes are measured from it.
     */
    private MainActivity main;
    /**
     * The Home tab's fragment, kept for reading its pager and its coin counter.
     */
    private HomeFragment home;
    /**
     * The backend record for this phone; its coins and feedTasksDone show what the server
     * credited.
     */
    private DeviceState device;

    @Test
    public void aLikeCreditsTheTaskCoinsOnceAndARepeatIsRefused() throws Exception {
        HomeRecycleViewFragment page = openHome(true);
        int coins = device.coins;
        int items = page.adapter.getItemCount();
        View row = row(page, 0);
        // The first like earns the task's coins. The second like on the same row must be refused
        // with the "already done" toast.
        like(row);
        // Read after the first like, because liking a row is what makes that row's task current.
        FeedTask task = page.currentTask;
        like(row);
        // Gives the asynchronous report and balance refresh time to finish.
        Phone.waitFor(3000);
        // Coins rise once by the task's value even though like was tapped twice. For example, 100
        // plus a 5-coin task must end at 105.
        assertEquals(coins + task.getCoins(), device.coins);
        assertTrue(device.feedTasksDone.contains(task.get_id()));
        assertEquals("You have already done this task", ShadowToast.getTextOfLatestToast());
        // The finished task is removed from the feed, so the list shrinks by one.
        assertEquals(items - 1, page.adapter.getItemCount());
        // The header's coin count must match the server's balance.
        assertEquals(String.valueOf(device.coins), home.tvCoinCount.getText().toString());
    }

    @Test
    public void aLikeWhosePageDidNotLoadReportsNothing() throws Exception {
        HomeRecycleViewFragment page = openHome(true);
        int coins = device.coins;
        // The follow tap opens the browser dialog, but dismissing it before onPageFinished means
        // the page never loaded. No coins and no finished task may be recorded.
        row(page, 0).findViewById(R.id.follow).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        Phone.waitFor(2000);
        assertEquals(coins, device.coins);
        assertTrue(device.feedTasksDone.isEmpty());
    }

    @Test
    public void aLikeOverTheDailyLimitOpensTheOverLimitPopupWhoseOkGoesToTheStore() throws Exception {
        HomeRecycleViewFragment page = openHome(true);
        // Seeds 30 like actions stamped with the current time. The test expects this to reach the
        // daily limit, so the next like is refused.
        for (int i = 0; i < 30; i++) {
            device.actionsDone.add(new DeviceState.Action("like", System.currentTimeMillis()));
        }
        int coins = device.coins;
        like(row(page, 0));
        // The popup is created only after the refused response arrives, so it may still be null
        // when polling starts.
        assertTrue(Phone.until(() -> page.popupWindow != null && page.popupWindow.isShowing()));
        assertEquals(coins, device.coins);
        View popup = page.popupWindow.getContentView();
        assertEquals("Daily limit reached", ((TextView) popup.findViewById(R.id.tv_over_limit)).getText().toString());
        assertEquals("Come back tomorrow for new tasks", ((TextView) popup.findViewById(R.id.tv_over_limit_sub)).getText().toString());
        popup.findViewById(R.id.btn_ok).performClick();
        assertFalse(page.popupWindow.isShowing());
        // The popup's OK closes it and switches MainActivity to page 2.
        assertEquals(2, MainActivity.currentPage);
    }

    @Test
    public void aLikeWhileLoggedOutOpensLogin() throws Exception {
        HomeRecycleViewFragment page = openHome(false);
        row(page, 0).findViewById(R.id.like).performClick();
        // While signed out, a like opens LaunchActivity instead of the browser dialog, so no
        // dialog exists.
        assertTrue(Phone.next(main, 1000) instanceof LaunchActivity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Ten orders from other devices put ten Travel tasks into the feed; the first page is
        // expected to show exactly these ten.
        for (int i = 0; i < 10; i++) {
            orderFromAnotherPhone("Travel");
        }
        HomeRecycleViewFragment page = openHome(false);
        assertEquals(10, page.adapter.getItemCount());
        int loads = Phone.backend.requests("v1/feed");
        // Scrolling to the last loaded position, 9, must trigger one request for the next page.
        page.homeRecyclerView.smoothScrollToPosition(9);
        Phone.waitFor(2000);
        assertEquals(loads + 1, Phone.backend.requests("v1/feed"));
        assertTrue(page.adapter.getItemCount() > 10);
    }

    @Test
    public void aShareIsReportedAndTheItemRemoved() throws Exception {
        HomeRecycleViewFragment page = openHome(true);
        int coins = device.coins;
        int items = page.adapter.getItemCount();
        int shares = Phone.backend.requests("v1/feed/share");
        row(page, 0).findViewById(R.id.share).performClick();
        ShareActivity share = (ShareActivity) Phone.next(main, 1000);
        // Picks the first account icon on the share screen before opening the share.
        share.userIconLayout.getChildAt(0).performClick();
        share.openBtn.performClick();
        // The share is started for result through a chooser. Its inner EXTRA_INTENT is aimed at
        // the Instagram package and carries the post URL.
        Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals(page.currentTask.getMedia().getPostUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
        // Answering the chooser with RESULT_OK is what makes the app report the share, credit the
        // task and close ShareActivity.
        shadowOf(share).receiveResult(chooser, Activity.RESULT_OK, null);
        Phone.waitFor(2000);
        assertEquals(shares + 1, Phone.backend.requests("v1/feed/share"));
        assertEquals(coins + page.currentTask.getCoins(), device.coins);
        assertEquals(items - 1, page.adapter.getItemCount());
        assertTrue(share.isFinishing());
    }

    @Test
    public void choosingTopicsReloadsTheFeedForEachOne() throws Exception {
        openHome(false);
        home.getView().findViewById(R.id.plus).performClick();
        TagActivity topics = (TagActivity) Phone.next(main, 1000);
        // The topic screen shows four chips, with one selected at the start.
        assertEquals(4, topics.tagFlowLayout.getChildCount());
        assertEquals(1, topics.tagFlowLayout.getSelectedList().size());
        // Typing "fo" leaves only Food visible. The other chips are hidden, not removed, so the
        // child count stays 4.
        topics.searchView.setText("fo");
        assertEquals(Arrays.asList("Food"), shownTopics(topics));
        // Selects child 1, Food, in addition to the preselected Travel.
        topics.tagFlowLayout.getChildAt(1).performClick();
        int loads = Phone.backend.requests("v1/feed");
        topics.findViewById(R.id.save).performClick();
        Phone.waitFor(2000);
        assertTrue(topics.isFinishing());
        assertEquals(Arrays.asList("Travel", "Food"), LoginStateStore.getList(main, "tags"));
        // One feed request is made per chosen topic, so two topics mean two loads.
        assertEquals(loads + 2, Phone.backend.requests("v1/feed"));
        assertEquals(Arrays.asList("Travel", "Food"), pageTags());
        // Page 1 is the Food topic, and its first row comes from the backend's Food data.
        assertEquals("Homemade ramen", ((TextView) row(page(1), 0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void aNewUserSeesTheNewcomerBannerWhoseSecondTapLeadsToThePosts() throws Exception {
        openHome(true);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.homeAdLayout).getVisibility());
        // The banner is tapped twice with pauses. Only after the second tap is the app expected to
        // show the Posts tab with the choosePostTip toast.
        home.getView().findViewById(R.id.alertTitle).performClick();
        Phone.waitFor(500);
        home.getView().findViewById(R.id.alertTitle).performClick();
        Phone.waitFor(500);
        assertEquals(0, MainActivity.currentPage);
        assertEquals(main.getString(R.string.choosePostTip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingNoTopicIsRefused() throws Exception {
        openHome(false);
        home.getView().findViewById(R.id.plus).performClick();
        TagActivity topics = (TagActivity) Phone.next(main, 1000);
        // Child 0 is the only selected chip, so tapping it leaves no topic chosen.
        topics.tagFlowLayout.getChildAt(0).performClick();
        topics.findViewById(R.id.save).performClick();
        assertFalse(topics.isFinishing());
        assertEquals("Please select at least one topic",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // After the refused save, the stored list is the same one the screen started from.
        assertEquals(Arrays.asList("Travel", "Food", "Fashion", "Pets"), LoginStateStore.getList(main, "tags"));
    }

    @Test
    public void topicsAndPicksStayAsTheyWereWhenTheScreenComesBack() throws Exception {
        openHome(false);
        home.getView().findViewById(R.id.plus).performClick();
        // Built with Robolectric from the started intent, so the test drives the lifecycle itself
        // instead of waiting for Phone.next.
        org.robolectric.android.controller.ActivityController<TagActivity> topics =
                org.robolectric.Robolectric.buildActivity(TagActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        topics.get().tagFlowLayout.getChildAt(1).performClick();
        // A full pause, stop, restart and resume cycle. All four chips and both selections must
        // survive it.
        topics.pause().stop().restart().resume();
        assertEquals(4, topics.get().tagFlowLayout.getChildCount());
        assertEquals(2, topics.get().tagFlowLayout.getSelectedList().size());
    }

    /** From the launcher to MainActivity's Home tab, signed in to Instagram first when asked; its first feed page. */
    private HomeRecycleViewFragment openHome(boolean signedIn) throws Exception {
        Phone.installInstagram();
        main = (MainActivity) Phone.next(Phone.launch(), 15000);
        device = Phone.backend.device(DeviceUtils.getDeviceId(main));
        if (signedIn) {
            Phone.signInFromPosts(main, R.id.insLogin, "ana.lens", "ana-pass");
        }
        // Index 1 is the Home tab. The wait gives the first feed page time to load.
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
        Phone.waitFor(2000);
        // The last HomeFragment found wins, and it is stored in home for page() and the other
        // helpers.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        return page(0);
    }

    private HomeRecycleViewFragment page(int index) {
        // Takes the pager's item at that index and casts it to HomeRecycleViewFragment; each such
        // page holds a "tag" argument.
        return (HomeRecycleViewFragment) ((FragmentStatePagerAdapter) home.homeViewPager.getAdapter()).getItem(index);
    }

    private List<String> pageTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < home.homeViewPager.getAdapter().getCount(); i++) {
            // Each page's "tag" argument names its topic, so the list gives the pager's topics in
            // page order.
            tags.add(page(i).getArguments().getString("tag"));
        }
        return tags;
    }

    private static List<String> shownTopics(TagActivity topics) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < topics.tagFlowLayout.getChildCount(); i++) {
            TextView tag = (TextView) topics.tagFlowLayout.getChildAt(i);
            // Hidden chips are skipped, so the result reflects the search filter.
            if (tag.getVisibility() == View.VISIBLE) {
                shown.add(tag.getText().toString());
            }
        }
        return shown;
    }

    private static View row(HomeRecycleViewFragment page, int position) {
        // Only a position with a laid-out holder works. Otherwise findViewHolderForAdapterPosition
        // returns null and this throws NullPointerException.
        return page.homeRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps like; the browser's part: the post's page loads in the dialog, then the person closes it. */
    private static void like(View row) {
        row.findViewById(R.id.like).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = Phone.find(dialog.getWindow().getDecorView(), WebView.class);
        // Calls the dialog WebView's client with onPageFinished for the last loaded URL, as if the
        // post page had loaded. A like counts only after this.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        dialog.dismiss();
    }

    /** Another phone takes its free views for a post of the tag, which puts a task in the others' feed. */
    private static void orderFromAnotherPhone(String tag) throws Exception {
        // A random device id makes every call a new device with free views of its own.
        String device = UUID.randomUUID().toString();
        String ts = String.valueOf(System.currentTimeMillis());
        // MD5 over the method and path, the device id, bundle id, version, locale, timestamp and a
        // fixed number, joined in that order. The query below carries the same values.
        String checksum = Md5Utils.md5HexOrEmpty("post/v1/task/free_views" + device + "com.privoto.pro" + "1.0" + "en-US" + ts + "42");
        HttpURLConnection post = (HttpURLConnection) new URL(Phone.backend.baseUrl() + "v1/task/free_views?deviceId=" + device
                + "&locale=en-US&vn=1.0&bundleId=com.privoto.pro&ts=" + ts + "&checksum=" + checksum).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // The first 8 characters of the UUID give the media's id, message, picture and post URL
        // distinct names.
        String id = device.substring(0, 8);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"tag\":\"" + tag + "\",\"source\":\"instagram\",\"media\":{\"id\":\"" + id + "\",\"message\":\"Post " + id
                    + "\",\"picture\":\"https://example.com/" + id + ".jpg\",\"postUrl\":\"https://www.instagram.com/p/" + id + "/\"}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test.
        assertEquals(200, post.getResponseCode());
    }
}
