/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves.
 */
package com.enigma.apisawscloud.data.cloud.bbdd;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.List;
import java.util.Map;

public interface GenericDAO {

    interface onReceivePagedDate<T> {
        void onReceivePagedDate(List<T> items, Map<String, AttributeValue> lastEvaluatedKey);
    }
}
