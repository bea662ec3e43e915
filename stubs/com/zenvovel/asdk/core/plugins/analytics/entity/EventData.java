/*
 * Stand-in for the Zenvovel SDK's analytics event entity (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.core.plugins.analytics.entity;

import java.util.Map;

public class EventData {
    private final String eventName;
    private final String eventValue;
    private Map<String, Object> eventParams;
    private RoleInfo roleInfo;

    public EventData(String eventName, String eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    public void setEventParams(Map<String, Object> eventParams) {
        this.eventParams = eventParams;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public String toString() {
        return eventName + " value=" + eventValue + " params=" + eventParams + " role=" + roleInfo;
    }
}
