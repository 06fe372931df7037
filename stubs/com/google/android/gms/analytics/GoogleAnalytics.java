/*
 * Plain stand-in for Google Analytics (com.google.android.gms.analytics), which no registry serves:
 * it records the screen views its trackers send.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

    private static GoogleAnalytics ourInstance;
    private final List<String> screenViews = new ArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new GoogleAnalytics();
        }
        return ourInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this);
    }

    synchronized void record(String screenName) {
        screenViews.add(screenName);
    }

    /** The screen names sent, oldest first. */
    public synchronized List<String> getScreenViews() {
        return new ArrayList<>(screenViews);
    }
}
