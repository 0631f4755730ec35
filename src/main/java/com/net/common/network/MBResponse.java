package com.net.common.network;

import com.alibaba.fastjson.JSONObject;

/**
 * The server's reply envelope: code 1 is success, any other code (or none) an error; message is the
 * server's text, data the payload, extendData the extra data every reply may carry (see
 * HandleExtendData). Written in Java so that Kotlin callers see data as T or T? alike.
 */
public class MBResponse<T> {
    private Integer code;
    private String message;
    private T data;
    private JSONObject extendData;

    public Integer getCode() { return code; }

    public void setCode(Integer code) { this.code = code; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; }

    public JSONObject getExtendData() { return extendData; }

    public void setExtendData(JSONObject extendData) { this.extendData = extendData; }

    /** True when the code is 1. */
    public boolean isSuccess() { return code != null && code == 1; }
}
