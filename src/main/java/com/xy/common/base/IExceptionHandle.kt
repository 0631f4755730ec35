package com.xy.common.base

/**
 * Global exception hook, held by [XBaseConfig.exceptionHandle].
 */
interface IExceptionHandle
