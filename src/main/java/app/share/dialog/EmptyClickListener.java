package app.share.dialog;

import android.view.View;

/**
 * Having a click listener makes the body consume its taps, so they never fall through to views
 * behind it.
 */
public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
        // Swallows clicks on the dialog body.
    }
}
