/*
 * Captures the generic type so fastjson can deserialize a MutableList<IntimacyBean>.
 */
package com.net.common.ui.im

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.IntimacyBean

private class LIMServiceMIntimacyConfig1 : TypeReference<MutableList<IntimacyBean>>()
