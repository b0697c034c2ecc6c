/*
 * Binds and releases EmojiFragment's grid view. The constructor looks up the required GridView by
 * id and stores it in myGrid, and unbind clears both the fragment reference and that field.
 */
package com.um.qianqian.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.um.qianqian.R;

public class EmojiFragment_ViewBinding implements Unbinder {
    private EmojiFragment target;

    @UiThread
    public EmojiFragment_ViewBinding(EmojiFragment emojiFragment, View source) {
        this.target = emojiFragment;
        emojiFragment.myGrid = (GridView) Utils.findRequiredViewAsType(source, R.id.myGrid, "field 'myGrid'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmojiFragment emojiFragment = this.target;
        // Clearing target first means a second call to unbind reaches the exception instead of
        // silently succeeding.
        if (emojiFragment != null) {
            this.target = null;
            emojiFragment.myGrid = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
