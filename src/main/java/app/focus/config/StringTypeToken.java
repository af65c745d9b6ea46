/*
 * Captures the String type for Gson, which UuidLoader uses to parse the stored id.
 */
package app.focus.config;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
}
