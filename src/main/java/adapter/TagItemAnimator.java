package adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.binding.ImageBinding;
import app.user.ScaleUpAnimatorListener;

/**
 * Click handler for one tag icon. It shrinks the tapped view, with ScaleUpAnimatorListener
 * attached, then passes the tag id to the outer adapter's onTagSelected.
 */
public final class TagItemAnimator extends m4.j_2<c4.i_2> implements l4.r_2<View, ImageBinding, Integer, Integer, c4.i_2> {
    public final TagAddAdapter tagAdapter;

    // Shrinks the tapped icon and reports the chosen tag to the parent adapter.
    @Override
    public final void g(Object view, Object binding, Object obj, Object obj2) {
        View view2 = (View) view;
        ImageBinding imageBinding = (ImageBinding) binding;
        int intValue = ((Number) obj).intValue();
        ((Number) obj2).intValue();
        m4.i_2.e(imageBinding, "$noName_1");
        // Shrinks to half size over 200 ms with deceleration.
        if (view2 != null) {
            view2.animate().scaleX(0.5f).scaleY(0.5f).setInterpolator(new DecelerateInterpolator()).setDuration(200L).setListener(new ScaleUpAnimatorListener(view2)).start();
        }
        l4.l_2 function1 = this.tagAdapter.onTagSelected;
        if (function1 != null) {
            function1.s(Integer.valueOf(intValue));
        }
    }

    public TagItemAnimator(TagAddAdapter tagAddAdapter) {
        super(4);
        this.tagAdapter = tagAddAdapter;
    }
}
