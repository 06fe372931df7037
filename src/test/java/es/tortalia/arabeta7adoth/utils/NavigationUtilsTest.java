/*
 * Tests NavigationUtils on a started MainActivity whose back stack already holds the chat screen.
 * It covers pushing, popping and clearing fragments, and skipping a push of the fragment already
 * on top. It also covers starting an activity with extras or for a result, and finishing with a
 * result.
 */
package es.tortalia.arabeta7adoth.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.enigma.apisawscloud.logic.local.ConditionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import es.tortalia.arabeta7adoth.MainActivity;
import es.tortalia.arabeta7adoth.StartedApp;
import es.tortalia.arabeta7adoth.factories.FragmentsFacotry.FragmentName;
import es.tortalia.arabeta7adoth.models.ModelFilter;

@RunWith(RobolectricTestRunner.class)
public class NavigationUtilsTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = StartedApp.start();
    }

    @Test
    public void fragmentsArePushedPoppedAndCleared() {
        // Startup put CHAT on a clean stack, so there is one entry.
        assertEquals(1, NavigationUtils.getBackStackSize(activity));
        // Clears the remembered top fragment name, so CHAT counts as new and is pushed again.
        NavigationUtils.topFragment = "";
        NavigationUtils.navigateToFragment(activity, FragmentName.CHAT);
        // Fragment transactions run on the main looper; idling commits them before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, NavigationUtils.getBackStackSize(activity));

        NavigationUtils.navigateBack(activity);
        assertEquals(1, NavigationUtils.getBackStackSize(activity));
        // Going back with one entry left keeps it, so the stack stays at 1.
        NavigationUtils.navigateBack(activity);
        assertEquals(1, NavigationUtils.getBackStackSize(activity));

        NavigationUtils.topFragment = "";
        // Starting again on a clean stack drops the extra entries, leaving 1.
        NavigationUtils.navigateToFragmentCleanStack(activity, FragmentName.CHAT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NavigationUtils.getBackStackSize(activity));
    }

    @Test
    public void fragmentAlreadyOnTopIsNotPushedAgain() {
        // topFragment still names CHAT from startup, so this navigation is skipped and the count
        // stays at 1.
        NavigationUtils.navigateToFragment(activity, FragmentName.CHAT);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, NavigationUtils.getBackStackSize(activity));
    }

    @Test
    public void activityIsStartedWithItsArgumentsAndFinished() {
        Bundle args = new Bundle();
        args.putString("mail", "ana@chat.es");

        // true finishes the current activity after starting the new one, and the bundle becomes
        // the intent's extras.
        NavigationUtils.navigateToActivity(activity, MainActivity.class, true, args);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ana@chat.es", started.getStringExtra("mail"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityStartedForAResultKeepsTheCurrentOne() {
        // With a request code the activity is started for a result, and the current one is not
        // finished even though true is passed.
        NavigationUtils.navigateToActivity(activity, MainActivity.class, true, null, AppUtils.REQUESTFILTER);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppUtils.REQUESTFILTER, started.requestCode);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filterIsReturnedAsTheResult() {
        ModelFilter filter = new ModelFilter();
        filter.getConditionDatas().add(new ConditionData("name", "Ana"));
        Bundle data = new Bundle();
        data.putSerializable(AppUtils.FILTERBUNDLE, filter);

        // The bundle goes into the result intent and the activity finishes.
        NavigationUtils.finishWithResult(activity, AppUtils.RESULTFILTEROK, data);

        assertEquals(AppUtils.RESULTFILTEROK, shadowOf(activity).getResultCode());
        ModelFilter returned = (ModelFilter) shadowOf(activity).getResultIntent().getSerializableExtra(AppUtils.FILTERBUNDLE);
        assertEquals("Ana", returned.getConditionDatas().get(0).getValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultWithoutABundleStillCarriesExtras() {
        // Even with a null bundle the result intent has a non-null extras bundle.
        NavigationUtils.finishWithResult(activity, Activity.RESULT_CANCELED, null);

        assertNotNull(shadowOf(activity).getResultIntent().getExtras());
    }
}
