/*
 * Fetches users off the UI thread through UserData.getAllItemsPagined, passing the first execute
 * argument through unchanged. Each page the DAO reports is forwarded to the listener with its last
 * evaluated key, which GetPaginedUser accepts to continue the query. The callback runs on
 * whichever thread the DAO uses, and onPostExecute ignores the final returned list.
 */
package es.tortalia.arabeta7adoth.asyncTask;

import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.enigma.apisawscloud.data.cloud.bbdd.GenericDAO;
import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.logic.local.bbdd.UserData;

import java.util.List;
import java.util.Map;

public class GetAllUser extends AsyncTask<Integer, List<User>, List<User>> {

    /**
     * Read inside the paging callback, so it should be set before execute or early pages are
     * dropped.
     */
    private onResulPagedUser listener;

    @Override
    protected List<User> doInBackground(Integer... params) {


        // params[0] must exist: execute with no arguments throws ArrayIndexOutOfBoundsException.
        return new UserData().getAllItemsPagined(params[0], new GenericDAO.onReceivePagedDate<User>() {
            @Override
            public void onReceivePagedDate(List<User> items, Map<String, AttributeValue> lastEvaluatedKey) {
                Log.i("OKH", " publishProgress " + items.size());

                if (listener != null) {
                    listener.onResulPagedUser(items, lastEvaluatedKey);
                }

            }
        });

    }

    @Override
    protected void onPostExecute(List<User> users) {

    }

    public void setListener(onResulPagedUser listener) {
        this.listener = listener;
    }

    public interface onResulPagedUser {
        void onResulPagedUser(List<User> listUser, Map<String, AttributeValue> lastEvaluatedKey);
    }

}
