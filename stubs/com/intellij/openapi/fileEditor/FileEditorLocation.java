// Stand-in for the IntelliJ Platform's FileEditorLocation (a position in a file editor).
package com.intellij.openapi.fileEditor;

public interface FileEditorLocation {
}
