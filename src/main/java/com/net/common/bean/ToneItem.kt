/*
 * Describes one voice tone shown in a themed list. The three UI-state fields marked serialize =
 * false are left out when fastjson writes the object, while addTag and the data fields are
 * written.
 */
package com.net.common.bean

import com.alibaba.fastjson.annotation.JSONField
import com.cyvozo.bean.XThemeListShowItem

class ToneItem : XThemeListShowItem {
   var addTag: Boolean = false
   @JSONField(serialize = false)
   var selected: Boolean = false
   @JSONField(serialize = false)
   var clickSees: Int = 0
   @JSONField(serialize = false)
   var specialType: Int = 0
   /**
    * 音色ID
    */
   var id: Int = 0

   /**
    * 音色名称
    */
   var title: String? = null

   /**
    * Overrides required by XThemeListShowItem, kept as plain mutable fields.
    */
   override var itemPosition: Int = 0
   override var isShow: Boolean = false

   /**
    * 头像
    */
   var iconUrl: String? = null

   /**
    * 是否选中(0.不选中,1.选中)
    */
   var chooseFlag: Int = 0

   /**
    * 是否免费(0.免费,1.收费)
    */
   var costFlag: Int? = 0

   /**
    * 是否热门(0.热门,1.普通)
    */
   var hotFlag: Int? = null
}
