/*
 * Wraps the hot scene tags in one nullable read-only list.
 */
package com.net.common.bean

class SceneHotListBean {
    var hotList: List<HotSceneTagBean>? = null
}
