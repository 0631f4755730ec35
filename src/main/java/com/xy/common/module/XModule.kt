package com.xy.common.module

/**
 * The optional modules the app plugs in; read through [com.xy.common.base.XBaseConfig.module].
 */
class XModule {
    var analysisImp: IAnalysis? = null
}
