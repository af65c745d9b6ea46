/*
 * Stand-in for the event call of an outside analytics SDK that is not in the tree (the wardrobe
 * screen reports its page views and unlocks through it, the white-list and lock-permission screens
 * their page views). The SDK is not rebuilt: nothing is sent.
 */
package analytics

import org.json.JSONObject

object EventReporter {
    fun onEvent(event: String, params: JSONObject) {}

    fun reportEvent(event: String) {}
}
