/*
 * Caches string lookups, returning a hit from the shared concurrent map directly and otherwise
 * asking the fallback resolver and storing a non-null answer.
 */
package app.engine;

import java.util.concurrent.ConcurrentHashMap;

public final class ResourceCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final KeyResolver fallback = new KeyResolver();

    public static String lookup(String key) {
        String cached = (String) cache.get(key);
        if (cached != null) {
            return cached;
        }
        String resolved = fallback.resolve(key);
        // Null results are not cached, so a key that resolves to null goes to the resolver again
        // on every call.
        if (resolved != null) {
            cache.put(key, resolved);
        }
        return resolved;
    }
}
