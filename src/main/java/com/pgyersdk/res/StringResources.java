package com.pgyersdk.res;

/**
 * The texts of the SDK's own views, from the same lookup as the rest of the SDK's texts.
 */
public class StringResources {

    public static String getString(int id) {
        return com.pgyersdk.resources.StringResources.getString(id);
    }
}
