/*
 * Exercises the help screens on the full app. It covers a FAQ guide that switches main to its tab,
 * a help-centre question that opens its answer, feedback that is only sent with real content, and
 * the web page activity's watching of requests. Tests that need main launch the app fresh; the
 * others start their activity alone through Phone.
 */
package com.privoto.pro.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.Phone;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.main.account.FeedbackActivity;
import com.privoto.pro.main.account.HelpCenterActivity;
import com.privoto.pro.main.account.QAActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The FAQ guides, help centre, feedback and the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Launches the app fresh each time; the launcher screen is expected to hand over to
     * MainActivity within 15 s.
     */
    private static MainActivity main() throws Exception {
        Phone.installInstagram();
        return (MainActivity) Phone.next(Phone.launch(), 15000);
    }

    @Test
    public void faqGuideOpensItsTabOnMain() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.faq).performClick();
        Activity faq = Phone.next(main, 1000);
        // The third guide's button closes the guide and selects index 2 on main; the half-second
        // wait lets that run.
        faq.findViewById(R.id.guide_3_click).performClick();
        Phone.waitFor(500);
        assertTrue(faq.isFinishing());
        assertEquals(2, main.mainViewPager.getCurrentItem());
        assertEquals(2, main.bottomTab.getCurrentTab());
    }

    @Test
    public void helpCentreQuestionOpensItsAnswer() throws Exception {
        // Started alone, without main; the answer activity it starts is read from the shadow
        // instead of being launched.
        Activity help = Phone.start(HelpCenterActivity.class, new Intent());
        help.findViewById(R.id.q3Layout).performClick();
        Intent qa = shadowOf(help).getNextStartedActivity();
        assertEquals(QAActivity.class.getName(), qa.getComponent().getClassName());
        // The third question maps to the second entry, index 1, of the answers array.
        assertEquals(help.getResources().getStringArray(R.array.answers)[1], qa.getStringExtra("content"));
    }

    @Test
    public void feedbackNeedsContentAndThenReachesTheBackend() throws Exception {
        MainActivity main = main();
        // Asks main over the event bus for page 3, where the feedback row clicked next lives.
        EventBus.getDefault().post(new PageChangeEventEntity(3, 0));
        Phone.waitFor(500);
        main.findViewById(R.id.feedBackLayout).performClick();
        Activity feedback = Phone.next(main, 1000);
        DeviceState device = Phone.backend.device(DeviceUtils.getDeviceId(feedback));
        ((EditText) feedback.findViewById(R.id.email_et)).setText("ana@example.com");
        ((EditText) feedback.findViewById(R.id.content_et)).setText("   ");
        // Content made only of spaces must not be sent; a second later the backend still has no
        // feedback.
        feedback.findViewById(R.id.submit).performClick();
        Phone.waitFor(1000);
        assertTrue(device.feedback.isEmpty());

        ((EditText) feedback.findViewById(R.id.content_et)).setText("The coins did not arrive");
        feedback.findViewById(R.id.submit).performClick();
        // Real content is sent, and the wait ends once the backend holds exactly one entry.
        assertTrue(Phone.until(() -> device.feedback.size() == 1));
        assertEquals("ana@example.com", device.feedback.get(0).get("email").getAsString());
        // The check uses contains rather than equals, since the stored content may carry more than
        // the typed text.
        assertTrue(device.feedback.get(0).get("content").getAsString().contains("The coins did not arrive"));
    }

    @Test
    public void webPageLoadsItsUrlAndSpotsTheRateComments() throws Exception {
        String url = Phone.backend.baseUrl() + "tips.html";
        Activity web = Phone.start(WebActivity.class, new Intent().putExtra("url", url).putExtra("title", "Tips")
                .putExtra("type", "rate_task"));
        WebView view = web.findViewById(R.id.webView);
        // The page loads the url extra, and the title extra appears among the visible texts.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(Phone.texts(web).contains("Tips"));
        // Requests are fed to the WebViewClient directly. The page's own URL leaves commentsLoaded
        // false, and only a request to the comments endpoint sets it.
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(url));
        assertFalse(WebActivity.commentsLoaded);
        shadowOf(view).getWebViewClient().shouldInterceptRequest(view,
                request("https://popular-up.en.uptodown.com/ajax/1.0/apps/764574/comments"));
        assertTrue(WebActivity.commentsLoaded);
    }

    private static WebResourceRequest request(String url) {
        // A bare request carrying just the URL, which is enough for shouldInterceptRequest.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
