/*
 * Checks ViewInjector.inject(holder, root) on a plain object. Each @InjectView field, private or
 * not, is set to the view under root with that id, and a field whose id is absent becomes null.
 */
package com.syridex.common.inject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syridex.common.inject.annotation.InjectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** ViewInjector on any object with a root view (the activity form is run by MvpActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ViewInjectorTest {

    static class Holder {
        @InjectView(android.R.id.text1) private TextView title;
        @InjectView(android.R.id.empty) private View missing;
    }

    @Test
    public void bindsPrivateFieldsUnderTheRootAndNullForAMissingId() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView title = new TextView(root.getContext());
        title.setId(android.R.id.text1);
        root.addView(title);
        Holder holder = new Holder();
        // missing is preset to a non-null view, so the test proves inject writes null instead of
        // skipping the field.
        holder.missing = root;

        // root holds only text1; android.R.id.empty is never added.
        ViewInjector.inject(holder, root);

        assertSame(title, holder.title);
        assertNull(holder.missing);
    }
}
