package app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.ui.ActionClickSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Colours part of a text and makes it clickable: the agreement links of the launcher dialog and
 * the about page, and the highlighted number of a medal title.
 */
public final class AppUtils2 {

    /** The second link of the agreement texts, the one addClickableSpan marks. */
    public static final String PRIVACY_POLICY = "《隐私政策》";

    /**
     * Marks the first occurrence of target in text: in color when color is not null, clickable
     * when onClick is not null. A target that does not occur leaves the text plain. mask is the
     * default-argument mask of the callers and is not read.
     */
    public static SpannableString setClickableSpan(String text, String target, Integer color, Function0<Unit> onClick, int mask) {
        SpannableString spannable = new SpannableString(text);
        mark(spannable, target, color, onClick);
        return spannable;
    }

    /** Marks the privacy-policy link in a text that setClickableSpan has already marked. */
    public static SpannableString addClickableSpan(SpannableString spannable, Integer color, Function0<Unit> onClick, int mask) {
        mark(spannable, PRIVACY_POLICY, color, onClick);
        return spannable;
    }

    private static void mark(SpannableString spannable, String target, Integer color, Function0<Unit> onClick) {
        int start = spannable.toString().indexOf(target);
        if (target.isEmpty() || start < 0) {
            return;
        }
        int end = start + target.length();
        if (color != null) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (onClick != null) {
            spannable.setSpan(new ActionClickSpan(onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private AppUtils2() {
    }
}
