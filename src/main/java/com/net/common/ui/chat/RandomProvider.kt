/*
 * Supplies a new Random on each call, seeded with the current millisecond time.
 */
package com.net.common.ui.chat

import kotlin.random.Random

object RandomProvider: () -> Random {
    override fun invoke(): Random {
        return Random(System.currentTimeMillis())
    }

}
