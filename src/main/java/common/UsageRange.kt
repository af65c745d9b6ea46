package common

/**
 * The window of usage statistics that the lock mode reads to find the app in front: the last
 * minute.
 */
object UsageRange {
    val endTime: Long get() = System.currentTimeMillis()
    val startTime: Long get() = endTime - 60 * 1000L
}
