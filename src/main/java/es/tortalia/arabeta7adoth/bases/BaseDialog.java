/*
 * Base builder for custom alert dialogs. The constructor inflates the subclass layout, binds it
 * with ButterKnife and makes the dialog non-cancelable. show stores the created AlertDialog so
 * that getAlertDialog and cancelDialog can reach it later. Before show, getAlertDialog returns
 * null.
 */
package es.tortalia.arabeta7adoth.bases;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseDialog extends AlertDialog.Builder {

    protected AlertDialog alertDialog;
    protected View view;
    protected Activity ownerActivity;



    private boolean closeSession = false;

    public BaseDialog(Context context) {
        super(context);

        try {
            // The context must be an Activity: a failed cast here is ignored, but the inflate
            // below casts again and throws.
            setOwnerActivity((Activity) context);
        } catch (Exception e) {

        }
        // getResourceId runs inside the superclass constructor, before subclass fields are set, so
        // it must not depend on instance state.
        this.view = ((Activity) context).getLayoutInflater().inflate(getResourceId(), null);
        this.setView(view);
        ButterKnife.bind(view);
        // Back presses and outside touches do not close the dialog, so closing must go through
        // cancelDialog or the dialog's own controls.
        this.setCancelable(false);
    }


    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public View getViewDialog() {
        return this.view;
    }

    @Override
    public AlertDialog show() {
        this.alertDialog = super.show();
        return this.alertDialog;
    }

    //region DATOS

    protected Activity getOwnerActivity() {
        return ownerActivity;
    }

    protected void setOwnerActivity(Activity ownerActivity) {
        this.ownerActivity = ownerActivity;
    }

    public abstract int getResourceId();

    //endregion
    
    public void setTitle(String title) {
    }

    //region CONTROL
    public void cancelDialog() {
        try {
            // Before show, alertDialog is null and the exception is swallowed, so an early call
            // does nothing.
            this.alertDialog.cancel();
            this.alertDialog.dismiss();
        } catch (Exception e) {
        }
    }


    protected void finishOwnerActivity() {

    }

    //endregion

    private View.OnClickListener cancelDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cancelDialog();
        }
    };

}
