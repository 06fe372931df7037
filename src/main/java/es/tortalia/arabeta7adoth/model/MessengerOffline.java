/*
 * Cancels every notification this app has posted, through the system NotificationManager.
 * BaseActivityTest expects none to be left after start.
 */
package es.tortalia.arabeta7adoth.model;

import android.app.NotificationManager;
import android.content.Context;

public class MessengerOffline {

    public static void hideAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
