package com.cyvozo.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TimeUtil {

    /** The number with at least two digits: 5 gives "05". */
    fun fixNum(num: Long): String = if (num in 0..9) "0$num" else num.toString()

    fun fixNum(num: Int): String = fixNum(num.toLong())

    /**
     * Counts [totalSecond] seconds down in [scope]: [onTick] gets the seconds left, from
     * [totalSecond] down to 1, one each second, then [onFinish] runs. Cancelling the job stops both.
     */
    fun countDown(totalSecond: Long, onTick: (left: Long) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
        scope.launch {
            var left = totalSecond
            while (left > 0) {
                onTick(left)
                delay(1000)
                left--
            }
            onFinish()
        }
}
