/*
 * Holds one process-wide shared instance and a volatile debug flag that all threads can see.
 */
package app.config;

import app.engine.p_2;

public final class AppGlobals {

    public static final p_2 shared = new p_2();
    public static volatile boolean debugMode = false;
}
