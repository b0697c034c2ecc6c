package com.pgyersdk.resources;

import com.pgyersdk.crash.TextProvider;

/**
 * The SDK's texts by number, looked up through the TextProvider the host application sets.
 */
public class StringResources {

    private static TextProvider textProvider;

    public static void setTextProvider(TextProvider provider) {
        textProvider = provider;
    }

    /**
     * Empty where no provider is set or it has no text for the id.
     */
    public static String getString(int id) {
        String text = textProvider == null ? null : textProvider.getString(id);
        return text == null ? "" : text;
    }
}
