/*
 * Handles a tap on one tag icon: it shrinks the tapped view to half size over 200 ms with
 * deceleration, hands the view to a ScaleUpAnimatorListener, then reports the tag integer. The
 * four arguments arrive as view, binding, tag value and position, and the position is unboxed but
 * unused.
 */
package adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.binding.ImageBinding;
import app.user.ScaleUpAnimatorListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagItemAnimator extends Lambda implements Function4 {
    public final TagAddAdapter tagAdapter;

    // Shrinks the tapped icon and reports the chosen tag to the parent adapter.
    @Override
    public final Object invoke(Object view, Object binding, Object obj, Object obj2) {
        View view2 = (View) view;
        ImageBinding imageBinding = (ImageBinding) binding;
        int intValue = ((Number) obj).intValue();
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(imageBinding, "$noName_1");
        if (view2 != null) {
            view2.animate().scaleX(0.5f).scaleY(0.5f).setInterpolator(new DecelerateInterpolator()).setDuration(200L).setListener(new ScaleUpAnimatorListener(view2)).start();
        }
        // The callback is read from the adapter on each tap rather than captured at construction,
        // so later assignments take effect.
        Function1 function1 = this.tagAdapter.onTagSelected;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(intValue));
        }
        return Unit.INSTANCE;
    }

    public TagItemAnimator(TagAddAdapter tagAddAdapter) {
        super(4);
        this.tagAdapter = tagAddAdapter;
    }
}
