/*
 * Fastjson type token for a SlangBean list, given to the mSlangData live data.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.SlangBean

class SlangDataType : TypeReference<List<SlangBean>>()
