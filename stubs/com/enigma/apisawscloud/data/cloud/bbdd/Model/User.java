/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: a user of the
 * users table, keyed by its "mail" attribute.
 */
package com.enigma.apisawscloud.data.cloud.bbdd.Model;

public class User {
    private String mail;
    private String name;
    private String topic;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The push topic that reaches this user. */
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
