/*
 * Continues a paged user query by passing a last evaluated key and a list of conditions to
 * UserData.getnextPageByLastObject off the UI thread. Pages arrive through GetAllUser's listener
 * type, so one handler can take both the first page and later ones. The key delivered with each
 * page can start the next GetPaginedUser. onPostExecute ignores the key the call returns, so the
 * listener is the only route for results.
 */
package es.tortalia.arabeta7adoth.asyncTask;

import android.os.AsyncTask;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.enigma.apisawscloud.data.cloud.bbdd.GenericDAO;
import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.logic.local.ConditionData;
import com.enigma.apisawscloud.logic.local.bbdd.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetPaginedUser extends AsyncTask<Integer, List<User>, Map<String, AttributeValue>> {

    private GetAllUser.onResulPagedUser listener;
    /**
     * This default empty list is always replaced by the constructor argument, which may be null.
     */
    ArrayList<ConditionData> conditionDatas = new ArrayList<>();
    private Map<String, AttributeValue> lastEvaluatedKey;

    public GetPaginedUser(Map<String, AttributeValue> lastEvaluatedKey, ArrayList<ConditionData> conditionDatas) {
        this.lastEvaluatedKey = lastEvaluatedKey;
        this.conditionDatas = conditionDatas;
    }


    @Override
    protected Map<String, AttributeValue> doInBackground(Integer... params) {
        // The listener must be set before execute, or pages reported earlier are lost.
        return new UserData().getnextPageByLastObject(params[0], new GenericDAO.onReceivePagedDate<User>() {
            @Override
            public void onReceivePagedDate(List<User> listUser,Map<String, AttributeValue> lastEvaluatedKey) {
                if (listener != null) {
                    listener.onResulPagedUser(listUser,lastEvaluatedKey);
                }
            }
        }, lastEvaluatedKey, conditionDatas);

    }

    @Override
    protected void onPostExecute(Map<String, AttributeValue> users) {

    }

    public void setListener(GetAllUser.onResulPagedUser listener) {
        this.listener = listener;
    }
}
