// Stand-in for RongCloud's RongExtension (the RongCloud IM SDK is not served): the chat's input area.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.LinearLayout;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;

public class RongExtension extends LinearLayout {
    private final InputPanel inputPanel = new InputPanel(this);

    public RongExtension(Context context) {
        super(context);
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }
}
