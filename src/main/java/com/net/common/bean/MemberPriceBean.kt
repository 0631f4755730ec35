/*
 * Parcelable description of one membership price option, with its names, display and sale prices,
 * day count, button texts, tag and countdown settings; every field is nullable and starts null.
 */
package com.net.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberPriceBean : Parcelable {
    var id: String? = null
    var name: String? = null //名称
    var showPrice: String? = null //showPrice
    var showPriceType: Int? = null //是否展示价格单位
    var showPriceUnitName: String? = null //价格单位名称
    var dayNum: Int? = null //天数
    var memberType: String? = null //会员类型
    /**
     * All prices are held as strings, so any arithmetic on them needs parsing first.
     */
    var salePrice: String? = null //售价
    var buttonText: String? = null //按钮文案
    var buttonContent: String? = null //按钮内容文案
    var subName: String? = null //二级标题
    var description: String? = null //按钮描述
    var tag: String? = null //标签
    var memberDataPackId: String? = null //会员数据包ID
    var marketPrice: String? = null
    var marketPriceFlag: Int? = null
    var memberRenewFlag: Int? = null
    var countDown: Int? = null
    var countdownFlag: Int? = null
}
