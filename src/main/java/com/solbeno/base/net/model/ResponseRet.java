/*
 * Immutable, Gson-mapped envelope for a server reply, holding the status code, typed payload,
 * message and request id; isOk classes the code.
 */
package com.solbeno.base.net.model;

import com.google.gson.annotations.SerializedName;

public final class ResponseRet<T> {
    @SerializedName("code")
    private final int code;
    @SerializedName("data")
    private final T data;
    @SerializedName("msg")
    private final String msg;
    @SerializedName("request_id")
    private final String requestId;

    public ResponseRet(int code, T data, String msg, String requestId) {
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.requestId = requestId;
    }

    public final int getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getRequestId() {
        return requestId;
    }

    /**
     * 判断后台返回的状态码是否是请求成功状态码
     * @return Boolean:是否成功
     */
    public final boolean isOk() {
        // Success is any code from 200 through 299. For example, 200 and 299 pass, while 300 and 0
        // fail, whatever data holds.
        return code >= 200 && code < 300;
    }
}
