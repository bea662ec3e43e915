/*
 * Stand-in for the Zenvovel SDK's anti-addiction tracker: a report goes to the analytics stand-in as an event (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.antiaddiction.analytis;

import com.zenvovel.asdk.ZenvovelAnalytics;
import com.zenvovel.asdk.core.plugins.analytics.entity.EventData;

import java.util.HashMap;
import java.util.Map;

public class CertificationTracker {
    public static void reportBtnEvent(String event, String name, String action) {
        EventData data = new EventData(event, event);
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("action", action);
        data.setEventParams(params);
        ZenvovelAnalytics.onEvent(data);
    }
}
