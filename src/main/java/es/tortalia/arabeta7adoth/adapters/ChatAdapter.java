/*
 * Backs a chat list with a list of ChatMessage items and draws each one as a bubble. Messages
 * where getIsme is true sit on the right with one background, and all others sit on the left with
 * another. getView reuses recycled rows through a ViewHolder stored as the row's tag, so the four
 * child views are looked up only once per inflated row. The add methods change the same list the
 * adapter reads but do not call notifyDataSetChanged, so the caller must call it for new messages
 * to appear.
 */
package es.tortalia.arabeta7adoth.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.interfaces.UserSelected;
import es.tortalia.arabeta7adoth.model.ChatMessage;

import java.util.List;

public class ChatAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so changes the caller makes show at the next getCount or
     * getView. A null list makes getCount report 0, so getView is never asked for a row.
     */
    private final List<ChatMessage> chatMessages;
    private Activity context;

    UserSelected userSelected;

    public ChatAdapter(Activity context, List<ChatMessage> chatMessages) {
        this.context = context;
        this.chatMessages = chatMessages;
    }

    @Override
    public int getCount() {
        if (chatMessages != null) {
            return chatMessages.size();
        } else {
            return 0;
        }
    }

    @Override
    public ChatMessage getItem(int position) {
        if (chatMessages != null) {
            return chatMessages.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are inserted before existing
        // ones.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        ChatMessage chatMessage = getItem(position);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its
        // children are cached in a new holder. Otherwise the holder set as its tag is read back.
        if (convertView == null) {
            convertView = vi.inflate(R.layout.item_chat, null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        boolean myMsg = chatMessage.getIsme();

        // Alignment is reapplied on every bind, not only at inflate, because a recycled row may
        // last have shown a message from the other side.
        setAlignment(holder, myMsg);
        holder.txtMessage.setText(chatMessage.getMessage());
        Log.i("OKH", "texto info " + chatMessage.getDate());
        holder.txtInfo.setText(chatMessage.getDate());
        return convertView;
    }


    public void add(ChatMessage message) {
        chatMessages.add(message);
    }

    public void add(List<ChatMessage> messageList) {
        chatMessages.addAll(messageList);
    }


    /**
     * Both branches set the same four views, so whatever state a recycled row was in is fully
     * overwritten. Example: a row last bound with isMe true has ALIGN_PARENT_RIGHT set. The false
     * branch clears that rule with 0 before adding ALIGN_PARENT_LEFT, because with both rules set
     * the content would stretch across the parent.
     */
    private void setAlignment(ViewHolder holder, boolean isMe) {
        if (isMe) {
            holder.contentWithBG.setBackgroundResource(R.drawable.out_b);

            // The casts require item_chat to place contentWithBG, txtMessage and txtInfo inside
            // LinearLayouts and content inside a RelativeLayout. Any other parent type throws
            // ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBG.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            holder.contentWithBG.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.content.setLayoutParams(layoutParams2);

            layoutParams = (LinearLayout.LayoutParams) holder.txtMessage.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            holder.txtMessage.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.txtInfo.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            holder.txtInfo.setLayoutParams(layoutParams);
        } else {
            holder.contentWithBG.setBackgroundResource(R.drawable.in_b);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBG.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.contentWithBG.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.content.setLayoutParams(layoutParams2);

            layoutParams = (LinearLayout.LayoutParams) holder.txtMessage.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.txtMessage.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.txtInfo.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.txtInfo.setLayoutParams(layoutParams);
        }
    }

    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.txtMessage = v.findViewById(R.id.txtMessage);
        holder.content = v.findViewById(R.id.content);
        holder.contentWithBG = v.findViewById(R.id.contentWithBackground);
        holder.txtInfo = v.findViewById(R.id.txtInfo);
        return holder;
    }

    /**
     * Holds a row's child views so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public TextView txtMessage;
        public TextView txtInfo;
        public LinearLayout content;
        public LinearLayout contentWithBG;
    }


}
