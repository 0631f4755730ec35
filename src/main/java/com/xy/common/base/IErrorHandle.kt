package com.xy.common.base

/**
 * Global error hook, held by [XBaseConfig.errorHandle].
 */
interface IErrorHandle
