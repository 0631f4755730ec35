/*
 * Groups four nullable PictureChatExampleBean samples, split into male and female variants of the
 * chat and comment models.
 */
package com.net.common.bean

class PictureChatBean {
    var maleChatModel: PictureChatExampleBean? = null
    var femaleChatModel: PictureChatExampleBean? = null
    var maleCommentModel: PictureChatExampleBean? = null
    var femaleCommentModel: PictureChatExampleBean? = null
}
