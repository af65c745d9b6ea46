/*
 * Plays an entrance animation over a list of views in order. Callers add AnimItem entries to
 * items, then call start. Each view moves to translationY 0 and alpha 1 over its item's duration.
 * The delays add up, so the starts follow one another.
 */
package app.user;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StaggerAnimator {

    /**
     * The list order is the play order; an empty list makes start do nothing.
     */
    public final ArrayList<AnimItem> items;
    public final LifecycleCoroutineScope lifecycle;

    public StaggerAnimator(LifecycleCoroutineScope lifecycle) {
        this.lifecycle = lifecycle;
        this.items = new ArrayList<>();
    }

    /**
     * Moves each view back to its place and fades it in, one after another: each item waits its
     * delay after the one before it starts.
     */
    public final void start() {
        long startDelay = 0;
        for (AnimItem item : items) {
            // Example: delays of 50, 50 and 100 give start times of 50, 100 and 200 ms.
            startDelay += item.delay;
            // The animation runs from the view's current translation and alpha, so those must be
            // set beforehand for the entrance to show. The item's translationY field is not read
            // here.
            item.view.animate().translationY(0f).alpha(1f).setStartDelay(startDelay).setDuration(item.duration).start();
        }
    }

    /**
     * Value-style item: equals and hashCode cover all four fields, so changing a field of an item
     * held in a hash-based collection makes it unfindable there.
     */
    public static final class AnimItem {

        public float translationY;
        public long delay;
        public long duration;
        public View view;

        public AnimItem(View view, float translationY, long delay) {
            this.view = view;
            this.translationY = translationY;
            this.delay = delay;
            // Every item starts with a 200 ms duration; change the field afterwards for another
            // length.
            this.duration = 200;
        }

        @Override
        public final String toString() {
            return "Item(view=" + this.view + ", translationY=" + this.translationY + ", delay=" + this.delay + ", duration=" + this.duration + ')';
        }

        @Override
        public final int hashCode() {
            // Fields are combined with factor 31, and each long is folded with x ^ (x >>> 32). For
            // example, a duration of 200 adds 200 because its high 32 bits are zero.
            return ((((((this.view.hashCode() * 31) + Float.floatToIntBits(this.translationY)) * 31) + ((int) (this.delay ^ (this.delay >>> 32)))) * 31) + ((int) (this.duration ^ (this.duration >>> 32))));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnimItem)) {
                return false;
            }
            AnimItem other = (AnimItem) obj;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches floatToIntBits in hashCode.
            if (Intrinsics.areEqual(this.view, other.view) && Float.compare(this.translationY, other.translationY) == 0 && this.delay == other.delay) {
                if (this.duration == other.duration) {
                    return true;
                }
            }

            return false;
        }
    }
}
