/*
 * Extends q0_2 with f, which returns a CancellationException.
 */
package app.coroutine2;

import java.util.concurrent.CancellationException;

import app.coroutine2.q0_2;

public interface JobWithCancellation extends q0_2 {

    CancellationException f();

}
