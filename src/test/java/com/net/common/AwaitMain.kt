package com.net.common

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, 100 ms of its time a turn, until [done] or 15 s have passed, so replies from the network arrive. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    do {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    } while (!done() && System.currentTimeMillis() < end)
}
