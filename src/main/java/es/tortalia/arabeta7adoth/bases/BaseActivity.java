/*
 * Shared setup for the app's activities. onCreate sets the subclass layout, binds views with
 * ButterKnife and runs initComponents. After that it prepares an interstitial ad, initializes
 * GglManager and clears notifications. Subclasses supply getLayoutId, initComponents and
 * initFragment. initFragment runs on every onStart after the screen is tracked, so it may run many
 * times per instance.
 */
package es.tortalia.arabeta7adoth.bases;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.helpers.GglManager;
import es.tortalia.arabeta7adoth.model.MessengerOffline;
import es.tortalia.arabeta7adoth.utils.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    protected InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("OKH", "BaseActivity onCreate");
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and precede initComponents so
        // subclasses can use bound fields.
        ButterKnife.bind(this);
        initComponents();
        // The interstitial is created after initComponents, so it is still null while that method
        // runs.
        interstitial = new InterstitialAd(BaseActivity.this);
        interstitial.setAdUnitId(getString(R.string.intersticial));
        admobIntr();
        GglManager.getInstance().init(this);
        // Failures while hiding notifications are ignored so that they cannot stop the activity
        // from starting.
        try{
            MessengerOffline.hideAllNotifications(this);
        }catch(Exception e){

        }

    }

    public void admobIntr() {
        // The request is tagged as child-directed.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("1939747F0CD0B0710CFECC708B5E865F")
                .tagForChildDirectedTreatment(true)
                .build();
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void showItert() {
        // Shows the ad only if AppUtils enables it and loading has finished; otherwise it returns
        // without waiting.
        if (AppUtils.isEnableIntertitial())
        {
            if (interstitial.isLoaded())
                interstitial.show();
        }
    }

    public abstract int getLayoutId();

    public abstract void initComponents();

    public abstract void initFragment();

    @Override
    protected void onStart() {
        super.onStart();
        GglManager.getInstance().trackScreen(getString(R.string.app_name) + ";"+ getClass().getSimpleName());
        initFragment();
    }
}
