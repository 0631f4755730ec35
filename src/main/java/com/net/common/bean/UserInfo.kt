/*
 * Models a user's account profile, login details, membership, balances and guide and notification
 * flags as an object that supports data binding and is parcelable. Extending BaseObservable lets
 * layouts bind to it. Coded states are held as boxed Int or as String, with the meaning of each
 * code given in its comment. @Keep stops code shrinking from removing or renaming the class and
 * its members.
 */
package com.net.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import kotlinx.android.parcel.Parcelize

/**
 * This uses the older kotlinx.android.parcel annotation, unlike the kotlinx.parcelize one used by
 * UnPayOrderBean.
 */
@Parcelize
@Keep
class UserInfo : BaseObservable(), Parcelable {
    /**
     * This is a boxed Long that starts at 0 rather than null, so an instance built with no data
     * has id 0.
     */
    var id: Long? = 0L

    var channel: String? = null

    /**
     * 手机号
     */
    var phone: String? = null

    /**
     * 用户唯一标识
     */
    var userUniqueId: String? = null

    /**
     * 用户名
     */
    var userName: String? = null

    /**
     * 性别(0.未设置,1.保密,2.男,3.女)
     */
    var gender: Int? = 1

    /**
     * 账号创建时间
     */
    var createTime: String? = null

    /**
     * 登录方式(1.手机验证码,2.微信授权)
     */
    var loginType: Int? = 0

    /**
     * 登录设备ID
     */
    var deviceId: String? = null

    /**
     * 账号状态(1.正常,2.禁用,3.注销)
     */
    var status: Int? = 0

    /**
     * 微信openId
     */
    var wechatOpenId: String? = null

    /**
     * 微信unionId
     */
    var wechatUnionId: String? = null

    /**
     * 支付宝用户唯一id
     */
    var alipayUserId: String? = null

    /**
     * 支付宝用户名称
     */
    var alipayUserName: String? = null

    /**
     * 会员标识(0.普通用户，1.会员用户)
     */
    var memberFlag: Int? = 0

    /**
     * 会员类型(0.普通,1.会员,2.超级会员)
     */
    var memberType: Int? = 0

    /**
     * 会员到期日期
     */
    var memberExpiryDate: Long? = 0

    /**
     * 头像
     */
    var headerImage: String? = null

    /**
     * 用户Ua
     */
    var uaToken: String? = null

    /**
     * 生日
     */
    var birthday: String? = null

    /**
     * 伴侣亲密度分
     */
    var intimacy: Int? = null

    /**
     * 日常昵称
     */
    var dailyNickname: String? = null

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 是否是新用户(1.新用户,2.老用户)
     */
    var newUserFlag: Int? = 0

    /**
     * 情感阶段
     */
    var emotionStage: String? = null

    /**
     * 情感阶段名称
     */
    var emotionStageName: String? = null

    /**
     * 金币数量
     */
    var coinTotal: String? = null

    /**
     * 钻石数量
     */
    var diamondTotal: String? = null

    /**
     * 现金数量，单位分
     */
    var cashTotal: String? = null

    /**
     * 游客标识(0.用户,1.游客)
     */
    var guestFlag: String? = null

    /**
     * 设备唯一标识
     */
    var guestUniqueId: String? = null

    /**
     * 伴侣日常昵称
     */
    var partnerDailyNickname: String? = null

    /**
     * 上次登录时间
     */
    var loginTime: String? = null

    /**
     * 引导设置结果(0.未设置,1.已设置)
     */
    var guidanceSetFlag: Int? = 0

    /**
     * 引导设置信息
     */
    var startSetFlag: String? = null

    /**
     * 推荐标志：0-未推荐，1-已推荐
     */
    var recommendFlag: Int? = null

    /**
     * 订阅消息通知标识：-1:解除绑定,1:订阅开启
     */
    var messageNotifyFlag: Int? = null

    /**
     * This is the only property whose type is another class rather than a string or a boxed
     * number; it starts as null.
     */
    var skinComponentData: LimSkin? = null
}
