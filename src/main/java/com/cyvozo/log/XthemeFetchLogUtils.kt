package com.cyvozo.log

/** Where the kit gathers log files before they are packed and sent. */
internal object XthemeFetchLogUtils {
    /** Folder under the cache dir for the packed log files. */
    const val tempPath = "xtheme_log_temp"
}
