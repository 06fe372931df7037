/*
 * A SQLite table of contacts in chat.db, keyed by mail, where each row holds the whole User as
 * Gson JSON. addContact inserts or replaces by mail, and getAllContact parses every row back into
 * a User. Each call opens the database itself and closes the helper when done, so either can be
 * called on its own without setup.
 */
package es.tortalia.arabeta7adoth.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.enigma.apisawscloud.data.cloud.bbdd.Model.User;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The contacts the user has conversations with, one row per mail, kept in the app's database.
 */
public class ChatDatasource extends SQLiteOpenHelper {

    private static final String DATABASE = "chat.db";
    private static final String TABLE_CONTACT = "contact";
    private static final String COLUMN_MAIL = "mail";
    private static final String COLUMN_USER = "user";

    public ChatDatasource(Context context) {
        // Schema version 1. onUpgrade is empty, so a version change leaves the existing table as
        // it is.
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // mail is the primary key, so there is one row per mail. The JSON column may not be null.
        db.execSQL("CREATE TABLE " + TABLE_CONTACT + " (" + COLUMN_MAIL + " TEXT PRIMARY KEY, " + COLUMN_USER + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the contact, replacing the one with the same mail.
     */
    public void addContact(User user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_MAIL, user.getMail());
        values.put(COLUMN_USER, new Gson().toJson(user));
        // With CONFLICT_REPLACE, adding a contact whose mail is already stored replaces that row.
        // Adding ana twice leaves one row holding the second JSON.
        getWritableDatabase().insertWithOnConflict(TABLE_CONTACT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // This closes the helper, so the next call opens the database again.
        close();
    }

    public ArrayList<User> getAllContact() {
        ArrayList<User> users = new ArrayList<>();
        Gson gson = new Gson();
        // Only the JSON column is read, with no ORDER BY, so the order of the list is not fixed.
        Cursor cursor = getReadableDatabase().query(TABLE_CONTACT, new String[]{COLUMN_USER}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            users.add(gson.fromJson(cursor.getString(0), User.class));
        }
        cursor.close();
        close();
        return users;
    }
}
