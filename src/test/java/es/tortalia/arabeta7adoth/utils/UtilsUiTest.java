/*
 * Tests UtilsUi on a started MainActivity. It covers the loading dialog and its hiding, fetching a
 * bitmap over HTTP from a local server, and the image dialogs, shown either with a ready bitmap or
 * with a URL that Glide loads.
 */
package es.tortalia.arabeta7adoth.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import es.tortalia.arabeta7adoth.MainActivity;
import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.StartedApp;

@RunWith(RobolectricTestRunner.class)
public class UtilsUiTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = StartedApp.start();
    }

    @Test
    public void loadingDialogShowsTheMessageUntilHidden() {
        UtilsUi.showProgress(activity, "Enviando");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Enviando", ((TextView) dialog.findViewById(R.id.txtLoading)).getText().toString());

        UtilsUi.hidProress();

        // hidProress dismisses the dialog UtilsUi holds, which is the one just shown.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hidingWithNoDialogShownDoesNothing() {
        // With no dialog held, hidProress must return quietly; the test passes if nothing is
        // thrown.
        UtilsUi.dialog = null;

        UtilsUi.hidProress();
    }

    @Test
    public void bitmapIsFetchedFromAnUrl() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/avatar.png"));
        // Port 0 lets the system pick a free port, which is read back below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avatar.png", exchange -> {
            // The response length is the exact byte count of the image.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/avatar.png";
        try {
            Bitmap bitmap = UtilsUi.getBitmapFromURL(url);
            assertEquals(48, bitmap.getWidth());
            assertEquals(48, bitmap.getHeight());
        } finally {
            server.stop(0);
        }
        // Once the server has stopped, the fetch fails and returns null instead of throwing.
        assertNull(UtilsUi.getBitmapFromURL(url));
    }

    @Test
    public void imageDialogShowsTheBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);

        UtilsUi.showDialogImageButton(activity, "OK", null, null, null, bitmap);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertSame(bitmap, ((BitmapDrawable) imageOf(dialog).getDrawable()).getBitmap());
    }

    @Test
    public void glideImageDialogShowsTheAvatarWhileLoading() {
        // The URL is not expected to answer; only the placeholder shown while loading is checked.
        UtilsUi.showDialogImageButtonGlide(activity, "OK", null, null, null, "http://127.0.0.1:9/avatar.png");
        // Glide starts its requests once its fragment has started on the main loop.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The placeholder shown while loading is the avatar drawable.
        assertEquals(R.drawable.avatar, shadowOf(imageOf(dialog).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void glideImageDialogWithAnEmptyUrlKeepsTheLayoutsImage() {
        // With an empty URL nothing is loaded, so the ImageView keeps what the layout gave it,
        // which is no drawable.
        UtilsUi.showDialogImageButtonGlide(activity, "OK", null, null, null, "");

        assertNull(imageOf(ShadowAlertDialog.getLatestAlertDialog()).getDrawable());
    }

    private static ImageView imageOf(AlertDialog dialog) {
        return dialog.findViewById(R.id.goProDialogImage);
    }
}
