/*
 * Result receiver for a soft-input request. It forces the keyboard to show when the reported
 * result says the keyboard is hidden.
 */
package com.bravivan.miaowu.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import com.bravivan.miaowu.app.App;

public final class ShowSoftInputResultReceiver extends ResultReceiver {
    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // 1 and 3 are the InputMethodManager results for a hidden soft keyboard, which is then
        // toggled to show
        if (resultCode == 1 || resultCode == 3) {
            InputMethodManager manager = (InputMethodManager) App.appReference.get()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    protected ShowSoftInputResultReceiver() {
        // With a null Handler, onReceiveResult runs on the thread that delivers the result rather
        // than being posted to a looper.
        super((Handler) null);
    }
}
