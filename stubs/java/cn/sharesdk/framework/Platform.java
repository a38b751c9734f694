package cn.sharesdk.framework;

/** Stand-in for the ShareSDK share service's platform (a share target); only a parameter type here. */
public class Platform {
}
