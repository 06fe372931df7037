/*
 * A runnable demo with no assertions. It sends two messages to the chat list, lays the list out,
 * and prints each row's side, text and date to standard output.
 */
package es.tortalia.arabeta7adoth;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.tortalia.arabeta7adoth.model.ChatMessage;

/**
 * Starts the app under Robolectric, its host here, hands the chat screen two messages and prints the
 * rows it then shows: mvn -q test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() {
        MainActivity activity = StartedApp.start();
        StartedApp.send(new ChatMessage(true, "Hola, ¿qué tal?", "18/12 10:00"));
        StartedApp.send(new ChatMessage(false, "Muy bien, gracias", "18/12 10:01"));

        ListView list = activity.findViewById(R.id.listChat);
        // Without a layout pass the ListView has no child rows, and the loop would print nothing.
        StartedApp.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View bubble = row.findViewById(R.id.content);
            // The side is picked by comparing the gaps around the bubble. In a row 480 wide with
            // the bubble from 300 to 470, the right gap is 10 and the left gap is 300; since 10 <
            // 300, the row prints "right".
            String side = row.getWidth() - bubble.getRight() < bubble.getLeft() ? "right" : "left";
            System.out.println("row " + (i + 1) + ": " + side + " | " + textOf(row, R.id.txtMessage) + " | " + textOf(row, R.id.txtInfo));
        }
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
