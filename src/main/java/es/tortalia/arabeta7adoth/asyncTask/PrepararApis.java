/*
 * Initializes the cloud database client and then the S3 repository off the UI thread, both using
 * the context held by Session. Once both finish, it calls the callback's onAction on the UI
 * thread.
 */
package es.tortalia.arabeta7adoth.asyncTask;

import android.os.AsyncTask;

import com.enigma.apisawscloud.data.cloud.bbdd.AmazonClientManager;
import com.enigma.apisawscloud.data.cloud.s3transfer.RepositoryS3;

import es.tortalia.arabeta7adoth.interfaces.GenericInterface;
import es.tortalia.arabeta7adoth.utils.Session;

public class PrepararApis extends AsyncTask<Void, Void, Void> {

    GenericInterface interfaz;

    public PrepararApis(GenericInterface interfaz) {
        this.interfaz = interfaz;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // Session must already hold a context before execute, because both initializations read it
        // here.
        AmazonClientManager.initClient(Session.getInstance().getContext());
        RepositoryS3.getInstance().Init(Session.getInstance().getContext());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // execute returns before initialization ends, so code that needs the clients should start
        // from onAction.
        if (interfaz != null)
            interfaz.onAction();
    }
}
