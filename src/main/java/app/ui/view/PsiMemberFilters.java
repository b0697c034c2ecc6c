/*
 * Filters the constructors, fields and methods of a class by their modifiers, using hide and show
 * lists from the diagram settings, and turns modifier bit sets into readable text. Each member's
 * PSI modifier list is packed into a bit set of the constants below. That set is checked against
 * the hide list and, only if the member is hidden, against the show list. The filter methods
 * collect passing members in the class's own order, while the has-matching methods stop at the
 * first pass.
 */
package app.ui.view;

import app.diagram.options.ClassDiagramSettings;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifierList;

import java.util.ArrayList;

public class PsiMemberFilters {
    /**
     * Each constant is a distinct power of two, so modifiers combine with bitwise OR; a list entry
     * may combine several bits, and then all of them must be present for it to match.
     */
    public final static int PUBLIC = 1;
    public final static int PRIVATE = 2;
    public final static int PROTECTED = 4;
    public final static int STATIC = 8;
    public final static int FINAL = 16;
    public final static int SYNCHRONIZED = 32;
    public final static int VOLATILE = 64;
    public final static int TRANSIENT = 128;
    public final static int NATIVE = 256;
    public final static int INTERFACE = 512;
    public final static int ABSTRACT = 1024;
    public final static int STRICTFP = 2048;
    public final static int PACKAGE_LOCAL = 4096;

    /**
     * A member passes unless some hide entry matches it, and a hidden member passes again if any
     * show entry matches. Example with hide [STATIC] and show [PUBLIC]: a public static field is
     * hidden, then shown again. A private static one stays hidden, and a private instance one
     * passes without the show list being consulted.
     */
    private static boolean matchesModifiers(PsiModifierList modifiers, int[] blackList, int[] whiteList) {
        boolean matches;
        int modifierFlags = getModifierFlags(modifiers);
        matches = true;
        //black list filter
        for (int i = 0; i < blackList.length; i++) {
            int flag = blackList[i];
            // Every bit of the entry must be present, so an entry STATIC|FINAL (24) hides only
            // members that are both static and final.
            if ((modifierFlags & flag) == flag) {
                matches = false;
                break;
            }
        }
        if (matches) {
            return matches;
        }
        //white list filter
        for (int i = 0; i < whiteList.length; i++) {
            int flag = whiteList[i];
            if ((modifierFlags & flag) == flag) {
                matches = true;
                break;
            }
        }
        return matches;
    }

    /**
     * Only the first visibility bit found is printed, in the order public, private, protected,
     * package. Other keywords follow in a fixed order, and the trailing space is cut off. Example:
     * 25 (PUBLIC|STATIC|FINAL) gives "public static final", and 0 gives an empty string.
     */
    public static String toModifierString(int modifiers) {
        StringBuffer sb = new StringBuffer();
        if ((modifiers & PUBLIC) != 0) {
            sb.append("public ");
        } else if ((modifiers & PRIVATE) != 0) {
            sb.append("private ");
        } else if ((modifiers & PROTECTED) != 0) {
            sb.append("protected ");
        } else if ((modifiers & PACKAGE_LOCAL) != 0) {
            sb.append("package ");
        }
        if ((modifiers & ABSTRACT) != 0) {
            sb.append("abstract ");
        }
        if ((modifiers & STATIC) != 0) {
            sb.append("static ");
        }
        if ((modifiers & FINAL) != 0) {
            sb.append("final ");
        }
        if ((modifiers & TRANSIENT) != 0) {
            sb.append("transient ");
        }
        if ((modifiers & VOLATILE) != 0) {
            sb.append("volatile ");
        }
        if ((modifiers & NATIVE) != 0) {
            sb.append("native ");
        }
        if ((modifiers & SYNCHRONIZED) != 0) {
            sb.append("synchronized ");
        }
        if ((modifiers & INTERFACE) != 0) {
            sb.append("interface ");
        }
        if ((modifiers & STRICTFP) != 0) {
            sb.append("strictfp ");
        }
        int length = sb.length();
        if (length > 0) {
            return sb.toString().substring(0, length - 1);
        } else {
            return "";
        }
    }

