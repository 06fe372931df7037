/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: the users
 * table of AmazonClientManager, read in pages ordered by mail, as a scan would be.
 */
package com.enigma.apisawscloud.logic.local.bbdd;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.enigma.apisawscloud.data.cloud.bbdd.AmazonClientManager;
import com.enigma.apisawscloud.data.cloud.bbdd.GenericDAO;
import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.logic.local.ConditionData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class UserData {

    private static final String KEY = "mail";
    private final Gson gson = new Gson();

    /**
     * Stores the user, or replaces the one with the same mail. A user with no mail can't be stored.
     */
    public void update(User user) {
        if (user.getMail() == null || user.getMail().isEmpty()) {
            throw new IllegalArgumentException("A user needs a mail");
        }
        synchronized (AmazonClientManager.class) {
            AmazonClientManager.getUsersTable().put(user.getMail(), gson.toJson(user));
        }
    }

    /**
     * The first user whose attribute equals the value, or null.
     */
    public User getFastUSer(String attribute, String value) {
        synchronized (AmazonClientManager.class) {
            for (String json : AmazonClientManager.getUsersTable().values()) {
                if (value.equals(attributeOf(json, attribute))) {
                    return gson.fromJson(json, User.class);
                }
            }
        }
        return null;
    }

    public List<User> getAllItemsPagined(int pageSize, GenericDAO.onReceivePagedDate<User> callback) {
        List<User> page = new ArrayList<>();
        Map<String, AttributeValue> lastEvaluatedKey = page(pageSize, null, null, page);
        callback.onReceivePagedDate(page, lastEvaluatedKey);
        return page;
    }

    public Map<String, AttributeValue> getnextPageByLastObject(int pageSize, GenericDAO.onReceivePagedDate<User> callback,
                                                               Map<String, AttributeValue> lastEvaluatedKey,
                                                               List<ConditionData> conditions) {
        List<User> page = new ArrayList<>();
        Map<String, AttributeValue> nextKey = page(pageSize, lastEvaluatedKey, conditions, page);
        callback.onReceivePagedDate(page, nextKey);
        return nextKey;
    }

    /**
     * Fills page with up to pageSize users after the key that meet every condition, and returns the
     * key of the last one, or null when no such user remains after it.
     */
    private Map<String, AttributeValue> page(int pageSize, Map<String, AttributeValue> after,
                                             List<ConditionData> conditions, List<User> page) {
        synchronized (AmazonClientManager.class) {
            SortedMap<String, String> table = AmazonClientManager.getUsersTable();
            if (after != null) {
                String start = after.get(KEY).getS();
                table = table.tailMap(start + Character.MIN_VALUE);
            }
            String last = null;
            for (Map.Entry<String, String> entry : table.entrySet()) {
                if (!meets(entry.getValue(), conditions)) {
                    continue;
                }
                if (page.size() == pageSize) {
                    return Collections.singletonMap(KEY, new AttributeValue(last));
                }
                page.add(gson.fromJson(entry.getValue(), User.class));
                last = entry.getKey();
            }
            return null;
        }
    }

    private boolean meets(String json, List<ConditionData> conditions) {
        if (conditions != null) {
            for (ConditionData condition : conditions) {
                if (!condition.getValue().equals(attributeOf(json, condition.getAttribute()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private String attributeOf(String json, String attribute) {
        JsonElement element = gson.fromJson(json, JsonObject.class).get(attribute);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
