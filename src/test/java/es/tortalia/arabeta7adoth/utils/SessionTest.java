/*
 * Tests the state Session stores on the Robolectric app: the user, the consent flag, the ad, and
 * the conversation list written through Preferences. Session is a singleton, so each test sets its
 * context before use.
 */
package es.tortalia.arabeta7adoth.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import es.tortalia.arabeta7adoth.model.AdsEnigma;
import es.tortalia.arabeta7adoth.model.WrapChat;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final Session session = Session.getInstance();

    @Before
    public void setContext() {
        session.setContext(app);
    }

    @Test
    public void userIsKeptAndReadBack() {
        // With nothing stored, the user preference is null.
        assertNull(session.getUserPreference());

        session.setUser(user("ana@chat.es"));

        assertEquals("ana@chat.es", session.getUserPreference().getMail());
    }

    @Test
    public void consentIsAskedUntilPersisted() {
        // Consent keeps being asked until persistGPDR records it.
        assertTrue(session.showGPDR());

        session.persistGPDR();

        assertFalse(session.showGPDR());
    }

    @Test
    public void adIsKeptAndReadBack() {
        AdsEnigma ad = new AdsEnigma();
        ad.setLink("https://chat.es/promo");
        ad.setText("Promo");

        session.setAd(ad);

        assertEquals("https://chat.es/promo", session.getAd().getLink());
        assertEquals("Promo", session.getAd().getText());
    }

    @Test
    public void unreadableStoredAdIsNull() {
        // Writes text that isn't valid JSON directly under the ad key, bypassing setAd. getAd must
        // then return null rather than throw.
        app.getSharedPreferences(Preferences.Key.BASE, Context.MODE_PRIVATE).edit()
                .putString(Preferences.Key.ADS_NOTIFICATION, "{not json").commit();

        assertNull(session.getAd());
    }

    @Test
    public void conversationsListTheirContactsOnce() {
        Preferences preferences = new Preferences(app);
        preferences.addConversation(new WrapChat(user("ana@chat.es")));
        preferences.addConversation(new WrapChat(user("bob@chat.es")));
        // Adding ana a second time must not list her twice.
        preferences.addConversation(new WrapChat(user("ana@chat.es")));

        ArrayList<String> mails = new ArrayList<>();
        for (User contact : session.getConversations()) {
            mails.add(contact.getMail());
        }
        // Sorted so the check does not depend on the order getConversations returns.
        Collections.sort(mails);
        assertEquals(Arrays.asList("ana@chat.es", "bob@chat.es"), mails);
    }

    private static User user(String mail) {
        User user = new User();
        user.setMail(mail);
        return user;
    }
}
