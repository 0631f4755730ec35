/*
 * Passes non-blank strings to o.i or o.a; null or blank strings are ignored.
 */
package com.tornenia.scommon.ext

import e.f.a.o

fun String?.showToast() {
    if (this == null || this.isBlank()) {
        return
    }
    o.i(this)
}

fun String?.debugShow() {
    if (this == null || this.isBlank()) {
        return
    }
    o.a(this)
}
