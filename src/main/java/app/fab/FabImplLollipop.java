/*
 * Sets a floating action button's elevation and translationZ according to its state. On API 21
 * exactly, i writes these values straight onto the view from the enabled, pressed, focused and
 * hovered flags. On any other version, j installs a StateListAnimator that animates them per state
 * set. d computes the limits of the view's rectangle, and o tells whether j and h must call r
 * afterwards.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class FabImplLollipop extends com.google.android.material.floatingactionbutton.d_2 {

    @Override
    public final boolean o() {
        // True when the outer button's flag j is set, or when flag b is on and the size dimension
        // is negative. d applies the same tests in the same order.
        return ((FloatingActionButton.b_2) t).this$0.j || (b && s_2.getSizeDimension() < 0);
    }

    @Override
    public final void d(Rect limit) {
        if (((FloatingActionButton.b_2) t).this$0.j) {
            super.d(limit);
            return;
        }
        // Example: a size dimension of -40 gives (0 - (-40)) / 2 = 20, so every side of limit
        // becomes 20; in all other cases every side is 0.
        if (b && s_2.getSizeDimension() < 0) {
            final int sizeDifference = (0 - s_2.getSizeDimension()) / 2;
            limit.set(sizeDifference, sizeDifference, sizeDifference, sizeDifference);
        } else {
            limit.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i(int[] stateSet) {
        // Only API 21 writes values here; on every other version the animator built in j covers
        // state changes instead.
        if (Build.VERSION.SDK_INT == 21) {
            if (s_2.isEnabled()) {
                s_2.setElevation(d);
                // Pressed is checked first, so a button that is both pressed and focused gets f,
                // not e.
                if (s_2.isPressed()) {
                    s_2.setTranslationZ(f);
                } else if (s_2.isFocused() || s_2.isHovered()) {
                    s_2.setTranslationZ(e);
                } else {
                    s_2.setTranslationZ(0.0F);
                }
            } else {
                // A disabled button gets neither elevation nor translation.
                s_2.setElevation(0.0F);
                s_2.setTranslationZ(0.0F);
            }
        }
    }

    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == 21) {
            s_2.refreshDrawableState();
        } else {
            final StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator uses the first state set that matches, so the order of these
            // addState calls decides which entry wins. Every entry uses the same base elevation;
            // state y gets pressedTranslationZ.
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.y, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.z, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.A, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.B, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            final AnimatorSet hoveredFocused;
            final AnimatorSet set = hoveredFocused = new AnimatorSet();
            // For state C these steps play in sequence. The elevation is set at once (0 ms). On
            // API 22 to 24 only, translationZ then moves for 100 ms to the value read while j
            // runs. Finally translationZ goes to 0 over 100 ms, for 100 or 200 ms of translation
            // in total.
            final ArrayList<Animator> animationList = new ArrayList<Animator>();
            animationList.add(ObjectAnimator.ofFloat(this.s_2, "elevation", new float[]{elevation}).setDuration(0L));
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                final View view = this.s_2;
                animationList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{view.getTranslationZ()}).setDuration(100L));
            }
            animationList.add(ObjectAnimator.ofFloat(this.s_2, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
            set.playSequentially(animationList.toArray(new Animator[0]));
            set.setInterpolator(com.google.android.material.floatingactionbutton.d_2.x);
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.C, hoveredFocused);
            stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.D, createElevationAnimator(0.0F, 0.0F));
            // Each call to j replaces the view's animator, so earlier state animations are
            // dropped.
            this.s_2.setStateListAnimator(stateListAnimator);
        }
        // r runs only when o is true; h, by contrast, always calls it.
        if (o()) {
            r();
        }
    }

    @Override
    public final void n() {
    }

    @Override
    public final float c() {
        // Reads the view's live elevation, so it also reflects animator changes and the direct
        // sets made in i.
        return s_2.getElevation();
    }

    @Override
    public final void q() {
    }

    @Override
    public final void h() {
        r();
    }

    /**
     * Builds a set played together: elevation is set instantly (0 ms) and translationZ is animated
     * over 100 ms, both using the shared interpolator x.
     */
    public final Animator createElevationAnimator(final float elevation, final float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(s_2, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(s_2, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
        set.setInterpolator(com.google.android.material.floatingactionbutton.d_2.x);
        return set;
    }

    public FabImplLollipop(FloatingActionButton view, y2.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }
}
