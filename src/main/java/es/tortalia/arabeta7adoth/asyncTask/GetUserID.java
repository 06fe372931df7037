/*
 * Looks up a user by mail address off the UI thread and reports to a RequestResult on the UI
 * thread. onSucces receives the user when one is found, and onError is called when the lookup
 * returns null.
 */
package es.tortalia.arabeta7adoth.asyncTask;

import android.os.AsyncTask;
import android.util.Log;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.logic.local.bbdd.UserData;

import es.tortalia.arabeta7adoth.interfaces.RequestResult;

public class GetUserID extends AsyncTask<String, Void, User> {

    private RequestResult requestResult;

    public GetUserID(RequestResult requestResult) {
        this.requestResult = requestResult;
    }

    @Override
    protected User doInBackground(String... params) {
        Log.i("OKH", "LoginAct GetUserInfoTask");
        // params[0] is matched against the "mail" attribute.
        return new UserData().getFastUSer("mail", params[0]);
    }

    @Override
    protected void onPostExecute(User user) {
        // With no callback, the result is silently dropped.
        if (requestResult != null) {
            if (user != null) {
                requestResult.onSucces(user);
            } else {
                requestResult.onError();
            }
        }

    }
}
