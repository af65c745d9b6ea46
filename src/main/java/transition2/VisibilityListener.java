/*
 * Transition listener that, when the transition ends, detaches itself and swaps visibility from
 * one view to a list of views; the other callbacks do nothing.
 */
package transition2;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityListener implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    // Once the transition ends, hide the view (GONE) and show the other views (VISIBLE)
    @Override
    public final void onTransitionEnd(Transition trans) {
        // Detaching first keeps this swap from running again if the same transition is played
        // later.
        trans.removeListener(this);
        this.view.setVisibility(8);
        // The raw list is cast per element, so any non-View entry throws ClassCastException here.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ((View) views.get(i)).setVisibility(0);
        }
    }

    public VisibilityListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

}
