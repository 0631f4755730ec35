package com.xy.awake.recall.net.bean

import com.tornenia.snetwork.bean.SResponse

/** The server's code/message/data envelope. */
typealias CommonResponse = SResponse<Any>
