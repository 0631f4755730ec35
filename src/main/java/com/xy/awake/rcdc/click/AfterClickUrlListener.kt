package com.xy.awake.rcdc.click

/** Told the link of a notification the user clicked. */
interface AfterClickUrlListener {
    fun afterClick(url: String)
}
