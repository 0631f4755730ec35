/*
 * Fastjson type token for ModuleResourceData, given to the moduleListData live data.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.ModuleResourceData

class ModuleListDataType : TypeReference<ModuleResourceData>()
