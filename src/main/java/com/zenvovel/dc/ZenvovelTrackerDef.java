package com.zenvovel.dc;

/**
 * 定义SDK相关的key和id
 */

public class ZenvovelTrackerDef {
    public static final String AF_DEV_KEY = "YOUR_AF_DEV_KEY"; //AF开发者的key
    /**
     * APP_ID and APP_KEY are passed to ZenvovelCore.init in GameApplication.
     */
    public static final int APP_ID = 60083;
    public static final int SUB_APP_ID = 600833;
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final int CHANNEL_ID = 4;
}
