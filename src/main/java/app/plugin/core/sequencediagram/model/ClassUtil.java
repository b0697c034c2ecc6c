package app.plugin.core.sequencediagram.model;

import com.intellij.psi.PsiClass;

/**
 * Class names of the sequence's objects.
 */
public class ClassUtil {
  public static String qualifiedName(PsiClass psiClass) {
    return psiClass.getQualifiedName();
  }

  public static boolean isSameClass(PsiClass a, PsiClass b) {
    String name = qualifiedName(a);
    return name != null ? name.equals(qualifiedName(b)) : a.equals(b);
  }
}
