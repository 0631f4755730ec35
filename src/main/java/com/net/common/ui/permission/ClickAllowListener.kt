package com.net.common.ui.permission

/** What the user chose in a permission dialog. */
interface ClickAllowListener {
    /** Allow: the permission request follows. */
    fun clickAllow()

    /** Refuse, or the dialog closed without a choice. */
    fun clickRefuse()

    /** The system settings page was opened to grant it there. */
    fun turn2Setting()
}
