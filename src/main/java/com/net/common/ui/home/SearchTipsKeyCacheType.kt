/*
 * Fastjson type token for a String list, used by the search tips preCache call.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference

class SearchTipsKeyCacheType : TypeReference<List<String>>()
