package com.xy.common.base

/**
 * Log upload hook, held by [XBaseConfig.uploadLog].
 */
interface IUploadLog
