package datacheck

import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable

/**
 * Whether the session's record can't be trusted: the stored list of focus stretches no longer
 * matches the copy kept in memory (the process was gone meanwhile), or the clock went back.
 */
object ErrorChecker {
    fun isErrorData(): Boolean {
        val list = Variable.concentrateTimeList
        return list != Variable.concentrateTimeListMemoryCaching ||
            list.any { it.endTime in 1 until it.startTime } ||
            list.zipWithNext().any { (a, b) -> b.startTime < a.endTime }
    }
}
