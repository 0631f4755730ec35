/*
 * Captures the generic type so fastjson can deserialize a MutableList<PolishApiData>.
 */
package com.net.common.ui.im

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.PolishApiData

private class LIMServiceMPolishApiData1 : TypeReference<MutableList<PolishApiData>>()
