/*
 * Checks under Robolectric that ShowSoftInputResultReceiver, given the result code for a hidden
 * keyboard, shows the keyboard again, as read from the shadow input method manager's visibility
 * flag.
 */
package com.bravivan.miaowu.app.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keyboard that ends up hidden after a request to show it is shown again. */
@RunWith(RobolectricTestRunner.class)
public class ShowSoftInputResultReceiverTest {

    @Test
    public void aHiddenResultShowsTheKeyboard() {
        InputMethodManager manager = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // No result bundle is passed; only the result code is under test.
        new ShowSoftInputResultReceiver().onReceiveResult(InputMethodManager.RESULT_HIDDEN, null);
        assertTrue(shadowOf(manager).isSoftInputVisible());
    }
}
