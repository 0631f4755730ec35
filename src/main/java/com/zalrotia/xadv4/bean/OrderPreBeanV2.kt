package com.zalrotia.xadv4.bean

/**
 * The data of `api/order/orderPreV2`, the prepaid order made before a reward ad shows.
 */
class OrderPreBeanV2 {
    var adPrimeName: String? = null
}
