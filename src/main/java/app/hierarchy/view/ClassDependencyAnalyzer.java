package app.hierarchy.view;

import app.util.FigureUtils;
import app.util.ReferencedClassCollector;

import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceList;
import com.intellij.psi.PsiType;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.searches.ClassInheritorsSearch;
import com.intellij.psi.search.searches.ReferencesSearch;
import com.intellij.util.Query;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class analyzes the dependencies between PsiClasses. The following dependencies
 * are reported:<P/>
 *
 * <B>Inheritance:</B>
 * <UL>
 *  <LI>directly extended and implemented classes</LI>
 *  <LI>directly extending and implementing classes</LI>
 * </UL>
 * <B>Other dependencies:</B>
 * <UL>
 *  <LI>classes having a field of the given class type</LI>
 *  <LI>classes used in field declarations of the given class</LI>
 *  <LI>classes referencing or referenced by the given class</LI>
 * </UL>
 */
public class ClassDependencyAnalyzer {

  /**
   * All name sets hold qualified class names and are filled once by the constructor; the getters
   * return these same sets, not copies.
   */
  private PsiClass targetClass;
  private HashSet superClasses;
  private HashSet interfaces;
  private HashSet extendingClasses;
  private HashSet implementors;
  private HashSet fieldTypes;
  private HashSet userClasses;
  private HashSet mutualClasses;
  private HashSet dependentClasses;
  private HashSet dependClasses;
  private HashSet bidirectionalClasses;
  private ProgressIndicator progress;
  private Project project;
  private GlobalSearchScope searchScope;

  /**
   * Constructs a new analyzer for a specified target class.
   * @param cls The target class.
   * @param model The diagram model.
   * @param progress The progress indicator.
   */
  public ClassDependencyAnalyzer(PsiClass cls, DiagramModel model, ProgressIndicator progress) {
    this.targetClass = cls;
    this.progress = progress;
    this.project = model.getProject();
    // Narrowed to project scope when library dependencies are hidden; addIfClassExists then drops
    // every class outside it, so library classes vanish from all sets.
    this.searchScope = GlobalSearchScope.allScope(project);
    if (!model.getOptions().isShowLibraryDependencies())
      this.searchScope = GlobalSearchScope.projectScope(project);

    // Order matters: searchUserClasses scans only the classes found by searchDependentClasses, and
    // the progress fractions each step sets rise from 0.05 to 0.6 in this order.
    searchSuperTypes();
    searchExtendingClasses();
    searchDependentClasses();
    searchDependClasses();
    searchFieldTypes();
    searchUserClasses(dependentClasses);

    // Remove inheritance relations from the associations
    fieldTypes.removeAll(extendingClasses);
    fieldTypes.removeAll(interfaces);
    fieldTypes.removeAll(superClasses);
    fieldTypes.removeAll(implementors);
    userClasses.removeAll(extendingClasses);
    userClasses.removeAll(interfaces);
    userClasses.removeAll(superClasses);
    userClasses.removeAll(implementors);

    // Determine mutual associations and remove them
    mutualClasses = new HashSet();
    // A class both holding a field of the target type and used as a field type of the target moves
    // to mutualClasses and leaves both source sets, e.g. user {B, C} and field types {B, D} give
    // mutual {B}, user {C}, field types {D}.
    mutualClasses.addAll(userClasses);
    mutualClasses.retainAll(fieldTypes);
    userClasses.removeAll(mutualClasses);
    fieldTypes.removeAll(mutualClasses);

    // Remove classes already covered by other relations
    dependentClasses.remove(cls.getQualifiedName());
    dependentClasses.removeAll(extendingClasses);
    dependentClasses.removeAll(interfaces);
    dependentClasses.removeAll(superClasses);
    dependentClasses.removeAll(implementors);
    dependentClasses.removeAll(mutualClasses);
    dependentClasses.removeAll(userClasses);
    dependentClasses.removeAll(fieldTypes);

    dependClasses.remove(cls.getQualifiedName());
    dependClasses.removeAll(extendingClasses);
    dependClasses.removeAll(interfaces);
    dependClasses.removeAll(superClasses);
    dependClasses.removeAll(implementors);
    dependClasses.removeAll(mutualClasses);
    dependClasses.removeAll(userClasses);
    dependClasses.removeAll(fieldTypes);

    // Extract bidirectional associations
    bidirectionalClasses = new HashSet();
    // Names left in both dependency sets are reported once as bidirectional and removed from each,
    // so the three sets end up disjoint.
    bidirectionalClasses.addAll(dependentClasses);
    bidirectionalClasses.retainAll(dependClasses);
    dependentClasses.removeAll(bidirectionalClasses);
    dependClasses.removeAll(bidirectionalClasses);
  }


