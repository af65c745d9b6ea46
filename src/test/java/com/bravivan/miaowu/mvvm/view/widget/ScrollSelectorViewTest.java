/*
 * Checks under Robolectric that the duration selector moves one entry when it is dragged by
 * exactly one entry's spacing, and that it snaps so that entry sits at its centre. The test shows
 * the selector in an activity and gives it a list of minutes. It idles the main looper after each
 * change so that layout and scrolling finish. It then drags the list, nudges it with a smooth
 * scroll and compares the value and the snapped child's centre before and after.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;


import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The duration picker: its value is the entry that snaps under its centre. */
@RunWith(RobolectricTestRunner.class)
public class ScrollSelectorViewTest {

    /**
     * Two seconds of fake time on the main looper run the queued layout passes and smooth-scroll
     * frames, so any scroll must end within that window or the asserts read a list still in
     * motion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aDragOfOneEntryMovesTheValueOneStep() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScrollSelectorView selector = new ScrollSelectorView(activity, null);
        // As tall as on the focus tab (180dp).
        activity.setContentView(selector, new FrameLayout.LayoutParams(360, 180));
        // The gaps between entries are uneven, so a one-step move can only be identified by its
        // index in this list, not by arithmetic on the minutes.
        List<Integer> minutes = Arrays.asList(5, 25, 45, 60, 85, 120);
        selector.set(minutes);
        settle();
        // before + 1 must be a valid index, so this only works while the starting value is not the
        // last of the six entries.
        int before = minutes.indexOf(selector.getValue());

        // A drag by the distance between two neighbouring entries' centres.
        View first = selector.getChildAt(0);
        View second = selector.getChildAt(1);
        // Top plus bottom is twice a child's centre, so halving the difference gives the distance
        // between centres: children at 0–60 and 60–120 give (60 + 120 - 0 - 60) / 2 = 60.
        selector.scrollBy(0, (second.getTop() + second.getBottom() - first.getTop() - first.getBottom()) / 2);
        // scrollBy moves the list without a scroll-state change, so this one-pixel smooth scroll
        // gives it a settling pass that ends idle, where a snap can run.
        selector.smoothScrollBy(0, 1);
        settle();
        // The cast unboxes the Integer so that the numeric overload of assertEquals is used, not
        // an Object comparison.
        assertEquals((int) minutes.get(before + 1), selector.getValue());
        assertCentred(selector);
    }

    private static void assertCentred(ScrollSelectorView selector) {
        // Reads the selector's snapHelper field directly to get the child it treats as the snap
        // target.
        View snapped = selector.snapHelper.findSnapView(selector.getLayoutManager());
        // A one-pixel tolerance absorbs rounding: with a height of 180 the snapped child's centre
        // must land between 89 and 91.
        assertEquals(selector.getHeight() / 2f, (snapped.getTop() + snapped.getBottom()) / 2f, 1f);
    }
}
