package common

import analytics.EventReporter
import org.json.JSONObject

/** Reports a click on the named control, as the screens do by hand ("page_click", click_type). */
fun String.trackClick() = EventReporter.onEvent("page_click", JSONObject().put("click_type", this))

/** Reports that the named page or notice was shown ("page_show", show_type). */
fun String.trackShow() = EventReporter.onEvent("page_show", JSONObject().put("show_type", this))
