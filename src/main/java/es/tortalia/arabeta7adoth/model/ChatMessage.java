package es.tortalia.arabeta7adoth.model;

import java.io.Serializable;

/**
 * One chat bubble. Serializable so it can travel in a Bundle to the chat screen.
 */
public class ChatMessage implements Serializable {
    private boolean isme;
    private String message;
    private String date;

    public ChatMessage(boolean isme, String message, String date) {
        this.isme = isme;
        this.message = message;
        this.date = date;
    }

    public boolean getIsme() {
        return isme;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
