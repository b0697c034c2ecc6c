package com.pgyersdk.crash;

/**
 * Base for string lookup by resource id; subclasses override getString.
 */
public abstract class TextProvider {

    /**
     * Returns null unless overridden.
     */
    public String getString(int resourceId) {
        return null;
    }

}
