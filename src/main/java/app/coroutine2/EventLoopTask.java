/*
 * Abstract type that joins the CancelFunction base with a1_2 and adds no members.
 */
package app.coroutine2;

import app.coroutine2.a1_2;

public abstract class EventLoopTask extends CancelFunction implements a1_2 {
}
