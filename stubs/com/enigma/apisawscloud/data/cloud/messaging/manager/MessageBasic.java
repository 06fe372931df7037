/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: a push message
 * with a title and a body; subclasses add fields of their own.
 */
package com.enigma.apisawscloud.data.cloud.messaging.manager;

public class MessageBasic {
    private String title;
    private String body;

    public MessageBasic(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
