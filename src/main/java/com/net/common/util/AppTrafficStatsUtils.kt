package com.net.common.util

import android.annotation.SuppressLint
import android.net.TrafficStats
import android.os.Process
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The network traffic of this app since [start], for the developer's tip on the main page. */
object AppTrafficStatsUtils {

    private var startRx = 0L
    private var startTx = 0L

    /** Counts from now on. */
    fun start() {
        startRx = rx()
        startTx = tx()
    }

    /** Bytes received and sent since [start]. */
    private fun received(): Long = (rx() - startRx).coerceAtLeast(0)

    private fun sent(): Long = (tx() - startTx).coerceAtLeast(0)

    /** Shows the traffic in [textView] once a second while [scope] lives. */
    @SuppressLint("SetTextI18n")
    fun watchTextShow(scope: CoroutineScope, textView: TextView) {
        scope.launch {
            while (isActive) {
                textView.text = "↓${kb(received())}KB ↑${kb(sent())}KB"
                delay(1000)
            }
        }
    }

    private fun kb(bytes: Long): String = String.format("%.1f", bytes / 1024f)

    // TrafficStats answers UNSUPPORTED (-1) where it can't count: that counts as nothing.
    private fun rx(): Long = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)

    private fun tx(): Long = TrafficStats.getUidTxBytes(Process.myUid()).coerceAtLeast(0)
}