  /**
   * Adds the specified class to a collection of class names if it can be found in the search scope.
   * @param names The collection of class names.
   * @param name The class name.
   */
  private void addIfClassExists(HashSet names, String name) {
    // Anonymous and local classes have no qualified name and are skipped.
    if (name == null)
      return;
    PsiClass cls = JavaPsiFacade.getInstance(project).findClass(name, searchScope);
    if (cls != null)
      names.add(name);
  }

  /**
   * Searches for all classes that the target class depends on.
   */
  private void searchDependClasses() {
    progress.setText("Searching for depend classes...");

    ReferencedClassCollector collector = new ReferencedClassCollector();
    this.targetClass.accept(collector);
    dependClasses = new HashSet();
    HashSet classes = collector.getClasses();
    PsiClass it[] = (PsiClass[]) classes.toArray(new PsiClass[classes.size()]);
    for (int i = 0; i < it.length; i++) {
      PsiClass cls = it[i];
      // Classes without a qualified name cannot be looked up by name and are ignored.
      if (cls.getQualifiedName() != null)
        addIfClassExists(dependClasses, cls.getQualifiedName());
    }
    progress.setFraction(0.40);
  }

  /**
   * Searches for all classes that reference the target class or its members.
   */
  private void searchDependentClasses() {
    progress.setText("Searching for dependent classes...");
    dependentClasses = new HashSet();
    // References to the class itself, to each field and to each method all count; the set merges
    // duplicates.
    dependentClasses.addAll(findReferencingClasses(targetClass));

    PsiField fields[] = targetClass.getFields();
    // With no fields the division gives infinity, but the loop never runs; e.g. 4 fields give
    // steps of 0.0125, from 0.2125 up to 0.25.
    double step = 0.05/fields.length;
    for (int i = 0; i < fields.length; i++) {
      PsiField field = fields[i];
      progress.setText2("Processing references to " + field.getName());
      dependentClasses.addAll(findReferencingClasses(field));
      progress.setFraction(0.20 + step*(i+1));
    }
    progress.setFraction(0.25);

    PsiMethod[] methods = targetClass.getMethods();
    step = 0.05/methods.length;
    for (int i = 0; i < methods.length; i++) {
       PsiMethod method = methods[i];
       progress.setText2("Processing references to " + method.getName());
       dependentClasses.addAll(findReferencingClasses(method));
       progress.setFraction(0.25 + step*(i+1));
    }
    progress.setFraction(0.30);
    progress.setText2("");
  }

