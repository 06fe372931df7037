/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: one condition
 * on a user, met when its attribute equals the value.
 */
package com.enigma.apisawscloud.logic.local;

import java.io.Serializable;

public class ConditionData implements Serializable {
    private String attribute;
    private String value;

    public ConditionData(String attribute, String value) {
        this.attribute = attribute;
        this.value = value;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getValue() {
        return value;
    }
}
