/*
 * Before each draw, compares the button view's rotation with the value last stored in m. When they
 * differ, it stores the new rotation and calls q, so q runs only on real changes. Returning true
 * always lets the draw go ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final com.google.android.material.floatingactionbutton.d_2 fab;

    public FabPreDrawListener(com.google.android.material.floatingactionbutton.d_2 d) {
        fab = d;
    }

    @Override
    public final boolean onPreDraw() {
        final com.google.android.material.floatingactionbutton.d_2 d = fab;
        final float r = d.s_2.getRotation();
        if (d.m != r) {
            d.m = r;
            d.q();
        }
        return true;
    }
}
