/*
 * Callback that reports progress as a long value with a message.
 */
package app.config;

public interface ProgressCallback {

    void onProgress(long value, String message);
}