  /**
   * Builds a list of classes that directly inherit from the target class.
   */
  private void searchExtendingClasses() {
    progress.setText("Searching for directly extending classes...");
    JavaPsiFacade.getInstance(project).getResolveHelper();

    // false limits the search to direct inheritors; each is then sorted by whether the target
    // appears in its extends or its implements list.
    Query query = ClassInheritorsSearch.search(targetClass, false);
    PsiClass[] it = (PsiClass[]) query.toArray(new PsiClass[0]);
    extendingClasses = new HashSet();
    implementors = new HashSet();
    for (int i = 0; i < it.length; i++) {
      PsiClass subclass = it[i];
      // Inheritors without a qualified name, such as anonymous classes, are not reported.
      if (subclass.getQualifiedName() != null) {
         PsiJavaCodeReferenceElement[] extListElements = FigureUtils.getReferenceElements(subclass.getExtendsList());
         for (int j = 0; j < extListElements.length; j++) {
            PsiClass superClass = (PsiClass)extListElements[j].resolve();
            if (superClass != null) {
               String name = superClass.getQualifiedName();
               // Compared by qualified name, because the search does not say through which list
               // the inheritance goes.
               if (name != null && name.equals(targetClass.getQualifiedName()))
                 addIfClassExists(extendingClasses, subclass.getQualifiedName());
            }
         }

         PsiJavaCodeReferenceElement[] implListElements  = FigureUtils.getReferenceElements(subclass.getImplementsList());
         for (int j = 0; j < implListElements.length; j++) {
            PsiClass superClass = (PsiClass) implListElements[j].resolve();
            if (superClass != null) {
               String name = superClass.getQualifiedName();
               if (name != null && name.equals(targetClass.getQualifiedName()))
                 addIfClassExists(implementors, subclass.getQualifiedName());
            }
         }
      }
    }
    progress.setFraction(0.20);
 }


  /**
   * Get all classes occurring in field declarations for the target class.
   */
  private void searchFieldTypes() {
    progress.setText("Searching for classes used in fields...");
    fieldTypes = new HashSet();
    PsiField fields[] = targetClass.getFields();

    for (int i = 0; i < fields.length; i++) {
      // Array types are unwrapped to their element type, so a field of type Foo[][] counts as Foo;
      // primitive types fail the next check and are skipped.
      PsiType type = fields[i].getType().getDeepComponentType();
      if (type instanceof PsiClassType) {
        PsiClassType classType = (PsiClassType) type;
        PsiClass cls = classType.resolve();
        if (cls != null) {
          addIfClassExists(fieldTypes, cls.getQualifiedName());
        }
      }
    }
    progress.setFraction(0.50);
  }

  /**
   * Get all classes extended or implemented by the target class.
   */
  private void searchSuperTypes() {
    progress.setText("Searching for extended classes...");
    superClasses = new HashSet();
    PsiReferenceList extList = targetClass.getExtendsList();
    if (extList != null) {
      PsiClassType[] superTypes = extList.getReferencedTypes();
      for (int i = 0; i < superTypes.length; i++) {
        PsiClass superClass = superTypes[i].resolve();
        if (superClass != null) {
           addIfClassExists(superClasses, superClass.getQualifiedName());
        }
      }
    }
    progress.setFraction(0.05);

    progress.setText("Searching for implemented classes...");
    interfaces = new HashSet();
    PsiReferenceList implList = targetClass.getImplementsList();

    if (implList != null) {
       PsiClassType[] interfaceTypes = implList.getReferencedTypes();
       for (int i = 0; i < interfaceTypes.length; i++) {
          PsiClass interfaceClass = interfaceTypes[i].resolve();
          if (interfaceClass != null) {
            addIfClassExists(interfaces, interfaceClass.getQualifiedName());
          }
       }
    }
    progress.setFraction(0.10);
  }

