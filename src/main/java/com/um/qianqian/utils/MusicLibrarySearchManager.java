/*
 * Connects a search box to the music library dialog's tabs: after every edit, the trimmed text
 * goes to the fragment of the selected tab. On tab 0 it goes to the first fragment, cast to
 * MusicLikeListFragment, and on tab 1 to the second, cast to MusicRecommendListFragment; other
 * tabs are ignored. Each call to searchMusic adds another watcher, so calling it twice on one
 * EditText runs the search twice per edit.
 */
package com.um.qianqian.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.um.qianqian.dialog.MusicLibraryDialog;
import com.um.qianqian.fragment.MusicLikeListFragment;
import com.um.qianqian.fragment.MusicRecommendListFragment;

public class MusicLibrarySearchManager {
    /**
     * Last trimmed query, overwritten on each edit.
     */
    private String search;


    public void searchMusic(EditText editText,  MusicLibraryDialog roomMusicLibraryDialog) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of trim, input that is only whitespace becomes an empty query, and that
                // query is still passed on.
                search = editable.toString().trim();
                Log.d("\u641c\u7d22\u97f3\u4e50", "afterTextChanged:" + "search---> " + search);
                // The casts assume the dialog's fragment list is ordered like its tabs; otherwise
                // a ClassCastException follows.
                if (roomMusicLibraryDialog.getTabLayout().getCurrentTab() == 0) {
                    Log.d("\u641c\u7d22\u97f3\u4e50", "afterTextChanged:" + "search---> " + "\u6211\u559c\u6b22\u7684");
                    MusicLikeListFragment musicLikeListFragment = (MusicLikeListFragment) roomMusicLibraryDialog.getFragments().get(0);
                    musicLikeListFragment.searchMusic(search);
                } else if (roomMusicLibraryDialog.getTabLayout().getCurrentTab() == 1) {
                    Log.d("\u641c\u7d22\u97f3\u4e50", "afterTextChanged:" + "search---> " + "\u63a8\u8350");
                    MusicRecommendListFragment musicRecommendListFragment = (MusicRecommendListFragment) roomMusicLibraryDialog.getFragments().get(1);
                    musicRecommendListFragment.setSearchData(search);
                }
            }
        });
    }
}
