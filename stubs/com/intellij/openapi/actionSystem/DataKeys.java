// Stand-in for the IntelliJ Platform's DataKeys: the keys the plug-in reads and answers.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public class DataKeys {
    public static final DataKey<Project> PROJECT = DataKey.create("project");
    public static final DataKey<PsiElement> PSI_ELEMENT = DataKey.create("psi.Element");
}
