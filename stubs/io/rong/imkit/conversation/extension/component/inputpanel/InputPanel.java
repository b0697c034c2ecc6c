// Stand-in for RongCloud's InputPanel (the RongCloud IM SDK is not served): the chat's input bar.
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.view.View;

public class InputPanel {
    private final View root;

    public InputPanel(View root) {
        this.root = root;
    }

    public View getRootView() {
        return root;
    }
}
