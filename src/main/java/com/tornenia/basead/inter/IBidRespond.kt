/*
 * Bid result holder: a returned flag and a highest price, defaulting to false and 0F.
 */
package com.tornenia.basead.inter

class IBidRespond {

  /**
   * 结果: 是否返回
   */
  var result = false

  /**
   * 价格: 最高价
   */
  var maxPrice: Float? = 0F

  override fun toString(): String {
    return "{" +
        "result=" + result +
        ",maxPrice = " + maxPrice +
        "}"
  }

}
