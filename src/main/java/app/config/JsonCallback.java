/*
 * Callback that receives a name together with a JSON object.
 */
package app.config;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(String name, JSONObject json);
}
