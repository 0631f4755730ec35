/*
 * Fastjson type token for a HotSceneTagBean list, used by preCache.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.HotSceneTagBean

class HotSceneDataCacheType : TypeReference<List<HotSceneTagBean>>()
