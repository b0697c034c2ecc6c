// Stand-in for RongCloud's AndroidEmoji (the RongCloud IM SDK is not served): emoji in text are shown as the characters they are.
package io.rong.imkit.conversation.extension.component.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input;
    }
}
