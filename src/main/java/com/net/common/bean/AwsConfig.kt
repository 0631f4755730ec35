/*
 * Groups storage credentials and location settings as nullable strings, all null until assigned.
 */
package com.net.common.bean

class AwsConfig {
    var accessKey: String? = null
    var secretKey: String? = null
    var bucketName: String? = null
    var endPoint: String? = null
    var appPoint: String? = null
    var fileDir: String? = null
}
