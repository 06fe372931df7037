/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: the DynamoDB
 * client is a table kept in the memory of this process.
 */
package com.enigma.apisawscloud.data.cloud.bbdd;

import android.content.Context;

import java.util.TreeMap;

public class AmazonClientManager {

    /** The users table: each user as JSON, by its mail. Null until initClient has run. */
    private static TreeMap<String, String> users;

    public static synchronized void initClient(Context context) {
        if (users == null) {
            users = new TreeMap<>();
        }
    }

    public static synchronized TreeMap<String, String> getUsersTable() {
        if (users == null) {
            throw new IllegalStateException("No client: initClient has not run");
        }
        return users;
    }
}
