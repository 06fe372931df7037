package es.tortalia.arabeta7adoth.model;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;

/**
 * One conversation, kept by the contact it is held with.
 */
public class WrapChat {
    private User user;

    public WrapChat(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
