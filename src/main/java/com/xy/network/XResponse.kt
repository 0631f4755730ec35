package com.xy.network

import com.tornenia.snetwork.bean.SResponse
import com.tornenia.snetwork.bean.SResponseException

/** The server's reply envelope (code 1 = success, message, data, extendData). */
typealias XResponse<T> = SResponse<T>

/** A failed request: the reply's code and message (msg), the reply itself, or the cause. */
typealias XResponseThrowable = SResponseException
