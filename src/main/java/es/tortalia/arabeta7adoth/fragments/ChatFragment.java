/*
 * The chat screen, backed by a ChatAdapter over a list that starts empty. Each Bundle delivered to
 * onReceive adds one ChatMessage to the list and refreshes the view.
 */
package es.tortalia.arabeta7adoth.fragments;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import es.tortalia.arabeta7adoth.R;
import es.tortalia.arabeta7adoth.adapters.ChatAdapter;
import es.tortalia.arabeta7adoth.bases.BaseFragment;
import es.tortalia.arabeta7adoth.model.ChatMessage;

import java.util.ArrayList;

/**
 * The chat screen. A ChatMessage sent under MESSAGE with NavigationUtils.sendBundleToFragment is
 * added to the list.
 */
public class ChatFragment extends BaseFragment {

    public static final String MESSAGE = "message";

    @Bind(R.id.listChat)
    ListView listChat;

    private ChatAdapter chatAdapter;

    @Override
    public int getLayoutIdResource() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initComponents() {
        // A new empty list is made each time the components are built, so messages received before
        // are not carried over.
        chatAdapter = new ChatAdapter(getActivity(), new ArrayList<ChatMessage>());
        listChat.setAdapter(chatAdapter);
    }

    @Override
    public void onReceive(Bundle mensaje) {
        super.onReceive(mensaje);
        // initComponents must run first, or chatAdapter is still null. The bundle must hold a
        // ChatMessage under MESSAGE, or the cast fails.
        chatAdapter.add((ChatMessage) mensaje.getSerializable(MESSAGE));
        chatAdapter.notifyDataSetChanged();
    }
}
