/*
 * Runtime exception carrying an integer error code alongside its message, with codes 1000 to 1014
 * named as constants for the network layer's failure kinds.
 */
package com.selrilio.util.Retrofit;

/**
 * @Description: 网络请求的逻辑异常提示
 */
public class DefException extends RuntimeException {

    /**
     * Error code returned by getValue. It stays 0 when a constructor without a code is used, and 0
     * matches none of the named constants.
     */
    private int value;

    /**
     * 已调用初始化
     */
    public static final int INITCALLED = 1000;

    /**
     * 未调用初始化
     */
    public static final int INITNOTCALL = 1001;

    /**
     * 被重定向
     */
    public static final int REQUESTREDIRECT = 1002;

    /**
     * 客户端请求错误
     */
    public static final int CLIENTERROR = 1003;

    /**
     * 服务器错误
     */
    public static final int SERVICEERROR = 1004;

    /**
     * 域名为空
     */
    public static final int BASEURLLOSE = 1005;

    /**
     * token失效
     */
    public static final int TOKENFAIL = 1006;

    /**
     * 资源不存在
     */
    public static final int NOTFINDRESOURCE = 1007;

    /**
     * 缺少路径
     */
    public static final int URLLOSE = 1008;

    /**
     * 请求取消
     */
    public static final int REQUESTCANCEL = 1009;

    /**
     * IO异常
     */
    public static final int IOEXCEPTION = 1010;

    /**
     * 网络异常
     */
    public static final int NETEXCEPTION = 1011;

    /**
     * 超时异常
     */
    public static final int TIMEOVEREXCEPTION = 1012;

    /**
     * 未授权
     */
    public static final int UNAUTHORIED = 1013;

    /**
     * json转换异常
     */
    public static final int JSONEXCEPTION = 1014;


    public DefException() {
        super();
    }

    /**
     * The only constructor that sets a code; both response handlers build every DefException they
     * raise through it.
     */
    public DefException(String message, int value) {
        super(message);
        this.value = value;
    }

    public DefException(String message) {
        super(message);
    }

    public int getValue() {
        return value;
    }

}
