/*
 * Exercises MvpActivity through Screen, whose type argument is Recorder, a presenter that records
 * the view it was given and whether clear ran. The first test walks the life cycle with an
 * ActivityController. setup creates the activity, windowFocusChanged(true) binds the views, and
 * destroy clears the presenter and drops it. The second test shows that a subclass which names no
 * type argument itself gets no presenter.
 */
package com.syridex.common.mvp.view.impl;

import android.os.Bundle;
import android.widget.TextView;

import com.syridex.common.inject.annotation.InjectView;
import com.syridex.common.mvp.presenter.base.BasePresenter;
import com.syridex.common.mvp.view.PageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The MVP base: the presenter named by the type argument is made and attached on create, cleared on
 * destroy, and the screen's @InjectView fields are bound when its window gets focus.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpActivityTest {

    public static class Recorder extends BasePresenter<PageView> {
        PageView attached;
        boolean cleared;

        @Override public void setView(PageView view) {
            // super.setView is kept so BasePresenter still holds the view; attached only records
            // it.
            super.setView(view);
            attached = view;
        }

        @Override public void clear() {
            // super.clear runs first, then the flag records that destroy reached the presenter.
            super.clear();
            cleared = true;
        }
    }

    public static class Screen extends MvpActivity<Recorder> {
        TextView shown;
        @InjectView(android.R.id.text1) TextView bound;

        @Override protected void onCreate(Bundle savedInstanceState) {
            // The text1 view is set only after super.onCreate returns, so binding during create
            // could not find it.
            super.onCreate(savedInstanceState);
            shown = new TextView(this);
            shown.setId(android.R.id.text1);
            setContentView(shown);
        }
    }

    /** Extends a screen without naming a presenter type itself. */
    public static class PlainScreen extends Screen {
    }

    @Test
    public void presenterIsAttachedOnCreateAndClearedOnDestroyAndViewsAreBound() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // Window focus is what binds @InjectView fields, after which bound must be the very view
        // held in shown.
        Screen screen = controller.windowFocusChanged(true).get();
        // The presenter is kept in a local because destroy sets the field to null.
        Recorder presenter = screen.presenter;
        assertSame(screen, presenter.attached);
        assertSame(screen.shown, screen.bound);

        controller.pause().stop().destroy();
        assertTrue(presenter.cleared);
        assertNull(screen.presenter);
    }

    @Test
    public void aSubclassWithoutTypeArgumentGetsNoPresenter() {
        ActivityController<PlainScreen> controller = Robolectric.buildActivity(PlainScreen.class).setup();
        // setup still completes without a presenter, and destroy must cope with the null one.
        assertNull(controller.get().presenter);
        controller.pause().stop().destroy();
    }
}
