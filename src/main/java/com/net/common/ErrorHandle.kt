package com.net.common

import com.xy.common.base.IErrorHandle

/** The app's global error hook for the framework (XBaseConfig.errorHandle). */
class ErrorHandle : IErrorHandle
