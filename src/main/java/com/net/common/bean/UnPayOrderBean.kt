/*
 * Carries an unpaid package order so it can be passed between Android components as a Parcelable.
 * A custom Parceler companion does the parceling: write and create must handle the ten properties
 * in exactly the same order. Strings go through writeString and readString, and the nullable
 * numbers go through writeValue and readValue so that a null survives the trip.
 */
package com.net.common.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class UnPayOrderBean : Parcelable{
    /**
     * 套餐id
     */
    var id: String? = null

    /**
     * 套餐名称
     */
    var name: String? = null

    /**
     * -1是未支付
     */
    var payType: Int? = null

    /**
     * 未支付时记录剩余毫秒倒计时
     */
    var countDown: Long? = 0L

    /**
     * 子标题
     */
    var subName: String? = null
    /**
     * 描述
     */
    var description: String? = null
    /**
     * 原价，单位分
     */
    var marketPrice: String? = null

    /**
     * 售价，单位分
     */
    var salePrice: String? = null

    /**
     * 数字人服务id
     */
    var memberDataPackId: String? = null

    /**
     * 0:普通,1:限时续费,2:无主线续费
     */
    var memberRenewFlag: Int? = null

    companion object : Parceler<UnPayOrderBean> {
        override fun UnPayOrderBean.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeValue(payType)
            parcel.writeValue(countDown)
            parcel.writeString(subName)
            parcel.writeString(description)
            parcel.writeString(marketPrice)
            parcel.writeString(salePrice)
            parcel.writeString(memberDataPackId)
            parcel.writeValue(memberRenewFlag)
        }

        override fun create(parcel: Parcel): UnPayOrderBean = UnPayOrderBean().apply {
            // The class loader lets readValue rebuild boxed Int and Long values; a null written
            // with writeValue reads back as null, which the casts to Int? and Long? keep.
            val loader = UnPayOrderBean::class.java.classLoader
            id = parcel.readString()
            name = parcel.readString()
            payType = parcel.readValue(loader) as Int?
            countDown = parcel.readValue(loader) as Long?
            subName = parcel.readString()
            description = parcel.readString()
            marketPrice = parcel.readString()
            salePrice = parcel.readString()
            memberDataPackId = parcel.readString()
            memberRenewFlag = parcel.readValue(loader) as Int?
        }
    }
}
