/*
 * A dialog built from dialog_loading_generic whose text view shows the message passed in.
 * UtilsUiTest reads that text through txtLoading.
 */
package es.tortalia.arabeta7adoth.dialogs;

import android.app.Activity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.bases.BaseDialog;

/**
 * The loading dialog: a spinner beside the message.
 */
public class Dialog_loading_generic extends BaseDialog {

    @Bind(R.id.txtLoading)
    TextView txtLoading;

    public Dialog_loading_generic(Activity context, String message) {
        super(context);
        // This relies on view being set up by the BaseDialog constructor, so the binding must come
        // after super and before txtLoading is used.
        ButterKnife.bind(this, view);
        txtLoading.setText(message);
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_loading_generic;
    }
}
