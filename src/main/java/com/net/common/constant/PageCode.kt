/*
 * String codes that identify app pages and screens. The trailing comments give each page's display
 * name in Chinese, and several codes share the same description.
 */
package com.net.common.constant

object PageCode {
    const val KEY_BOARD_PAGE = "keyBoardPage" // 键盘页
    /**
     * Unlike the camelCase codes around it, this value is written as a class name. Compare it
     * exactly as written.
     */
    const val KEY_BOARD_ACTIVITY = "KeyboardActivity" // 键盘页
    const val HOME_PAGE = "homePage" // 首页
    const val SEARCH_PAGE = "searchPage" // 搜索页页
    const val SEARCH_PAGE_REPLY = "searchResultReply" // 关键词搜索结果-回信
    const val SEARCH_PAGE_TOPIC = "searchResultTopic" // 关键词搜索结果-话题
    const val SEARCH_PAGE_BLACK = "searchResultBlack" // 关键词搜索结果-小黑板
    const val SEARCH_PAGE_ARTICLE = "searchResultArticle" // 关键词搜索结果-书亭
    const val MINE_PAGE = "myCenterPage" // 我的页面
    const val SETTING_PAGE = "settingPage" // 设置
    const val CHAT_PAGE = "chatPage"
    const val CHAT_REPLAY = "chatReplayPage" // 回信
    const val CHAT_USE_SIMPLE = "chatUsePage"
    const val SCENE_DETAIL_PAGE = "sceneDetailPage" // 小黑板详情页
    const val LOGIN_PAGE = "loginPage" // 登录页
    const val ARTICLE_LIST = "articleList" // 会员画报三级页
    /**
     * It has the same description as ARTICLE_LIST, but its value differs, so the two codes stay
     * distinct.
     */
    const val ARTICLE_LIST_SECOND = "articleListSecond" // 会员画报三级页
    const val SCENE_PAGE = "scenePage" // 小黑板页
    /**
     * This is separate from KEY_BOARD_PAGE and KEY_BOARD_ACTIVITY even though all three refer to
     * the keyboard.
     */
    const val KEY_BOARD = "keyBoardFragment" // 键盘
}
