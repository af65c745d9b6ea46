/*
 * Reasons passed to onFocusStop: FINISH, stop(), failure or pause overrun.
 */
package com.bravivan.miaowu.app.focus;

public enum FocusStopEnum {
    NORMAL,

    ACTIVE,

    EXCEPTION,

    TIMEOUT
}
