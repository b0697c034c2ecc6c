// Stand-in for the IntelliJ Platform's FileEditorPolicy: whether the default text editor stays beside a provider's.
package com.intellij.openapi.fileEditor;

public enum FileEditorPolicy {
    NONE, HIDE_DEFAULT_EDITOR, PLACE_BEFORE_DEFAULT_EDITOR
}
