package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK (com.umeng.socialize): the share platforms (WeChat) are not installed here. */
public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
    }
}
