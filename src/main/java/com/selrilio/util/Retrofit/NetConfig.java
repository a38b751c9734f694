/*
 * Default timeouts as long constants: 10 for connecting and 60 each for reading and writing, with
 * no unit attached.
 */
package com.selrilio.util.Retrofit;

/**
 * @Description: 网络配置文件
 */
public class NetConfig {
    public final static long DEFAULT_CONNECTION_TIME = 10;// 默认连接超时时间
    public final static long DEFAULT_READ_TIME = 60;// 默认读取超时时间
    public final static long DEFAULT_WRITE_TIME = 60;// 默认写入超时时间
}
