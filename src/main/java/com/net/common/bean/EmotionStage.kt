/*
 * A titled and described stage that groups a mutable list of EmotionBean options.
 */
package com.net.common.bean

class EmotionStage {
    var description: String? = null
    var stageConfigResVos: MutableList<EmotionBean>? = null
    var title: String? = null
}
