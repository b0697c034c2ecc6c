// Stand-in for the IntelliJ Platform's StructureViewBuilder (an editor's structure view; unused here).
package com.intellij.ide.structureView;

public interface StructureViewBuilder {
}