  /**
   * Builds a list of user classes for the target class.
   */
  private void searchUserClasses(HashSet classNames) {
    progress.setText("Searching for user classes...");

    userClasses = new HashSet();
    String targetClassName = targetClass.getQualifiedName();

    // An empty set gives an infinite step that is never used. Names not found in scope skip the
    // counter increment, so the fraction can stop below 0.6 until the final call.
    double step = 0.1 / classNames.size();
    int counter = 0;
    Iterator it = classNames.iterator();
    while (it.hasNext()) {
      String name = (String) it.next();
      progress.setText2("Processing fields of " + name);
      PsiClass fieldClass = JavaPsiFacade.getInstance(project).findClass(name, searchScope);
      if (fieldClass == null) {
        continue;
      }

      PsiField fields[] = fieldClass.getFields();
      for (int i = 0; i < fields.length; i++) {
        PsiField field = fields[i];
        PsiType type = field.getType().getDeepComponentType();
        if (type instanceof PsiClassType) {
           PsiClassType classType = (PsiClassType) type;
           PsiClass fieldType = classType.resolve();
           if (fieldType != null) {
             String fieldClassName = fieldType.getQualifiedName();
             // A class counts as a user only if one of its own fields has the target type, arrays
             // included.
             if (fieldClassName != null && fieldClassName.equals(targetClassName)) {
               addIfClassExists(userClasses, name);
             }
           }
        }
      }
      counter++;
      progress.setFraction(0.5 + step*counter);
    }
    progress.setFraction(0.6);
    progress.setText2("");
  }

  /**
   * Builds a list of referencing classes for the specified element.
   */
  private HashSet findReferencingClasses(PsiElement e) {
     HashSet classNames = new HashSet();
     PsiManager.getInstance(project).getSearchHelper();
     // References are searched in all scopes; addIfClassExists still filters the containing
     // classes by searchScope.
     Query query = ReferencesSearch.search(e, GlobalSearchScope.allScope(project), false);
     Collection results = query.findAll();
     Iterator iterator = results.iterator();
     while (iterator.hasNext()) {
        PsiReference ref = (PsiReference) iterator.next();
        PsiElement elem = ref.getElement();
        if (elem != null) {
           // Each reference is mapped to the class that contains it, so several references from
           // one class yield a single name.
           PsiClass cls = FigureUtils.findContainingClass(elem);
           if (cls != null)
              addIfClassExists(classNames, cls.getQualifiedName());
        }
     }
     return classNames;
  }

  /**
   * Returns a collection of all the classes which both depend on the target class
   * and are depended on by it.
   * @return The collection of class names.
   */

  public HashSet getBidirectionalClasses() {
    return bidirectionalClasses;
  }

  /**
   * Returns a collection of all the classes the target class depends on.
   * @return The collection of class names.
   */
  public HashSet getDependClasses() {
    return dependClasses;
  }

  /**
   * Returns a collection of all the classes which depend on the target class.
   * @return The collection of class names.
   */
  public HashSet getDependentClasses() {
    return dependentClasses;
  }

  /**
   * Returns a collection of all the classes extended by the target class.
   * @return The collection of class names.
   */
  public HashSet getSuperClasses() {
    return superClasses;
  }

  /**
   * Returns a collection of all the classes implemented by the target class.
   * @return The collection of class names.
   */
  public HashSet getInterfaces() {
    return interfaces;
  }


  /**
   * Returns a collection of all the classes which directly inherit from the target class.
   * @return The collection of class names.
   */
  public HashSet getExtendingClasses() {
    return extendingClasses;
  }

  /**
   * Returns a collection of all the classes which directly implement the target class.
   * @return The collection of class names.
   */
  public HashSet getImplementors() {
    return implementors;
  }

  /**
   * Returns the target class that this analyser has been set up for.
   * @return The target class.
   */
  public PsiClass getTargetClass() {
    return targetClass;
  }

  /**
   * Returns a collection of all the classes which are referenced in field declarations
   * of the target class.
   * @return The collection of class names.
   */
  public HashSet getFieldTypes() {
    return fieldTypes;
  }

  /**
   * Returns a collection of all the classes which have a field of the target class type
   * and are also field types of the target class.
   * @return The collection of class names.
   */

  public HashSet getMutualClasses() {
    return mutualClasses;
  }

  /**
   * Returns a collection of all the classes which use the target class in their fields but
   * are not field types of the target class.
   * @return The collection of class names.
   */

  public HashSet getUserClasses() {
    return userClasses;
  }
}
