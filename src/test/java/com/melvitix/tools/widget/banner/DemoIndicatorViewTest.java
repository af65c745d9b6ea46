/*
 * Lays out a DemoIndicatorView with wrap_content height inside a FrameLayout in an activity and
 * checks the height it measures to. The height is read first and again after setSize(30), with the
 * main looper idled each time so that layout runs before the height is read: 40 before and 60
 * after.
 */
package com.melvitix.tools.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoIndicatorViewTest {

    @Test
    public void aNewSizeChangesTheLaidOutHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        DemoIndicatorView indicator = new DemoIndicatorView(activity);
        frame.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.setContentView(frame);
        // Idling runs the pending layout pass; without it the height would still read 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, indicator.getHeight());

        indicator.setSize(30);
        // A second idle lets the layout after the size change run before the height is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, indicator.getHeight());
    }
}
