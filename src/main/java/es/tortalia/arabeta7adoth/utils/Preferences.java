/*
 * Stores the user, the ad and the consent flag in one private SharedPreferences file. User and ad
 * are saved as Gson JSON strings under the keys in Key, and each write is committed at once.
 * Conversations go to ChatDatasource instead of to preferences.
 */
package es.tortalia.arabeta7adoth.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.google.gson.Gson;

import es.tortalia.arabeta7adoth.helpers.ChatDatasource;
import es.tortalia.arabeta7adoth.model.AdsEnigma;
import es.tortalia.arabeta7adoth.model.WrapChat;

public class Preferences {

    private static Preferences singletonInstance;
    private Context context;
    private SharedPreferences sharedPreferences = null;


    public Preferences(Context context) {
        this.context = context;
        // The context must not be null, because the preferences file is opened here in the
        // constructor.
        sharedPreferences = context.getSharedPreferences(Key.BASE, Context.MODE_PRIVATE);
    }


    public User getUserId() {
        // When nothing is stored the default is null, and Gson returns null for null input, so
        // this returns null before any user has been saved.
        return new Gson().fromJson(sharedPreferences.getString(Key.USER_ID, null), User.class);
    }

    public void persisteConsent() {
        // commit writes synchronously. Any non-null value under CONSENT counts as consent given.
        sharedPreferences.edit().putString(Key.CONSENT, "true").commit();
    }

    public boolean isGpdr() {

        // This returns true, meaning the consent prompt is still needed, until persisteConsent has
        // stored a value.
        return sharedPreferences.getString(Key.CONSENT, null) == null;
    }

    public void setUserId(User user) {
        sharedPreferences.edit().putString(Key.USER_ID, new
                Gson().toJson(user)).commit();
    }

    public void setAds(AdsEnigma ad) {
        sharedPreferences.edit().putString(Key.ADS_NOTIFICATION, new
                Gson().toJson(ad)).commit();
    }


    public void addConversation(WrapChat wrapChat) {
        // Only wrapChat's user is saved, as a contact in ChatDatasource.
        new ChatDatasource(context).addContact(wrapChat.getUser());
    }


    public AdsEnigma getAd() {
        try {
            // Gson returns null for the empty default, so no stored ad gives null. Malformed JSON
            // also gives null, through the catch.
            return new Gson().fromJson(sharedPreferences.getString(Key.ADS_NOTIFICATION, ""), AdsEnigma.class);
        } catch (Exception e) {
            return null;
        }

    }

    interface Key {
        String BASE = "com.corpapp.muslimconn";
        String USER_ID = "com.corpapp.muslimconn.user_id";
        String CONSENT = "com.corpapp.muslimconn.conesnt";
        String ADS_NOTIFICATION = "com.corpapp.muslimconn.adsNotifications";

    }


}
