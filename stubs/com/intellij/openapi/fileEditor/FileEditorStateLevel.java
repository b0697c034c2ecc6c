// Stand-in for the IntelliJ Platform's FileEditorStateLevel.
package com.intellij.openapi.fileEditor;

public enum FileEditorStateLevel {
    FULL, UNDO, NAVIGATION
}
