/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: push messaging
 * within this process. A message is sent as JSON to a topic or token, whose subscriber can read
 * what it received.
 */
package com.enigma.apisawscloud.data.cloud.messaging.manager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Messenger {

    private static Messenger ourInstance;
    private final Map<String, List<String>> received = new HashMap<>();

    public static synchronized Messenger getInstance() {
        if (ourInstance == null) {
            ourInstance = new Messenger();
        }
        return ourInstance;
    }

    /**
     * Sends the message, with all the fields of its class, to the topic or token. The listener may
     * be null.
     */
    public synchronized void sendMessageToTpicOrToken(String topicOrToken, MessageBasic message, OnSendListener listener) {
        String json = new Gson().toJson(message);
        if (!received.containsKey(topicOrToken)) {
            received.put(topicOrToken, new ArrayList<String>());
        }
        received.get(topicOrToken).add(json);
        if (listener != null) {
            listener.onSend(json);
        }
    }

    /** The JSON messages that the topic or token has received, oldest first. */
    public synchronized List<String> getReceived(String topicOrToken) {
        List<String> messages = received.get(topicOrToken);
        return messages == null ? new ArrayList<String>() : new ArrayList<>(messages);
    }

    public interface OnSendListener {
        void onSend(String json);
    }
}
