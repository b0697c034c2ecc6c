// Stand-in for the IntelliJ Platform's FileEditor: an editor tab's component and state.
package com.intellij.openapi.fileEditor;

import com.intellij.codeHighlighting.BackgroundEditorHighlighter;
import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.openapi.util.Key;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public interface FileEditor {
    JComponent getComponent();
    JComponent getPreferredFocusedComponent();
    String getName();
    FileEditorState getState(FileEditorStateLevel level);
    void setState(FileEditorState state);
    boolean isModified();
    boolean isValid();
    void selectNotify();
    void deselectNotify();
    void addPropertyChangeListener(PropertyChangeListener listener);
    void removePropertyChangeListener(PropertyChangeListener listener);
    BackgroundEditorHighlighter getBackgroundHighlighter();
    FileEditorLocation getCurrentLocation();
    StructureViewBuilder getStructureViewBuilder();
    void dispose();
    <T> T getUserData(Key<T> key);
    <T> void putUserData(Key<T> key, T value);
}
