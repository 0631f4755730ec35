/*
 * Fastjson type token for a String list, given to mSearchTipsKey.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference

class SearchTipsKeyType :TypeReference<List<String>>()
