/*
 * Static helpers for moving between fragments and activities and for sending a Bundle to one
 * registered listener. Every fragment overload comes down to pushFragment. It gets a BaseFragment
 * from FragmentsFacotry, replaces the container's content in one transaction, and by default adds
 * that transaction to the back stack under the fragment's name. Activity navigation either starts
 * the target for a result or starts it plainly and may finish the caller. The topFragment and
 * communicator fields are static, so they are shared by every caller in the process.
 */
package es.tortalia.arabeta7adoth.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.bases.BaseFragment;
import es.tortalia.arabeta7adoth.factories.FragmentsFacotry;
import es.tortalia.arabeta7adoth.factories.FragmentsFacotry.FragmentName;

public class NavigationUtils {

    private static final String TAG = "NavUtils";

    public static final int DEFAULT_CONTENT_FRAME_RES_ID = R.id.container;
    /**
     * pushFragment compares each fragment's name with this value and skips the push when they
     * match. The value starts empty.
     */
    public static String topFragment = "";
    /**
     * The one listener that sendBundleToFragment delivers to. Setting a new one replaces the old
     * one.
     */
    private static Communicator communicator;

    public static void navigateToFragmentCleanStack(FragmentActivity activity, FragmentName fragmentName) {
        navigateToFragmentCleanStack(activity, fragmentName, null);
    }

    /**
     * The whole back stack is popped before the push, so after this call the stack holds only the
     * new fragment's entry.
     */
    public static void navigateToFragmentCleanStack(FragmentActivity activity, FragmentName fragmentName, Bundle argsToPass) {
        cleanBackStack(activity);
        navigateToFragment(activity, fragmentName, argsToPass);
    }

    public static void navigateToFragment(FragmentActivity activity, FragmentName fragmentName) {
        navigateToFragment(activity, fragmentName, null);
    }

    public static void navigateToFragment(FragmentActivity activity, FragmentName fragmentName, Bundle argsToPass) {
        // A containerId of 0 makes pushFragment use DEFAULT_CONTENT_FRAME_RES_ID. By default the
        // new fragment is added to the back stack.
        navigateToFragment(activity, fragmentName, argsToPass, 0, true);
    }

    public static void navigateToFragment(FragmentActivity activity, FragmentName fragmentName, Bundle argsToPass, int containerId, boolean addToBackStack) {
        BaseFragment  fragment = FragmentsFacotry.newInstcance(fragmentName);
        pushFragment(activity, fragment, argsToPass, containerId, addToBackStack);
    }

    private static void pushFragment(FragmentActivity activity, BaseFragment fragment, Bundle argsToPass, int containerId, boolean addToBackStack) {
        // A null activity, or a null fragment from the factory, turns the call into a no-op.
        if (activity == null || fragment == null) return;
        // This stops the same fragment from being pushed again while it is marked as the top one.
        if (topFragment.equals(fragment.getName())) {
            return;
        }
        int containerIdTemp;

        // Any value that is zero or negative falls back to the default container. For example, -1
        // resolves to R.id.container.
        if (containerId <= 0) {
            containerIdTemp = DEFAULT_CONTENT_FRAME_RES_ID;
        } else containerIdTemp = containerId;

        fragment.setArguments(argsToPass);
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction();
        // replace removes whatever fragments are in the container. The fragment's name serves both
        // as its tag and as the back-stack entry name.
        transaction.replace(containerIdTemp, fragment, fragment.getName())
                .setBreadCrumbTitle(fragment.getTag());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getName());
        }
        transaction.commit();

    }

    public static void navigateBack(FragmentActivity activity) {
        if (activity == null) return;

        // It pops only when at least two entries exist, so the last entry is never popped here.
        // With a size of 1, nothing happens.
        if (getBackStackSize(activity) > 1) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    private static void cleanBackStack(FragmentActivity activity) {
        cleanBackStack(activity, null, true);
    }

    private static void cleanBackStack(FragmentActivity activity, String tag, boolean includeFragment) {
        if (tag == null || tag.isEmpty()) {
            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry. A non-empty tag
            // pops back to that entry, and also pops the entry itself when includeFragment is
            // true.
            activity.getSupportFragmentManager().popBackStackImmediate(null, includeFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else {
            activity.getSupportFragmentManager().popBackStackImmediate(tag, includeFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
    }

    public static int getBackStackSize(FragmentActivity activity) {
        return activity == null ? 0 : activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    public static void navigateToActivity(Activity activity, Class toActivityClass, boolean finishCurrentActivity, Bundle argsToPass) {
        navigateToActivity(activity, toActivityClass, finishCurrentActivity, argsToPass, 0);
    }

    public static void navigateToActivity(Activity activity, Class toActivityClass, boolean finishCurrentActivity, Bundle argsToPass, int requestCode) {
        if (activity == null) return;

        // The application context is used to build the Intent. Extras are copied only when a
        // bundle is given.
        Intent intent = new Intent(activity.getApplicationContext(), toActivityClass);
        if (argsToPass != null) {
            intent.putExtras(argsToPass);
        }

        // A requestCode of 0 means no result is wanted. Any other value starts the activity so
        // that its result comes back to the caller.
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }

        // The current activity is finished only when no result is expected, because a finished
        // activity could not receive the result.
        if (finishCurrentActivity && requestCode == 0) {
            Log.d(TAG, "we are going to finish ");
            activity.finish();
        }
    }

    public static void finishWithResult(Activity activity, int resultCode, Bundle data) {
        Intent resultIntent = new Intent();
        // A null data argument still produces an Intent with an empty Bundle of extras, so the
        // receiver never sees missing extras.
        if (data == null) {
            resultIntent.putExtras(new Bundle());
        } else {
            resultIntent.putExtras(data);
        }

        // The result is set before finish so that it is delivered to the calling activity.
        activity.setResult(resultCode, resultIntent);
        activity.finish();
    }

    public static Communicator getCommunicator() {
        return communicator;
    }

    /**
     * The Bundle is dropped without notice when no communicator is registered.
     */
    public static void sendBundleToFragment(Bundle data) {
        if (communicator != null) {
            communicator.onReceive(data);
        }
    }

    public static void setCommunicator(Communicator communicator) {
        NavigationUtils.communicator = communicator;
    }

    public interface Communicator {
        void onReceive(Bundle bundle);
    }

}
