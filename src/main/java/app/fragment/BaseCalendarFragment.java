/*
 * An abstract base for view-binding fragments that show a calendar range. It holds state that
 * subclasses share: two Calendars, a tab index and three millisecond values. It also holds a
 * weekday name table and four lazily loaded resources, which are two arrow drawables and two
 * colours. Each resource loader calls requireContext, so the first read of a getter must happen
 * while the fragment is attached; later reads return the cached value. Subclasses supply
 * buildSummary and refreshData, and onEvent calls refreshData for three event codes.
 */
package app.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.melvitix.tools.event.BaseEvent;
import app.ui.BaseBindingFragment;
import com.bravivan.miaowu.R;

/**
 * 日历基类
 */
public abstract class BaseCalendarFragment<B extends ViewBinding> extends BaseBindingFragment<B> {
    /**
     * Both Calendars are set to the current time when the fragment is built; the references are
     * final, but their field values can still change.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    /**
     * Fields without an initializer start at 0 until a subclass assigns them.
     */
    public int tabIndex;
    public long startMillis;
    public long endMillis;
    public long currentMillis;
    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus one (SUNDAY is 1, SATURDAY is 7) gives the
     * matching index.
     */
    public final String[] weekdayNames = {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"
    };
    /**
     * Each Lazy runs its loader once, on the first getValue, and then returns that same object for
     * the life of the fragment.
     */
    public final Lazy leftArrowIcon = LazyKt.lazy(new LeftArrowLoader());
    public final Lazy rightArrowIcon = LazyKt.lazy(new RightArrowLoader());
    public final Lazy primaryTextColor = LazyKt.lazy(new PrimaryTextColorLoader());
    public final Lazy dividerColor = LazyKt.lazy(new DividerColorLoader());

    /**
     * The loader mutates the drawable so that later changes such as a tint do not spread to other
     * drawables that share its resource state. The result is then wrapped with DrawableCompat. If
     * getDrawable returns null, the loader yields null.
     */
    private final class LeftArrowLoader extends Lambda implements Function0 {
        LeftArrowLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = BaseCalendarFragment.this.requireContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_statistic_arrow_left);
            Drawable wrapped = null;
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    wrapped = DrawableCompat.wrap(mutated);
                }
            }
            return wrapped;
        }
    }

    /**
     * Same steps as the left arrow, for the right arrow resource.
     */
    private final class RightArrowLoader extends Lambda implements Function0 {
        RightArrowLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = BaseCalendarFragment.this.requireContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_statistic_arrow_right);
            Drawable wrapped = null;
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    wrapped = DrawableCompat.wrap(mutated);
                }
            }
            return wrapped;
        }
    }

    private final class PrimaryTextColorLoader extends Lambda implements Function0 {
        PrimaryTextColorLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // getColor resolves the resource to an ARGB int, which the Lazy stores as a boxed
            // Integer.
            return ContextCompat.getColor(BaseCalendarFragment.this.requireContext(), R.color._364147);
        }
    }

    private final class DividerColorLoader extends Lambda implements Function0 {
        DividerColorLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ContextCompat.getColor(BaseCalendarFragment.this.requireContext(), R.color._CED2D6);
        }
    }

    public abstract StringBuilder buildSummary();

    /**
     * Only codes 1000, 1004 and 1005 trigger a reload, and every other code is ignored. The method
     * is final, so subclasses cannot change this filter.
     */
    @Override
    public final void onEvent(BaseEvent<Object> event) {
        int code = event.code;
        if (code == 1000 || code == 1004 || code == 1005) {
            refreshData();
        }
    }

    /**
     * Unboxes the cached Integer; the first call resolves the colour and needs an attached
     * context.
     */
    public final int getPrimaryTextColor() {
        return ((Number) primaryTextColor.getValue()).intValue();
    }

    public final int getDividerColor() {
        return ((Number) dividerColor.getValue()).intValue();
    }

    /**
     * Can return null when the loader got none. Every call returns the same instance, so a change
     * made to it shows wherever it is used.
     */
    public final Drawable getLeftArrowDrawable() {
        return (Drawable) leftArrowIcon.getValue();
    }

    public final Drawable getRightArrowDrawable() {
        return (Drawable) rightArrowIcon.getValue();
    }

    /**
     * Called by onEvent on matching codes; each subclass reloads its own data here.
     */
    public abstract void refreshData();
}
