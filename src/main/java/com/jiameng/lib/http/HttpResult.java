package com.jiameng.lib.http;

/**
 * The backend's answer: errcode 0 is success, anything else comes with errmsg.
 */
public class HttpResult<T> {
    public int errcode;
    public String errmsg;
    public T data;
}
