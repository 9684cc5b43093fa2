package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (not on Maven Central): it sends nothing and records each
 * event as "id properties" (and " value" for counted events), newest last.
 */
public final class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> properties) {
        events.add(eventId + " " + properties);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> properties, int value) {
        events.add(eventId + " " + properties + " " + value);
    }
}
