package es.tortalia.arabeta7adoth;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import es.tortalia.arabeta7adoth.fragments.ChatFragment;
import es.tortalia.arabeta7adoth.model.ChatMessage;
import es.tortalia.arabeta7adoth.utils.NavigationUtils;

/**
 * Starts the app's launcher activity as Android would, with each AsyncTask's background work run at
 * once; its result still reaches the main thread through the looper.
 */
public class StartedApp {

    public static MainActivity start() {
        // An earlier test in this JVM leaves its fragment's name here, as a running process would.
        NavigationUtils.topFragment = "";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Hands the message to the chat screen, the fragment on top, through NavigationUtils. */
    public static void send(ChatMessage message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChatFragment.MESSAGE, message);
        NavigationUtils.sendBundleToFragment(bundle);
    }

    /** Lays the list out on a 480 x 800 screen, so that it makes its rows. */
    public static void layOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