    private static int getModifierFlags(PsiModifierList modifiers) {
        int modifierFlags = 0;
        // Visibility is assigned rather than ORed, so at most one visibility bit is set, and the
        // later checks add the other keywords on top; the INTERFACE bit is never set here.
        if (modifiers.hasModifierProperty("private")) {
            modifierFlags = PRIVATE;
        } else if (modifiers.hasModifierProperty("protected")) {
            modifierFlags = PROTECTED;
        } else if (modifiers.hasModifierProperty("public")) {
            modifierFlags = PUBLIC;
        } else if (modifiers.hasModifierProperty("packageLocal")) {
            modifierFlags = PACKAGE_LOCAL;
        }
        if (modifiers.hasModifierProperty("static")) {
            modifierFlags |= STATIC;
        }
        if (modifiers.hasModifierProperty("final")) {
            modifierFlags |= FINAL;
        }
        if (modifiers.hasModifierProperty("synchronized")) {
            modifierFlags |= SYNCHRONIZED;
        }
        if (modifiers.hasModifierProperty("volatile")) {
            modifierFlags |= VOLATILE;
        }
        if (modifiers.hasModifierProperty("transient")) {
            modifierFlags |= TRANSIENT;
        }
        if (modifiers.hasModifierProperty("native")) {
            modifierFlags |= NATIVE;
        }
        if (modifiers.hasModifierProperty("abstract")) {
            modifierFlags |= ABSTRACT;
        }
        if (modifiers.hasModifierProperty("strictfp")) {
            modifierFlags |= STRICTFP;
        }
        return modifierFlags;
    }

    /**
     * returns the constructors that pass the modifier filters of the settings
     */
    public static PsiMethod[] filterConstructors(PsiClass psiClass, ClassDiagramSettings settings) {
        PsiMethod[] constructors = psiClass.getConstructors();

        ArrayList list = new ArrayList();
        for (int i = 0; i < constructors.length; i++) {
            PsiMethod method = constructors[i];
            if (matchesConstructor(method, settings)) {
                list.add(method);
            }
        }

        return (PsiMethod[]) list.toArray(new PsiMethod[list.size()]);
    }

    /**
     * returns the fields that pass the modifier filters of the settings
     */
    public static PsiField[] filterFields(PsiClass psiClass, ClassDiagramSettings settings) {
        PsiField[] fields = psiClass.getFields();

        ArrayList list = new ArrayList();
        for (int i = 0; i < fields.length; i++) {
            PsiField field = fields[i];

            if (matchesField(field, settings)) {
                list.add(field);
            }
        }

        return (PsiField[]) list.toArray(new PsiField[list.size()]);
    }

    /**
     * Applies the same test as filterConstructors but returns at the first match, without building
     * an array.
     */
    public static boolean hasMatchingConstructor(PsiClass psiClass, ClassDiagramSettings settings) {
        PsiMethod[] constructors = psiClass.getConstructors();
        for (int i = 0; i < constructors.length; i++) {
            if (matchesConstructor(constructors[i], settings)) {
                return true;
            }
        }

        return false;
    }

    /**
     * returns the non-constructor methods that pass the modifier filters of the settings
     */
    public static PsiMethod[] filterMethods(PsiClass psiClass, ClassDiagramSettings settings) {
        PsiMethod[] methods = psiClass.getMethods();

        ArrayList list = new ArrayList();
        for (int i = 0; i < methods.length; i++) {
            PsiMethod method = methods[i];
            if (matchesMethod(method, settings)) {
                list.add(method);
            }
        }

        return (PsiMethod[]) list.toArray(new PsiMethod[list.size()]);
    }

    public static boolean hasMatchingField(PsiClass psiClass, ClassDiagramSettings settings) {
        PsiField[] fields = psiClass.getFields();
        for (int i = 0; i < fields.length; i++) {
            if (matchesField(fields[i], settings)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasMatchingMethod(PsiClass psiClass, ClassDiagramSettings settings) {
        PsiMethod[] methods = psiClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (matchesMethod(methods[i], settings)) {
                return true;
            }
        }

        return false;
    }

    private static boolean matchesConstructor(PsiMethod method, ClassDiagramSettings settings) {
        return matchesModifiers(method.getModifierList(), settings.getHideConstructorList(), settings.getShowConstructorList());
    }

    private static boolean matchesField(PsiField field, ClassDiagramSettings settings) {
        return matchesModifiers(field.getModifierList(), settings.getHideFieldList(), settings.getShowFieldList());
    }

    private static boolean matchesMethod(PsiMethod method, ClassDiagramSettings settings) {
        // A constructor returned by getMethods is never counted as a method; constructors are
        // judged only by the constructor lists through filterConstructors and
        // hasMatchingConstructor.
        if (method.isConstructor()) {
            return false;
        }
        return matchesModifiers(method.getModifierList(), settings.getHideMethodList(), settings.getShowMethodList());
    }

}
