/*
 * UI helpers: a progress dialog held in a static field so it can be hidden later, a blocking
 * download of a Bitmap, and two image dialogs. The image dialogs differ only in how the image gets
 * into the inflated layout: one takes a Bitmap it is given, the other loads a URL with Glide. Both
 * add a button only when its listener is non-null, and both ignore errors thrown while the dialog
 * is shown.
 */
package es.tortalia.arabeta7adoth.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.dialogs.Dialog_loading_generic;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UtilsUi {

    /**
     * Only the most recently shown progress dialog is kept here. hidProress can close only that
     * one.
     */
    static Dialog_loading_generic dialog;

    public static void showProgress(final Activity context, String message) {

        // Each call replaces the stored reference, so an earlier dialog stays open with no
        // reference left to close it.
        dialog = new Dialog_loading_generic(context, message);
        dialog.show();

    }

    /**
     * Makes a synchronous network request on the calling thread and returns the decoded image, or
     * null on any IOException.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // BitmapFactory returns null when the stream cannot be decoded, so callers must handle
            // a null result even when no exception occurs.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;
        } catch (IOException e) {
            return null;
        } finally {
            // The connection is released on success and on failure alike.
            if (connection != null) connection.disconnect();
        }
    }


    public static void hidProress() {
        try {
            // If showProgress has never been called, dialog is null. The exception that follows is
            // caught and ignored.
            dialog.cancelDialog();

        } catch (Exception e) {

        }

    }

    public static void showDialogImageButton(Activity context, String titlePositive, DialogInterface.OnClickListener onClickListener, String titleNegative, DialogInterface.OnClickListener cancel, Bitmap image) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        // A button appears only when its listener is given. With both listeners null, the dialog
        // has no buttons.
        if (onClickListener != null) {
            builder.setPositiveButton(titlePositive, onClickListener);
        }
        if (cancel != null) {
            builder.setNegativeButton(titleNegative, cancel);
        }

        final AlertDialog dialog = builder.create();
        View view = context.getLayoutInflater().inflate(R.layout.layout_image, null);
        dialog.setView(view);

        // This removes the title area from the dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        ImageView goProDialogImage = view.findViewById(R.id.goProDialogImage);
        // The given Bitmap is shown in the image view of the inflated layout. A null Bitmap leaves
        // it empty.
        goProDialogImage.setImageBitmap(image);

        try {
            // Any exception from show is ignored, so the dialog may fail to appear without any
            // error reaching the caller.
            dialog.show();
        } catch (Exception e) {
        }

    }

    public static void showDialogImageButtonGlide(Activity context, String titlePositive, DialogInterface.OnClickListener onClickListener, String titleNegative, DialogInterface.OnClickListener cancel, String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        if (onClickListener != null) {
            builder.setPositiveButton(titlePositive, onClickListener);
        }
        if (cancel != null) {
            builder.setNegativeButton(titleNegative, cancel);
        }

        final AlertDialog dialog = builder.create();
        View view = context.getLayoutInflater().inflate(R.layout.layout_image, null);
        dialog.setView(view);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        ImageView goProDialogImage = view.findViewById(R.id.goProDialogImage);

        // A null or empty URL skips loading, so the image view keeps whatever the layout defines.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.avatar)
                    .error(R.drawable.avatar)
                    .into(goProDialogImage);
        }


        try {
            // As in showDialogImageButton, any failure to show the dialog is ignored.
            dialog.show();
        } catch (Exception e) {
        }

    }


}
