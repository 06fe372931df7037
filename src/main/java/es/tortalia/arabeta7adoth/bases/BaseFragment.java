/*
 * Base for the app's fragments. onCreateView inflates the subclass layout into the container,
 * binds it with ButterKnife and runs initComponents. onStart logs a screen view.
 */
package es.tortalia.arabeta7adoth.bases;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import es.tortalia.arabeta7adoth.helpers.GglManager;
import es.tortalia.arabeta7adoth.utils.NavigationUtils;

/**
 * Each created view makes this fragment the NavigationUtils communicator, until that view is
 * destroyed, and the recorded top fragment.
 */
public abstract class BaseFragment extends Fragment implements NavigationUtils.Communicator {


    private String name;

    public String getName() {
        // Recomputed from the runtime class on each call, so every subclass reports its own simple
        // class name.
        name = this.getClass().getSimpleName();
        return name;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Registration happens before the container check, so a fragment with no container is
        // still registered even though it returns no view.
        NavigationUtils.setCommunicator(this);
        NavigationUtils.topFragment = getName();
        if (container == null) {
            // Without a parent container nothing is inflated, and initComponents is not run.
            return null;
        }
        Log.i("OKH", "onCreateView " + name);
        name = this.getClass().getSimpleName();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getLayoutIdResource(), container, false);
        ButterKnife.bind(this, v);
        initComponents();
        return v;
    }


    @Override
    public void onReceive(Bundle mensaje) {
        Log.i("OKH", "recibido");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment shown since then may have registered already, so only this one is let go.
        if (NavigationUtils.getCommunicator() == this) {
            NavigationUtils.setCommunicator(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name is the fixed prefix joined directly to the simple class name, with no
        // separator, unlike BaseActivity's app-name-and-semicolon form.
        GglManager.getInstance().trackScreen("App Chat" + getClass().getSimpleName());
    }

    public abstract int getLayoutIdResource();

    public abstract void initComponents();

}
