/*
 * Toast helpers that ignore null or blank strings.
 */
package com.xy.common.ext

import e.f.a.ToastUtils

fun String?.debugShow() {
    if (isNullOrBlank()) return
    ToastUtils.debug(this)
}

fun String?.showToast() {
    if (isNullOrBlank()) return
    ToastUtils.show(this)
}
