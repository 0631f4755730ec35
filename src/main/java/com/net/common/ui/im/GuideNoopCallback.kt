/*
 * A callback that does nothing, usable wherever a () -> Unit is expected.
 */
package com.net.common.ui.im

internal object GuideNoopCallback : () -> Unit {
    override final fun invoke() {
    }
}
