/*
 * Result of FocusContext.run(); FocusManager stops the session on EXCEPTION or FINISH.
 */
package com.bravivan.miaowu.app.focus;

public enum FocusRunEnum {
    NORMAL,
    EXCEPTION,
    FINISH
}
