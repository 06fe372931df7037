/*
 * Robolectric tests for the cloud AsyncTasks: PrepararApis, UpdateUser, GetUserID, the paging pair
 * GetAllUser and GetPaginedUser, and the test ad notification. Before each test, the APIs are
 * prepared with background work run inline, and the shared users table is emptied. UpdateUser and
 * GetUserID report through the shared Result. The paging listener fills pageMails and pageKey, and
 * nextPage passes pageKey on as the start of the next page.
 */
package es.tortalia.arabeta7adoth.asyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.enigma.apisawscloud.data.cloud.bbdd.AmazonClientManager;
import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.enigma.apisawscloud.data.cloud.messaging.manager.Messenger;
import com.enigma.apisawscloud.logic.local.ConditionData;
import com.enigma.apisawscloud.logic.local.bbdd.UserData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import es.tortalia.arabeta7adoth.interfaces.GenericInterface;
import es.tortalia.arabeta7adoth.interfaces.RequestResult;
import es.tortalia.arabeta7adoth.tests.MensajeTest;
import es.tortalia.arabeta7adoth.tests.TestNotificationsAds;
import es.tortalia.arabeta7adoth.utils.Session;

@RunWith(RobolectricTestRunner.class)
public class CloudTasksTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * Result.
     */
    private final Result result = new Result();
    /**
     * Holds the mails of the pages received, in order. nextPage clears it and firstPage does not.
     */
    private final List<String> pageMails = new ArrayList<>();
    /**
     * The key the listener hands back: the last item of the page, and null after the final page.
     * GetPaginedUser resumes from it.
     */
    private Map<String, AttributeValue> pageKey;
    private boolean apisReady;

    @Before
    public void prepareApis() {
        // Background work now runs on the calling thread, but results are still posted to the main
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Session.getInstance().setContext(app);
        new PrepararApis(new GenericInterface() {
            @Override
            public void onAction() {
                apisReady = true;
            }
        }).execute();
        // Runs the posted callback so that apisReady is set before any test checks it.
        shadowOf(Looper.getMainLooper()).idle();
        // The cloud table lives as long as this JVM: start each test from an empty one.
        AmazonClientManager.getUsersTable().clear();
    }

    @Test
    public void prepararApisOpensTheClientAndTheFileStore() {
        assertTrue(apisReady);
        assertTrue(new File(app.getFilesDir(), "s3").isDirectory());
        // The table was just emptied, so a lookup by any mail returns null.
        assertNull(new UserData().getFastUSer("mail", "nobody@chat.es"));
    }

    @Test
    public void updateUserStoresTheUser() {
        new UpdateUser(result).execute(user("ana@chat.es", "Ana"));
        // Lets the posted result reach Result before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // On success UpdateUser passes true to onSucces.
        assertEquals(true, result.value);
        assertEquals("Ana", new UserData().getFastUSer("mail", "ana@chat.es").getName());
    }

    @Test
    public void updateUserThatCantBeStoredReportsAnError() {
        // A user with no mail cannot be stored. The task calls onError and never onSucces, so
        // value stays null.
        new UpdateUser(result).execute(user(null, "Nadie"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(result.error);
        assertNull(result.value);
    }

    @Test
    public void getUserIdFindsTheUserByMail() {
        new UserData().update(user("ana@chat.es", "Ana"));
        new UserData().update(user("bob@chat.es", "Bob"));

        new GetUserID(result).execute("bob@chat.es");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bob", ((User) result.value).getName());
    }

    @Test
    public void getUserIdForAnUnknownMailReportsAnError() {
        new UserData().update(user("ana@chat.es", "Ana"));

        new GetUserID(result).execute("bob@chat.es");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(result.error);
    }

    @Test
    public void usersComePageByPage() {
        // Five users with a page size of 2: the first page gives a and b. The next page starts
        // after b and gives c and d, with key d, where a third page would begin.
        store("a", "b", "c", "d", "e");

        firstPage(2);
        assertEquals(Arrays.asList("a", "b"), pageMails);

        nextPage(2, null);
        assertEquals(Arrays.asList("c", "d"), pageMails);
        assertEquals("d", pageKey.get("mail").getS());
    }

    @Test
    public void lastPageHandsANullKey() {
        store("a", "b", "c");
        firstPage(2);

        // Three users: after a and b only c is left, fewer than the page size, so the key comes
        // back null. An empty condition list filters nothing.
        nextPage(2, new ArrayList<ConditionData>());

        assertEquals(Arrays.asList("c"), pageMails);
        assertNull(pageKey);
    }

    @Test
    public void conditionsLeaveOutUsersThatDontMeetThem() {
        store("a", "b", "c", "d", "e");
        new UserData().update(user("c", "Bob"));
        new UserData().update(user("e", "Bob"));
        firstPage(1);

        // The first page of one holds a. The rest, b to e, is filtered to the name Bob, so only c
        // and e come back, even with a page size of 5.
        nextPage(5, new ArrayList<>(Arrays.asList(new ConditionData("name", "Bob"))));

        assertEquals(Arrays.asList("c", "e"), pageMails);
    }

    @Test
    public void testAdNotificationReachesTheUsersTopic() {
        User user = user("ana@chat.es", "Ana");
        user.setTopic("topic-ana");

        new TestNotificationsAds().sendMessage(user);

        List<String> received = Messenger.getInstance().getReceived("topic-ana");
        // Only the newest message on the topic is read, so earlier sends to it don't affect the
        // check.
        MensajeTest message = new Gson().fromJson(received.get(received.size() - 1), MensajeTest.class);
        assertEquals("https://www.youtube.com/", message.getAds().getLink());
        assertEquals("hola descarga Esto", message.getAds().getText());
    }

    private void firstPage(int size) {
        // Starts from the beginning of the table. It does not clear pageMails, so each test calls
        // it first.
        GetAllUser task = new GetAllUser();
        task.setListener(pages());
        task.execute(size);
    }

    private void nextPage(int size, ArrayList<ConditionData> conditions) {
        pageMails.clear();
        // Resumes from the pageKey left by the previous page. A null conditions list is allowed.
        GetPaginedUser task = new GetPaginedUser(pageKey, conditions);
        task.setListener(pages());
        task.execute(size);
    }

    private GetAllUser.onResulPagedUser pages() {
        return new GetAllUser.onResulPagedUser() {
            @Override
            public void onResulPagedUser(List<User> listUser, Map<String, AttributeValue> lastEvaluatedKey) {
                for (User user : listUser) {
                    pageMails.add(user.getMail());
                }
                pageKey = lastEvaluatedKey;
            }
        };
    }

    /**
     * Each mail gets the name "User " plus the mail; for example, mail a gets "User a".
     */
    private static void store(String... mails) {
        for (String mail : mails) {
            new UserData().update(user(mail, "User " + mail));
        }
    }

    private static User user(String mail, String name) {
        User user = new User();
        user.setMail(mail);
        user.setName(name);
        return user;
    }

    /**
     * Records whichever callback the task called; value stays null if it was onError.
     */
    private static class Result implements RequestResult {
        Object value;
        boolean error;

        @Override
        public void onSucces(Object result) {
            value = result;
        }

        @Override
        public void onError() {
            error = true;
        }
    }
}
