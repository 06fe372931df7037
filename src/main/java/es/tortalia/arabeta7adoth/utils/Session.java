/*
 * A lazily created process-wide session that holds the login flag, the current user and in-memory
 * user lists. Reads and writes of the user, the ad and consent are passed to a new Preferences
 * built from the stored context, and conversations are read from ChatDatasource. setContext must
 * be called before any of these delegating methods, because Preferences opens its file from that
 * context in its constructor.
 */
package es.tortalia.arabeta7adoth.utils;

import android.content.Context;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;

import es.tortalia.arabeta7adoth.helpers.ChatDatasource;
import es.tortalia.arabeta7adoth.model.AdsEnigma;

import java.util.ArrayList;

public class Session {


    private static Session ourInstance;
    private boolean logged = false;
    private Context context;
    private User user;
    private ArrayList<User> users = new ArrayList<>();
    private ArrayList<User> conversations = new ArrayList<>();

    /**
     * Created on the first call. Every call after that returns the same instance.
     */
    public static Session getInstance() {
        if (ourInstance == null) {
            ourInstance = new Session();
        }
        return ourInstance;
    }


    public Context getContext() {
        return context;
    }

    /**
     * This context is used by every Preferences and ChatDatasource created later in this class.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // The user is kept in memory and also saved as JSON, so getUserPreference can return it
        // after a restart.
        new Preferences(getContext()).setUserId(user);
    }


    /**
     * Reads from ChatDatasource on every call.
     */
    public ArrayList<User> getConversations() {

        return new ChatDatasource(context).getAllContact();
    }

    public void setConversations(ArrayList<User> conversations) {

        this.conversations = conversations;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }

    /**
     * This reads the saved copy from preferences, not the in-memory user field.
     */
    public User getUserPreference() {
        return new Preferences(getContext()).getUserId();
    }


    public AdsEnigma getAd() {
        return new Preferences(getContext()).getAd();
    }

    /**
     * Returns true until persistGPDR has run once on this device.
     */
    public boolean showGPDR() {

        return new Preferences(getContext()).isGpdr();
    }

    public void persistGPDR() {
        new Preferences(getContext()).persisteConsent();
    }


    public void setAd(AdsEnigma link) {
        new Preferences(getContext()).setAds(link);
    }
}
