/*
 * Fastjson type token for a HotSceneTagBean list, given to mHotSceneData.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.net.common.bean.HotSceneTagBean

class HotSceneDataType : TypeReference<List<HotSceneTagBean>>()
