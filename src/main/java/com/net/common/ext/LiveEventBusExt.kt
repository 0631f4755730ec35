/*
 * Each getter resolves to LiveEventBus.get with the key's name, so calls with the same key share
 * one observable channel. The Boolean, String and Int forms only fix T, and @JvmName gives the
 * receiver forms their own names for Java callers.
 */
package com.net.common.ext

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/** The app's events on LiveEventBus, one channel per [LiveEventBusKey] (by its name). */
fun <T> get(key: LiveEventBusKey): Observable<T> = LiveEventBus.get(key.name)

@JvmName("getOfKey")
fun <T> LiveEventBusKey.get(): Observable<T> = get(this)

fun getBoolean(key: LiveEventBusKey): Observable<Boolean> = get(key)

@JvmName("getBooleanOfKey")
fun LiveEventBusKey.getBoolean(): Observable<Boolean> = get(this)

fun getString(key: LiveEventBusKey): Observable<String> = get(key)

@JvmName("getStringOfKey")
fun LiveEventBusKey.getString(): Observable<String> = get(this)

fun getInt(key: LiveEventBusKey): Observable<Int> = get(key)

@JvmName("getIntOfKey")
fun LiveEventBusKey.getInt(): Observable<Int> = get(this)
