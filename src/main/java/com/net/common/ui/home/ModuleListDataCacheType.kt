/*
 * Fastjson type token for ModuleResourceData, used by the module preCache call.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.ModuleResourceData

class ModuleListDataCacheType : TypeReference<ModuleResourceData>()
