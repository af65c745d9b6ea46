package com.bravivan.miaowu.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;


import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The duration picker: its value is the entry that snaps under its centre. */
@RunWith(RobolectricTestRunner.class)
public class ScrollSelectorViewTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void settlesOnTheValueUnderItsCentre() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScrollSelectorView selector = new ScrollSelectorView(activity, null);
        activity.setContentView(selector, new FrameLayout.LayoutParams(600, 900));

        selector.set(Arrays.asList(5, 25, 45, 60, 85, 120));
        settle();
        // A new list starts on its second entry.
        assertEquals(25, selector.getValue());
        assertCentred(selector);

        // After a drag the picker comes to rest on the entry then under its centre.
        View row = selector.getChildAt(0);
        selector.scrollBy(0, (int) (row.getHeight() * 2.4f));
        selector.smoothScrollBy(0, 1);
        settle();
        assertEquals(85, selector.getValue());
        assertCentred(selector);
    }

    private static void assertCentred(ScrollSelectorView selector) {
        View snapped = selector.snapHelper.findSnapView(selector.getLayoutManager());
        assertEquals(selector.getHeight() / 2f, (snapped.getTop() + snapped.getBottom()) / 2f, 1f);
    }
}
