package com.xy.network.watch

/** The connection type (NONE when offline), as the network watch reports it. */
typealias NetworkType = com.tornenia.snetwork.watch.NetworkType
