package com.net.common.ui.main

/**
 * Bundle key for a tab's display name, read back in TestTabFragment.initView.
 */
const val TAB_NAME          = "tabName"

const val TAB_HOME          = "home"

const val TAB_TEACH = "teach"
const val TAB_SCENE = "scene"
const val TAB_KEY_BOARD = "keyBoard"
const val TAB_MINE = "mine"

/**
 * Query parameter that carries the URL-encoded page address; TaskFragment decodes it.
 */
const val WEB_URL           = "webUrl"

const val TAB_TASK         = "task"
const val TAB_WEB          = "web"
