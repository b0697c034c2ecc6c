// Stand-in for RongCloud's ConversationFragment (the RongCloud IM SDK is not served): a chat page whose input area the app reaches.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public class ConversationFragment extends Fragment {
    private RongExtension rongExtension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rongExtension = new RongExtension(inflater.getContext());
        return rongExtension;
    }

    public RongExtension getRongExtension() {
        return rongExtension;
    }
}
