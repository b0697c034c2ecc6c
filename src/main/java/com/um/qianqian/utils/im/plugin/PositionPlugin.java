/*
 * Adds a conversation-extension plugin entry that shows a location icon titled "位置". Tapping it
 * and activity results have no effect, because both handlers are empty.
 */
package com.um.qianqian.utils.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.um.qianqian.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * 位置
 */
public class PositionPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // Context.getDrawable(int) requires API level 21 or higher.
        return context.getDrawable(R.mipmap.qianqian_sixin_weizhi);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    /**
     * Empty body: the entry appears in the panel but tapping it does nothing.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
