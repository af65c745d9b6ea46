package com.bravivan.miaowu.app.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ShowSoftInputResultReceiver extends ResultReceiver {
    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // 1 and 3 are the InputMethodManager results for a hidden soft keyboard
        if (resultCode == 1 || resultCode == 3) {
            throw null;
        }
    }

    /**
     * A null Handler means onReceiveResult runs directly on whichever thread delivers the result.
     */
    protected ShowSoftInputResultReceiver() {
        super((Handler) null);
    }
}
