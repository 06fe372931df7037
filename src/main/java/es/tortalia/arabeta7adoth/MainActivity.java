/*
 * The app's launcher activity. On start it stores the application context in Session, shows a
 * loading dialog while PrepararApis runs, and hides the dialog from that task's callback.
 * initFragment puts the chat screen on the back stack only when the stack is empty.
 */
package es.tortalia.arabeta7adoth;

import es.tortalia.arabeta7adoth.asyncTask.PrepararApis;
import es.tortalia.arabeta7adoth.bases.BaseActivity;
import es.tortalia.arabeta7adoth.factories.FragmentsFacotry.FragmentName;
import es.tortalia.arabeta7adoth.interfaces.GenericInterface;
import es.tortalia.arabeta7adoth.utils.NavigationUtils;
import es.tortalia.arabeta7adoth.utils.Session;
import es.tortalia.arabeta7adoth.utils.UtilsUi;

public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initComponents() {
        // This is the application context, not the activity, so Session can outlive this screen.
        // BaseActivityTest expects this exact object.
        Session.getInstance().setContext(getApplicationContext());
        UtilsUi.showProgress(this, getString(R.string.loading));
        new PrepararApis(new GenericInterface() {
            @Override
            public void onAction() {
                // PrepararApis calls this when it finishes. After startup the loading dialog must
                // no longer be showing.
                UtilsUi.hidProress();
            }
        }).execute();
    }

    /**
     * Shows the chat screen on the first start only: on a return from the background it is
     * already there.
     */
    @Override
    public void initFragment() {
        if (NavigationUtils.getBackStackSize(this) == 0) {
            NavigationUtils.navigateToFragmentCleanStack(this, FragmentName.CHAT);
        }
    }
}
