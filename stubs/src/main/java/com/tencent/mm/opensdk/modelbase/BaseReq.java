package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not installed here, so nothing is sent. */
public abstract class BaseReq {
    public String transaction;
}
