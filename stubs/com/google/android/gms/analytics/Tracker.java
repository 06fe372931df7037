/*
 * Plain stand-in for Google Analytics (com.google.android.gms.analytics), which no registry serves.
 */
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Unlike the real Tracker, which dispatches every hit, send here only records screen views
 * locally.
 */
public class Tracker {

    private final GoogleAnalytics analytics;
    private String screenName;

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        if (HitBuilders.SCREEN_VIEW.equals(hit.get(HitBuilders.HIT_TYPE))) {
            analytics.record(screenName);
        }
    }
}
