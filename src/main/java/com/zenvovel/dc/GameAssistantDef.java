/*
 * Holds four string constants for the in-game assistant: an app key, a service key, a service
 * secret and a tenant id.
 */
package com.zenvovel.dc;

/**
 * 小助手相关的定义
 */

public class GameAssistantDef {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SERVICE_KEY = "YOUR_SERVICE_KEY";
    public static final String SERVICE_SECRET = "YOUR_SERVICE_SECRET";
    public static final String TENANT_ID = "YOUR_TENANT_ID";
}
