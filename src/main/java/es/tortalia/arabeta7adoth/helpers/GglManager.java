/*
 * A lazily created singleton that holds one Analytics tracker made from the ga_trackingId string.
 * trackScreen sets the screen name, then sends a screen view hit for it.
 */
package es.tortalia.arabeta7adoth.helpers;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import es.tortalia.arabeta7adoth.R;

/**
 * Sends screen views to Google Analytics. init must run before trackScreen.
 */
public class GglManager {

    private static GglManager ourInstance;
    private Tracker tracker;

    public static GglManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new GglManager();
        }
        return ourInstance;
    }

    public void init(Activity activity) {
        // Calling init again replaces the tracker with a new one.
        tracker = GoogleAnalytics.getInstance(activity).newTracker(activity.getString(R.string.ga_trackingId));
    }

    public void trackScreen(String screenName) {
        // If init has not run, tracker is null and this throws a NullPointerException.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
