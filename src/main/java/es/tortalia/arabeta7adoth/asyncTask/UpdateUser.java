/*
 * Saves a user through UserData.update off the UI thread and reports the outcome on the UI thread;
 * any exception counts as failure.
 */
package es.tortalia.arabeta7adoth.asyncTask;

import android.os.AsyncTask;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.logic.local.bbdd.UserData;

import es.tortalia.arabeta7adoth.interfaces.RequestResult;

public class UpdateUser extends AsyncTask<User,Void,Boolean> {

    RequestResult requestListener;

    public UpdateUser(RequestResult requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    protected Boolean doInBackground(User... params) {

        try {
            new UserData().update(params[0]);
        } catch (Exception e) {
            // The exception is discarded, so callers learn only that the update failed, not why.
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The unbraced if/else sits under the null check: true goes to onSucces, and false calls
        // onError with no details.
        if (requestListener!=null)
        if (aBoolean)
            requestListener.onSucces(aBoolean);
        else requestListener.onError();

    }
}
