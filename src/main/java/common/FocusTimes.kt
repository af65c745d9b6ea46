package common

import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable

/*
 * The session's times, read from Variable.concentrateTimeList: one FocusTime per stretch of
 * focus, the last one open (endTime 0) while focusing, closed while paused.
 */

/** When the session began: the start of its first stretch, 0 before it has one. */
fun focusStartTime(): Long = Variable.concentrateTimeList.firstOrNull()?.startTime ?: 0L

/** When the current pause began: the end of the last stretch. */
fun pauseStartTime(): Long = Variable.concentrateTimeList.lastOrNull()?.endTime ?: 0L

/** Time spent paused between the stretches, e.g. 10:00-10:05 and 10:06-10:10 give one minute. */
fun totalPausedTime(): Long =
    Variable.concentrateTimeList.zipWithNext { a, b -> b.startTime - a.endTime }.sum()

/** Time focused: the stretches' lengths, an open one counted up to now. */
fun focusDuration(): Long = Variable.concentrateTimeList.sumOf { it.getDuration() }
