package com.cyvozo.ext

import com.xy.xframework.extensions.launchCatch as xLaunchCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withContextDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

/**
 * Launches [block] in this scope; an exception it throws is printed and goes no further
 * (the xframework launchCatch does the catching for every form here).
 */
fun CoroutineScope.launchCatch(block: suspend CoroutineScope.() -> Unit): Job = xLaunchCatch(block)

fun CoroutineScope.launchMainCatch(block: suspend CoroutineScope.() -> Unit): Job =
    (this + Dispatchers.Main).xLaunchCatch(block)

fun CoroutineScope.launchIOCatch(block: suspend CoroutineScope.() -> Unit): Job =
    (this + Dispatchers.IO).xLaunchCatch(block)

fun CoroutineScope.launchDefaultCatch(block: suspend CoroutineScope.() -> Unit): Job =
    (this + Dispatchers.Default).xLaunchCatch(block)
