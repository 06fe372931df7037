/*
 * Checks what starting MainActivity through StartedApp does. After startup: the chat fragment is
 * in the container, Session holds the application context, and the loading dialog has been hidden
 * once PrepararApis finished. It also checks the s3 folder, an interstitial loaded at start and
 * used up by showItert, two analytics screen views, and that the app's notifications are cleared.
 */
package es.tortalia.arabeta7adoth.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import es.tortalia.arabeta7adoth.MainActivity;
import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.StartedApp;
import es.tortalia.arabeta7adoth.fragments.ChatFragment;
import es.tortalia.arabeta7adoth.utils.Session;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void startShowsTheChatScreenOnceTheApisAreReady() {
        MainActivity activity = StartedApp.start();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatFragment);
        assertSame(activity.getApplicationContext(), Session.getInstance().getContext());
        // The latest alert dialog is the loading dialog shown by initComponents.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.loading), ((android.widget.TextView) loading.findViewById(R.id.txtLoading)).getText().toString());
        // The PrepararApis callback hid it during setup.
        assertFalse(loading.isShowing());
        assertTrue(new File(activity.getFilesDir(), "s3").isDirectory());
    }

    @Test
    public void interstitialIsLoadedAtStartAndShownOnce() {
        MainActivity activity = StartedApp.start();
        assertTrue(activity.interstitial.isLoaded());

        activity.showItert();

        // Once shown, the interstitial no longer counts as loaded.
        assertFalse(activity.interstitial.isLoaded());
    }

    @Test
    public void activityAndFragmentScreensAreTracked() {
        MainActivity activity = StartedApp.start();

        List<String> views = GoogleAnalytics.getInstance(activity).getScreenViews();
        // Only the last two screen views are compared, since the list may hold earlier entries.
        // The activity's entry has a ';' between prefix and name, and the fragment's has none.
        assertEquals(Arrays.asList("App Chat;MainActivity", "App ChatChatFragment"), views.subList(views.size() - 2, views.size()));
    }

    @Test
    public void startHidesTheAppsNotifications() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts one notification first, so that start has something to clear.
        manager.notify(1, new Notification.Builder(app, "chat").setSmallIcon(R.drawable.avatar).build());

        StartedApp.start();

        assertEquals(0, shadowOf(manager).size());
    }
}
