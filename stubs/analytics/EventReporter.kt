/*
 * Stand-in for the event calls of an outside analytics SDK that is not in the tree (the wardrobe
 * screen reports its page views and unlocks through it, the other version's white-list and
 * lock-permission screens their page views, its focus screens their pages, clicks, focus times and
 * timing types). The SDK is not rebuilt: nothing is sent.
 */
package analytics

import org.json.JSONObject

object EventReporter {
    fun onEvent(event: String, params: JSONObject) {}

    fun reportEvent(event: String) {}

    fun trackDuration(seconds: String) {}

    fun trackTimingType(timingType: String) {}
}
