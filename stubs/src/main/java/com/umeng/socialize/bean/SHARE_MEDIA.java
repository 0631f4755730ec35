package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK (com.umeng.socialize): the share platforms (WeChat) are not installed here. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
