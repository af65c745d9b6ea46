/*
 * Contract for an item that turns itself into a JSONObject and exposes a path and a title.
 */
package app.config;

import org.json.JSONObject;

public interface Document {

    JSONObject toJson();

    String path();

    String title();
}
