/*
 * Gives a dialog bean value equality: two beans match when all five fields are equal, and hashCode
 * mixes the same fields so equal beans hash alike.
 */
package com.net.common.bean

class FunDialogBean {
    var closeButtonFlag: String? = null
    var code: String? = null
    var content: String? = null
    var name: String? = null
    var contentArray: List<ContentListBean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass rejects null and subclasses, so the cast below cannot fail.
        if (javaClass != other?.javaClass) {
            return false
        }
        val bean = other as FunDialogBean
        if(this.closeButtonFlag != bean.closeButtonFlag){
            return false
        }
        if(this.code != bean.code){
            return false
        }
        if(this.content != bean.content){
            return false
        }
        if(this.name != bean.name){
            return false
        }
        // List equality compares ContentListBean elements by their own equals, which that class
        // does not override, so separate but identical entries count as different.
        if(this.contentArray != bean.contentArray){
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each step multiplies by 31 before adding the next field.
        var result = closeButtonFlag?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (contentArray?.hashCode() ?: 0)
        return result
    }
}
