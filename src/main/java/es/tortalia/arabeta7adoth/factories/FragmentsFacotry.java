/*
 * Maps each FragmentName to a new fragment instance. CHAT is the only name, and it yields a
 * ChatFragment.
 */
package es.tortalia.arabeta7adoth.factories;

import es.tortalia.arabeta7adoth.bases.BaseFragment;
import es.tortalia.arabeta7adoth.fragments.ChatFragment;

public class FragmentsFacotry {

    public enum FragmentName {
        CHAT
    }

    public static BaseFragment newInstcance(FragmentName fragmentName) {
        switch (fragmentName) {
            case CHAT:
                return new ChatFragment();
            // A name added to the enum without its own case returns null here.
            default:
                return null;
        }
    }
}
