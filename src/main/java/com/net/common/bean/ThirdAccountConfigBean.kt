/*
 * Holds a single nullable AwsConfig, which stays null until it is assigned.
 */
package com.net.common.bean

class ThirdAccountConfigBean{
    var aws_config: AwsConfig? = null
}
