/*
 * Fastjson type token for a SlangBean list, used by the slang preCache call.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.SlangBean

class SlangDataCacheType : TypeReference<List<SlangBean>>()
