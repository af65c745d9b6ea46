/*
 * Checks FocusUtilsKt.formatDuration on whole minutes and hours, and the spans AppUtils.highlight
 * puts on each occurrence of a keyword.
 */
package com.bravivan.miaowu.app.focus;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.melvitix.tools.utils.AppUtils;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The texts of the focus screens: durations on the result cards, highlighted words in the hints. */
@RunWith(RobolectricTestRunner.class)
public class FocusTextTest {

    @Test
    public void durationsReadInHoursAndMinutes() {
        // 59,999 ms is short of a minute and gives zero, so the text truncates rather than rounds.
        assertEquals("0分钟", FocusUtilsKt.formatDuration(59_999L));
        assertEquals("25分钟", FocusUtilsKt.formatDuration(25 * 60_000L));
        assertEquals("1小时30分钟", FocusUtilsKt.formatDuration(90 * 60_000L));
    }

    @Test
    public void everyKeywordIsColouredAndALinkOnlyWithAnAction() {
        // The keyword occurs twice, and the first occurrence starts at index 3, after two
        // characters and a space. With a colour and no action, only colour spans appear.
        SpannableString text = AppUtils.highlight("少于 5 分钟，5 分钟", "5", 0xFFF7764F, null, 22);
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, colours.length);
        assertEquals(3, text.getSpanStart(colours[0]));
        assertEquals(0, text.getSpans(0, text.length(), ClickableSpan.class).length);

        // With an action and no colour, there is one clickable span and no colour span.
        SpannableString link = AppUtils.highlight("阅读《用户协议》", "《用户协议》", null, () -> Unit.INSTANCE, 6);
        assertEquals(1, link.getSpans(0, link.length(), ClickableSpan.class).length);
        assertEquals(0, link.getSpans(0, link.length(), ForegroundColorSpan.class).length);
    }
}
