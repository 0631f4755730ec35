/*
 * Returns a callback that counts the latch down once per call and ignores its Boolean.
 */
package com.tornenia.adxy.strategy

import java.util.concurrent.CountDownLatch

/**
 * 创建加载回调，每次回调时计数减一
 */
internal fun countDownOnLoad(countDownLatch: CountDownLatch): (Boolean) -> Unit {
    return { countDownLatch.countDown() }
}
