package floatview

/** What runs while the lock mode's float window is up; FloatManager keeps it to cancel it. */
interface FloatWindowCallback {
    fun cancel()
}
