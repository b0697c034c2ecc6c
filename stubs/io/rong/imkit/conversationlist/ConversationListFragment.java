// Stand-in for RongCloud's ConversationListFragment (the RongCloud IM SDK is not served): the kit's conversation list page, a list of titles.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView list = new TextView(inflater.getContext());
        ConversationListViewModel model = new ViewModelProvider(this).get(ConversationListViewModel.class);
        model.getConversationListLiveData().observe(getViewLifecycleOwner(), conversations -> {
            List<String> titles = new ArrayList<>();
            for (BaseUiConversation c : conversations) titles.add(c.mCore.getConversationTitle());
            list.setText(TextUtils.join("\n", titles));
        });
        model.getConversationList(false);
        return list;
    }
}
