/*
 * Checks how the chat list draws messages. Mine go on the right with the out_b bubble, and others
 * go on the left with in_b. A row view reused for another message must take that message's side
 * and texts.
 */
package es.tortalia.arabeta7adoth.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.StartedApp;
import es.tortalia.arabeta7adoth.model.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private ListView list;

    @Before
    public void start() {
        list = StartedApp.start().findViewById(R.id.listChat);
    }

    @Test
    public void sentMessagesAreShownMineRightOthersLeft() {
        StartedApp.send(new ChatMessage(true, "Hola", "10:00"));
        StartedApp.send(new ChatMessage(false, "Salam", "10:01"));
        // The ListView has no child rows until it has been laid out.
        StartedApp.layOut(list);

        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), true, "Hola", "10:00");
        assertRow(list.getChildAt(1), false, "Salam", "10:01");
    }

    @Test
    public void recycledRowSwitchesSide() {
        StartedApp.send(new ChatMessage(true, "Hola", "10:00"));
        StartedApp.send(new ChatMessage(false, "Salam", "10:01"));

        View row = list.getAdapter().getView(0, null, list);
        // The first row is passed as convertView and comes back as the same object. Every side
        // setting must therefore be set again for each message, not only for one case.
        View recycled = list.getAdapter().getView(1, row, list);

        assertSame(row, recycled);
        assertRow(recycled, false, "Salam", "10:01");
    }

    /**
     * For my messages: out_b background, RIGHT gravity on the bubble and the date, and the content
     * aligned to the parent's right. Other messages are the mirror image. An unset rule reads 0.
     */
    private static void assertRow(View row, boolean mine, String text, String date) {
        View bubble = row.findViewById(R.id.contentWithBackground);
        int side = mine ? Gravity.RIGHT : Gravity.LEFT;
        assertEquals(mine ? R.drawable.out_b : R.drawable.in_b, shadowOf(bubble.getBackground()).getCreatedFromResId());
        assertEquals(side, ((LinearLayout.LayoutParams) bubble.getLayoutParams()).gravity);
        int[] rules = ((RelativeLayout.LayoutParams) row.findViewById(R.id.content).getLayoutParams()).getRules();
        // Both alignment rules are checked, so a reused row must also clear the rule from its
        // previous side.
        assertEquals(mine ? 0 : RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertEquals(mine ? RelativeLayout.TRUE : 0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(text, ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(date, ((TextView) row.findViewById(R.id.txtInfo)).getText().toString());
        assertEquals(side, ((LinearLayout.LayoutParams) row.findViewById(R.id.txtInfo).getLayoutParams()).gravity);
    }
}
