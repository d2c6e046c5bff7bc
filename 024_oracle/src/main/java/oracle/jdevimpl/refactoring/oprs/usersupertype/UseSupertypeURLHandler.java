/*
 * Finds, for a selected class and one of its supertypes, the places in a project's sources where
 * the class can be swapped for the supertype, and then rewrites them. getIncludedProjects and
 * chooseURLs narrow the search to projects and to Java files whose text holds the class's short
 * name. findUsages then runs a class-usage query over those URLs, groups the hits by URL, and
 * walks each hit file with a visitor that records replaceable type references and static-access
 * qualifiers in a UsageModel. Whether a declaration may change type is decided by the canReplace
 * and recCanReplace methods, which climb from each use to the context that consumes its value and
 * recurse into variables the value flows into, sharing one HashSet of variables under check.
 * doChanges later edits each recorded element inside a transaction and commits once after the
 * loop; the first three public methods act only for the one search type code they all test, and
 * return null for any other.
 */
package oracle.jdevimpl.refactoring.oprs.usersupertype;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.model.Project;
import oracle.ide.util.MultiMap;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.criteria.UseSupertypeCriteria;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.URLRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.SourceElementEntry;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdeveloper.usage.UsageManager;
import oracle.jdeveloper.usage.UsageQueryTask;
import oracle.jdeveloper.usage.event.ClassUsageEvent;
import oracle.jdeveloper.usage.event.ClassUsageListener;
import oracle.jdeveloper.usage.event.UsageEvent;
import oracle.jdevimpl.refactoring.handlers.JavaURLHelper;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.Visitor;

/** Handler for the Use Supertype refactoring. Finds the usages of the
 * selected type that can be replaced by its supertype and performs
 * the replacement at the source code level.
 * */
public class UseSupertypeURLHandler extends URLRefactoringHandler
{
  /**
   * Returns the projects to search, or null for any other search type. The fully qualified name of
   * the selected type is passed to the inherited two-argument overload, which does the actual
   * choice.
   */
  public Project[] getIncludedProjects(SearchOperation searchOperation,
                                       ProgressIndicator indicator)
  {
    Project[] ret = null;
    SearchCriteria searchCriteria = searchOperation.getCriteria();
    int searchType = searchCriteria.getSearchType();
    // The same search type constant is tested in chooseURLs and findUsages, so all three entry
    // points agree on which criteria they handle.
    if (searchType==-2147483541) // use supertype search
    {
      // The cast assumes criteria carrying this search type are UseSupertypeCriteria; any other
      // class here would throw ClassCastException.
      UseSupertypeCriteria criteria = (UseSupertypeCriteria)searchCriteria;

      String fqClassName = criteria.getFqTypeName();
      ret = getIncludedProjects(searchOperation, fqClassName);
    }
    return ret;
  }

  /**
   * Chooses candidate files in one project by text, or returns null for other search types.
   * Searching only for the short name matches both qualified and unqualified writings of the
   * class, because a qualified name ends with the short one.
   */
  public HashSet chooseURLs(SearchOperation searchOperation,
                            Project project,
                            ProgressIndicator indicator)
  {
    HashSet urls = null;
    SearchCriteria searchCriteria = searchOperation.getCriteria();
    int searchType = searchCriteria.getSearchType();
    if (searchType==-2147483541) // use supertype search
    {
      UseSupertypeCriteria useSupertypeCriteria =(UseSupertypeCriteria)searchCriteria;

      String oldClassName = useSupertypeCriteria.getFqTypeName();
      // For example "p.q.Outer$Inner" gives "Inner" and "p.q.C" gives "C".
      String shortName = getShortName(oldClassName);

      urls = JavaURLHelper.getJavaURLsContaining(searchOperation,
                                                 project,
                                                 shortName,
                                                 false, false, indicator);
    }
    return urls;
  }

  /** Gets the class name without its package and enclosing classes */
  private static String getShortName(String fqClassName)
  {
    // lastIndexOf gives -1 when there is no dot, so substring(0) keeps the whole string. Trace for
    // "a.b.Outer$Inner": lastDot is 3, giving "Outer$Inner"; then lastDollar is 5, giving "Inner".
    int lastDot = fqClassName.lastIndexOf('.');
    fqClassName = fqClassName.substring(lastDot+1);

    int lastDollar = fqClassName.lastIndexOf('$');
    if (lastDollar != -1)
      fqClassName = fqClassName.substring(lastDollar+1);

    return fqClassName;
  }

  /**
   * Collects replaceable usages in the given URLs of one project. It returns null for other search
   * types, and otherwise a model that may hold no entries.
   */
  public UsageModel findUsages(SearchOperation searchOperation,
                               Project project,
                               URL[] urls,
                               ProgressIndicator indicator)
  {
    UsageModel usageModel = null;

    SearchCriteria searchCriteria = searchOperation.getCriteria();
    int searchType = searchCriteria.getSearchType();
    if (searchType==-2147483541) // use supertype search
      usageModel = searchReplacableTypes(searchOperation,
                                         project,
                                         urls,
                                         indicator);

    return usageModel;
  }

  /** Searches the given URLs for usages of the selected class (fqTypeName)
   *  that can be replaced by its supertype.
   * @return a UsageModel with the replaceable usages.
   * */
  private UsageModel searchReplacableTypes(SearchOperation searchOperation,
                                           Project project,
                                           URL[] urls,
                                           ProgressIndicator indicator)
  {
    // The model the visitors below fill and that is returned; entries are added file by file in
    // the key order of hits, and in visit order within a file.
    UsageModel ret = new UsageModel();

    UseSupertypeCriteria criteria = (UseSupertypeCriteria)searchOperation.getCriteria();

    // Keyed by URL, each key holding the usage events reported for that file. Only the keys are
    // read later, so the events serve just to mark which files contain a usage worth visiting.
    final MultiMap hits = new MultiMap();
    ClassUsageListener classUsageListener =
      new ClassUsageListener()
      {
        // Only the five usage codes listed are kept. Events with any other code are dropped, so a
        // file whose only usages carry other codes is never visited.
        public void notifyClassUsage(ClassUsageEvent event)
        {
          int usageCode = event.getUsageCode();

          switch (usageCode)
          {
            case 110:
            case 111:
            case 109:
            case 108:
            case 106:
            {
              URL url = event.getURL();
              hits.add(url,event);
              break;
            }
            default:
              // do nothing
              break;
          }
        }

        // Finish and skip notices need no handling, because completion is awaited through the task
        // itself.
        public void notifyFinished(UsageEvent event)
        {
          // do nothing
        }

        public void notifySkipped(UsageEvent event)
        {
          // do nothing
        }
      };

    UsageManager usageManager = new UsageManager(project);
    // The query reports through the listener above. The wait that follows holds this thread until
    // the task ends, so hits is complete before its keys are read.
    UsageQueryTask usageQueryTask =
      usageManager.findClassUsages(criteria.getFqTypeName(),
                                   classUsageListener,
                                   urls);

    // Find any/all possible source, which may contain this
    // selected type.
    Util.waitUntilFinished(usageQueryTask, indicator);

    JavaManager javaManager = JavaManager.getJavaManager(project);

    String fqSupertypeName = criteria.getFqSupertypeName();
    // The supertype is looked up twice: this SourceClass form feeds the static-access and cast
    // checks, while superJavaClass below feeds the parameter and declaration checks.
    final SourceClass superType = javaManager.getSourceClass(fqSupertypeName);
    // Shared by every check in this search. canReplace(SourceVariable, ...) adds a variable before
    // scanning its uses and removes it afterwards, so the set holds only the variables on the
    // current recursion path.
    final HashSet stack = new HashSet();

    final String fqTypeName = criteria.getFqTypeName();
    // Name text alone is not enough: each candidate below must also resolve, by equals, to this
    // class, so an unrelated class with the same simple name is ignored.
    final JavaClass javaClass = javaManager.getClass(fqTypeName);
    final JavaClass superJavaClass = javaManager.getClass(criteria.getFqSupertypeName());

    // Compared with simple names and with the name part of dot expressions; type references also
    // accept the fully qualified name.
    final String shortName = javaClass.getName();

    Set set = hits.keySet();
    Iterator iterator = set.iterator();
    while (iterator.hasNext())
    {
      URL url = (URL)iterator.next();
      final SourceFile sourceFile = javaManager.getSourceFile(url);

      /** Visits the source file's type references and its dot and simple name expressions
       *  looking for references to the selected class and determining if the selected
       *  class can be replaced by its supertype */
      Visitor visitor = new Visitor()
        {
          // A dot expression whose name part is the class and resolves to it, such as p.C in
          // p.C.m(), qualifies a static access. getStaticTypeUsageEntry decides from the enclosing
          // call or field access whether the supertype can stand there.
          protected void whenEnterDotExpression(SourceDotExpression sourceDotExpression)
          {
            SourceName sourceName = sourceDotExpression.getNameElement();
            if (shortName.equals(sourceName.getName()))
            {
              JavaHasType resolvedObject = sourceDotExpression.getResolvedObject();
              if (javaClass.equals(resolvedObject))
              {
                SourceElementEntry usageEntry = getStaticTypeUsageEntry(project,
                                                                        sourceDotExpression,
                                                                        superType);
                if (usageEntry != null)
                  ret.addUsageEntry(usageEntry);
                // Children are skipped whether or not an entry was made, so a reference already
                // judged here is not judged again through its parts as a simple name.
                skipChildren();
              }
            }
          }

          // A bare class name, as in C.m() or C.f, is handled like the qualified form above.
          protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression)
          {
            String name = sourceSimpleNameExpression.getName();
            if (shortName.equals(name))
            {
              JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
              if (javaClass.equals(resolvedObject))
              {
                SourceElementEntry usageEntry = getStaticTypeUsageEntry(project,
                                                                        sourceSimpleNameExpression,
                                                                        superType);
                if (usageEntry != null)
                  ret.addUsageEntry(usageEntry);
                skipChildren();
              }
            }
          }

          // Type references are matched by text first (short or fully qualified name), then by the
          // resolved type, so a name that merely looks the same but resolves elsewhere is skipped.
          protected void whenEnterTypeRef(SourceTypeReference sourceTypeReference)
          {
            SourceName sourceName = sourceTypeReference.getNameElement();
            String typeName = sourceName.getName();
            if (typeName.equals(shortName)||
                typeName.equals(fqTypeName ))
            {
              JavaType resolvedType = sourceTypeReference.getResolvedType();
              // resolvedType is null when the type cannot be resolved.
              if (resolvedType != null)
              {
                // Arrays are reduced to their component type and generics to their erasure, so C[]
                // and C<T> both compare equal to C; a C<T>[] is first unwrapped to C<T> and then
                // erased to C.
                JavaClass foundClass = (resolvedType.isArray() ?
                                        resolvedType.getComponentType():
                                        resolvedType).getTypeErasure();

                if (javaClass.equals(foundClass))
                {
                  // Assigned in every branch of the switch below; only the parent kinds handled
                  // there can allow a replacement.
                  boolean canReplace;

                  // Verify each possible applicable programming syntax:
                  //  field, local variable, parameter var and typecast
                  SourceElement parent = sourceTypeReference.getParent();
                  switch (parent.getSymbolKind())
                  {
                    // Non-private fields are rejected at once, because the scan below covers only
                    // the blocks of the field's outermost class.
                    case 9: // field declaration
                    {
                      SourceFieldDeclaration sourceFieldDecl =
                        (SourceFieldDeclaration)parent;

                      if (!sourceFieldDecl.isPrivate())
                        canReplace = false;
                      else
                      {
                        // Only private fields are checked: every block of the
                        // outermost class must allow the replacement.
                        final List variables = sourceFieldDecl.getVariables();

                        // Get very top-most class containing this field.
                        SourceClass enclosingClass = sourceFieldDecl.getEnclosingClass();
                        // Climbs until a class without an owning class is reached, so the visit
                        // below covers the field's class and every class nested with it.
                        while (enclosingClass.getOwningClass()!=null)
                        {
                          enclosingClass = enclosingClass.getEnclosingClass();
                        }

                        // Every block of that class is searched for uses of each variable of the
                        // declaration. The first failing variable marks the visitor's user data
                        // with Boolean.FALSE and cancels the visit.
                        Visitor visitor = new Visitor()
                        {
                          protected void whenEnterBlock(SourceBlock sourceBlock)
                          {
                            // List of SourceFieldVariables
                            Iterator itVariables = variables.iterator();

                            while (itVariables.hasNext())
                            {
                              SourceFieldVariable sourceFieldVariable = (SourceFieldVariable)itVariables.next();
                              if (!recCanReplace(sourceFieldVariable,
                                                 sourceBlock,
                                                 superType,
                                                 stack))
                              {
                                setUserData(Boolean.FALSE);
                                cancel();
                              }
                            }
                          }
                        };

                        visitor.visit(enclosingClass);
                        // Only the Boolean.FALSE set above marks failure, and the test is by
                        // identity.
                        canReplace = (visitor.getUserData()!=Boolean.FALSE);
                      }
                      break;
                    }
                    // A parameter qualifies when all its uses in its owning block accept the
                    // supertype.
                    case 13: // formal parameter
                    {
                      SourceFormalParameter sourceLocalVariable =
                        (SourceFormalParameter)parent;

                      canReplace = canReplace(sourceLocalVariable,
                                              superJavaClass,
                                              stack);
                      break;
                    }
                    // One declaration can hold several variables, as in "C a, b;". They share one
                    // type reference, so every variable must pass.
                    case 18: // variable declaration
                    {
                      SourceVariableDeclaration sourceVariableDeclaration =
                        (SourceVariableDeclaration)parent;

                      canReplace = canReplace(sourceVariableDeclaration,
                                              superJavaClass,
                                              stack);
                      break;
                    }
                    // Only a type expression directly under a typecast is accepted: (C) x may
                    // become (Super) x when every context the cast's value reaches accepts the
                    // supertype.
                    case 58: // type expression
                    {
                      SourceTypeExpression sourceTypeExpression = (SourceTypeExpression)parent;
                      SourceElement parent2 = sourceTypeExpression.getParent();
                      if (parent2.getSymbolKind() == 59) // typecast
                      {
                        SourceTypecastExpression sourceTypecastExpression =
                          (SourceTypecastExpression)parent2;

                        canReplace = canReplace(sourceTypecastExpression,
                                                superType,
                                                stack);
                      }
                      else
                        canReplace = false;
                      break;
                    }
                    default:
                      canReplace = false;
                      break;
                  }

                  // Rejected references are left out of the model without notice; only passing
                  // ones become entries.
                  if (canReplace)
                  {
                    SourceElementEntry entry =
                      new SourceElementEntry(project,
                                             sourceTypeReference,
                                             1);
                    ret.addUsageEntry(entry);
                  }
                }
              }
            }
          }
        };

      // Each hit file gets its own visitor over the whole file; the results land in the single
      // model ret.
      visitor.visit(sourceFile);
    }
    return ret;
  }

  /**
   * Depth-first search of root for simple names that resolve to sourceVariable. Every such use
   * must pass canReplace. A false from any use or subtree ends the search, and otherwise the
   * result is true.
   */
  private boolean recCanReplace(final SourceVariable sourceVariable,
                                SourceElement root,
                                final JavaClass superType,
                                final HashSet stack)
  {
    // Searches depth first through contained elements, so its recursion depth follows the depth of
    // the source tree.
    SourceElement[] containedElements = root.getContainedElements();
    for (int i=0; i<containedElements.length; ++i)
    {
      SourceElement containedElement = containedElements[i];
      int nodeID = containedElement.getSymbolKind();

      switch(nodeID)
      {
        // A simple name whose resolved object has this variable's declaration as its source
        // element is a use; canReplace then climbs from it to judge its context. Names that
        // resolve to nothing or to other declarations are passed over.
        case 57: // simple name
        {
          SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)containedElement;
          JavaHasType resolveTo = sourceSimpleNameExpression.getResolvedObject();
          if (resolveTo!=null)
          {
            SourceElement resolveToSource = resolveTo.getSourceElement();
            if (sourceVariable.equals(resolveToSource) &&
                !canReplace(sourceSimpleNameExpression,
                            superType,
                            stack))
              return false;
          }
          break;
        }
        default:
          // do nothing
          break;
      }

      // Every child is searched recursively, simple names included, so uses nested at any depth
      // under root are reached.
      if (!recCanReplace(sourceVariable,
                         containedElement,
                         superType,
                         stack))
        return false;
    }
    return true;
  }

  /**
   * Climbs from the expression through its ancestors until one of the listed kinds decides how the
   * value is used; ancestors of other kinds are passed through. Reaching the top without a
   * decision, or any exception raised along the way, gives false.
   */
  private boolean canReplace(SourceExpression expression,
                             JavaClass superType,
                             final HashSet stack)
  {
    try
    {
      SourceElement sourceElement = expression;
      SourceElement parent = sourceElement.getParent();
      while (parent != null)
      {
        int nodeID = parent.getSymbolKind();
        switch(nodeID)
        {
          // An ancestor of this kind always ends the climb with false.
          case 2:
          {
            return false;
          }
          // Patch.contains tells whether the element being climbed from lies in the right-hand
          // side. If it does, the value is stored into the left side, whose type must accept the
          // supertype, or whose variable must itself be replaceable. If it does not, the element
          // is the target, and the assigned value must fit into the supertype.
          case 48: // assignment expression
          {
            SourceAssignmentExpression sourceAssignmentExpression =
              (SourceAssignmentExpression)parent;

            SourceExpression rhsExpression = sourceAssignmentExpression.getSecondOperand();
            if (Patch.contains(rhsExpression, sourceElement) )
            {
              SourceExpression lhsExpression = sourceAssignmentExpression.getFirstOperand();

              JavaType lhsTypeInfo = lhsExpression.getResolvedType();
              // Passes at once when the target's type is the supertype or one of its own
              // supertypes; for example, assigning to an Object variable always passes.
              if (lhsTypeInfo.isAssignableFrom(superType))
                return true;

              SourceElement lhsElement = lhsExpression.getSourceElement();
              if (lhsElement instanceof SourceSimpleNameExpression)
              {
                SourceSimpleNameExpression sourceSimpleNameExpression =
                  (SourceSimpleNameExpression)lhsElement;
                JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
                if (resolvedObject != null)
                {
                  SourceElement lhsSourceElement = resolvedObject.getSourceElement();
                  if (lhsSourceElement != null)
                  {
                    // Only parameters and locals on the left are followed; fields and other
                    // targets end in false, since their uses elsewhere are not scanned.
                    switch (lhsSourceElement.getSymbolKind())
                    {
                      case 13: // formal parameter
                      case 17: // local variable
                      {
                        SourceVariable sourceVariable =(SourceVariable)lhsSourceElement;
                        // The target variable's own uses decide. The shared stack returns true for
                        // a variable already being checked, so chains such as "a = b; b = a;" end
                        // instead of looping.
                        return canReplace(sourceVariable,
                                          superType,
                                          stack);
                      }
                      default:
                        break;
                    }
                  }
                }
              }
            }
            else
            {
              JavaType rhsTypeInfo = rhsExpression.getResolvedType();
              if (superType.isAssignableFrom(rhsTypeInfo))
              {
                return true;
              }
            }

            // Not replacable case found.
            return false;
          }
          // Same rule as an assignment, but for a local's initializer. When the climbed-from
          // element lies outside the initializer, the initializer's type must be assignable to the
          // supertype.
          case 17: // local variable
          {
            SourceLocalVariable sourceLocalVariable = (SourceLocalVariable)parent;

            SourceExpression rhsExpression = sourceLocalVariable.getInitializer();
            if (Patch.contains(rhsExpression, sourceElement) )
            {
              JavaType lhsTypeInfo = sourceLocalVariable.getResolvedType();
              if (lhsTypeInfo.isAssignableFrom(superType))
                return true;

              // The local is declared with a type that does not accept the supertype, so it can
              // pass only if its own uses all allow the change.
              return canReplace(sourceLocalVariable,
                                superType,
                                stack);
            }
            else
            {
              JavaType rhsTypeInfo = rhsExpression.getResolvedType();
              if (superType.isAssignableFrom(rhsTypeInfo))
                return true;
            }
            // Not replacable case found.
            return false;
          }
          // The returned value is not followed to callers; only the declared return type counts.
          // Returning c from "Object m()" passes, while returning it from "C m()" fails.
          case 40: // return statement
          {
            // The return type of the enclosing method must accept the supertype.
            SourceReturnStatement sourceReturnStatement = (SourceReturnStatement)parent;
            SourceMethod sourceMethod = (SourceMethod)Util.getAncestorOfClass(SourceMethod.class,sourceReturnStatement);

            if (sourceMethod != null)
            {
              JavaType resolvedType = sourceMethod.getResolvedType();
              if (resolvedType!=null)
                if (resolvedType.isAssignableFrom(superType))
                  return true;
            }

            // Not replacable case found.
            return false;
          }
          // Every operator code other than the one checked ends the climb with false.
          case 50: // infix expression
          {
            SourceInfixExpression sourceInfixExpression =(SourceInfixExpression)parent;
            int operatorCode = sourceInfixExpression.getOperatorCode();
            switch (operatorCode)
            {
              case 23: // instanceof
              {
                // Only instanceof can be replaceable: the tested type must
                // accept the supertype.
                SourceTypeExpression sourceTypeExpression =(SourceTypeExpression)sourceInfixExpression.getSecondOperand();
                JavaType instanceType = sourceTypeExpression.getResolvedType();
                if (instanceType!=null)
                  if (instanceType.isAssignableFrom(superType))
                    return true;
                break;
              }
              default:
                // fall thru to return false.
                break;
            }
            // Not replacable case found.
            return false;
          }
          // When the dot resolves to a field, the field's owning class must accept the supertype,
          // so c.f passes only if f is declared in the supertype or above it. If the dot resolves
          // to anything else, the climb goes on upward, for instance to an enclosing method call.
          case 49: // dot expression
          {
            SourceDotExpression sourceDotExpression =(SourceDotExpression)parent;
            JavaHasType resolvedObject = sourceDotExpression.getResolvedObject();
            if (resolvedObject!=null)
            {
              if (resolvedObject.getElementKind()==5) // field
              {
                JavaField javaField = (JavaField)resolvedObject;
                JavaClass owningClass = javaField.getOwningClass();

                // The class declaring the accessed field must accept the supertype.
                return owningClass.isAssignableFrom(superType);
              }
            }
            break;
          }
          // If the climbed-from element contains the call's left operand, the value is the
          // receiver. The supertype must then have a method with the same name and parameter
          // types, for example c.size() passes when the supertype declares size(). Otherwise the
          // value is an argument, and the matching parameter decides.
          case 53: // method call expression
          {
            SourceMethodCallExpression sourceMethodCallExpression =(SourceMethodCallExpression)parent;
            JavaMethod resolvedMethod = sourceMethodCallExpression.getResolvedMethod();
            if (resolvedMethod!=null)
            {
              SourceExpression lhExpression = sourceMethodCallExpression.getLhsOperand();
              if (lhExpression!=null && Patch.contains(sourceElement, lhExpression))
              {
                String methodName = resolvedMethod.getName();
                JavaType[] parameterTypes = Patch.getParameterTypes(resolvedMethod);
                JavaMethod superMethod = Patch.getJavaMethod(superType,
                                                             methodName,
                                                             parameterTypes);
                // Only the name and parameter types are matched; the return type of the found
                // method is not compared.
                return superMethod!=null;
              }
              else
              {
                // The selected type is being passed as an argument.
                int argPos = findArgumentPos(sourceMethodCallExpression,
                                             expression);
                // The argument search uses the expression the climb started from, not the current
                // child, so a match is found only when that expression is itself a direct
                // argument; otherwise the result is false.
                if (argPos != -1)
                {
                  Collection parameters = resolvedMethod.getParameters();
                  List methodParams = new ArrayList(parameters);
                  // The argument index is mapped onto the parameters in the iteration order of the
                  // collection getParameters returns.
                  JavaVariable parameter = (JavaVariable)methodParams.get(argPos);

                  // A parameter with source is judged by its uses inside the called method,
                  // sharing the same stack; a parameter without source falls back to a type check.
                  SourceVariable sourceParameter = (SourceVariable)parameter.getSourceElement();
                  if (sourceParameter == null)
                  {
                    // No source for the parameter: just check that its type
                    // is assignment compatible with the super type.
                    JavaType paramType = parameter.getResolvedType();
                    return paramType.isAssignableFrom(superType);
                  }
                  else
                  {
                    return canReplace(sourceParameter, superType, stack);
                  }
                }
                else
                  return false;
              }
            }
            break;
          }
          default:
            break;
        }

        // Moves one level up: the parent becomes the element, so the next Patch.contains tests see
        // which operand the value came through.
        sourceElement = parent;
        parent = parent.getParent();
      }
    }
    catch (Exception e)
    {
      // Any runtime failure during the check is printed and then treated as not replaceable
      // through the final return false.
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Returns the zero-based position of the argument equal to expression, or -1 if none is equal.
   * For m(a, c, b) with expression c it returns 1.
   */
  private int findArgumentPos(SourceMethodCallExpression sourceMethodCallExpression,
                              SourceExpression expression)
  {
    SourceListExpression argumentList =
      sourceMethodCallExpression.getArgumentList();
    List children = argumentList.getChildren();
    Iterator iterator = children.iterator();

    int i=0;
    while (iterator.hasNext())
    {
      SourceExpression sourceExpression =
        (SourceExpression)iterator.next();

      if (sourceExpression.equals(expression))
        return i;
      ++i;
    }

    return -1;
  }

  /**
   * Judges a variable by all its uses inside its owning block statement. A variable already on the
   * recursion path counts as true, so a cycle adds no failure and the answer rests on the other
   * uses. A variable with no owning block statement gives false.
   */
  private boolean canReplace(final SourceVariable sourceVariable,
                             final JavaClass superType,
                             final HashSet stack)
  {
    if (stack.contains(sourceVariable))
      return true; // already being checked further up
    else
    {
      SourceElement owningBlockStatement =
        Patch.getOwningBlockStatement(sourceVariable);

      boolean canReplace = false;
      if (owningBlockStatement != null)
      {
        // Adding the variable before the scan and removing it right after keeps the set limited to
        // the current path. Without the removal, a later, independent check of the same variable
        // would pass without any scan.
        stack.add(sourceVariable);
        canReplace =
          recCanReplace(sourceVariable,
                        owningBlockStatement,
                        superType,
                        stack);
        stack.remove(sourceVariable);
      }
      return canReplace;
    }
  }

  /**
   * Passes only when every variable of the declaration passes, and stops at the first failure; a
   * declaration with no variables passes.
   */
  private boolean canReplace(SourceVariableDeclaration sourceVariableDeclaration,
                             JavaClass superType,
                             final HashSet stack)
  {
    // List of SourceVariables
    List variables = sourceVariableDeclaration.getVariables();

    Iterator iterator = variables.iterator();
    while (iterator.hasNext())
    {
      SourceVariable sourceVariable = (SourceVariable)iterator.next();

      if (!canReplace(sourceVariable,
                      superType,
                      stack))
        return false;
    }
    return true;
  }

  /**
   * Climbs from the class name to the nearest resolved method call, or to a dot expression
   * resolving to a field, and checks that the member's owning class accepts the supertype. For
   * example C.m() may become Super.m() only when m is declared in Super or above it. An unresolved
   * call, a failing owner, or reaching the root without a deciding ancestor all return null.
   */
  private SourceElementEntry getStaticTypeUsageEntry(Project project,
                                                     SourceElement elementAt,
                                                     SourceClass superType)
  {
    SourceElement sourceElement = elementAt;
    while (sourceElement != null)
    {
      JavaClass owningClass = null;
      int nodeID = sourceElement.getSymbolKind();
      switch(nodeID)
      {
        case 53: // method call expression
        {
          SourceMethodCallExpression sourceMethodCallExpression =(SourceMethodCallExpression)sourceElement;
          JavaMethod sourceMethod = sourceMethodCallExpression.getResolvedMethod();
          if (sourceMethod == null)
            return null;

          owningClass = sourceMethod.getOwningClass();
          break;
        }
        case 49: // dot expression
        {
          SourceDotExpression sourceDotExpression = (SourceDotExpression)sourceElement;
          JavaHasType resolvedObject = sourceDotExpression.getResolvedObject();
          if (resolvedObject != null)
          {
            int resolveToNodeID = resolvedObject.getElementKind();
            if (resolveToNodeID==5) // field
            {
              JavaField javaField = (JavaField)resolvedObject;
              owningClass = javaField.getOwningClass();
            }
          }
          break;
        }
        default:
          break;
      }

      if (owningClass != null)
      {
        if (owningClass.isAssignableFrom(superType))
        {
          return
            new SourceElementEntry(project,
                                   elementAt,
                                   0);
        }
        else
          return null;
      }

      sourceElement = sourceElement.getParent();
    }
    return null;
  }

  /** Replaces every found usage with the supertype and commits the changes.
   *  */
  public boolean doChanges(SearchOperation searchOperation,
                           UsageModel usageModel,
                           Project project)
  {
    boolean ret = false;

    // One command support serves the whole run. beginTransaction is called for each entry's file,
    // a single commit follows the loop, and any exception goes to abort instead, so no commit is
    // made.
    RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport();
    try
    {
      UseSupertypeCriteria criteria = (UseSupertypeCriteria)searchOperation.getCriteria();
      String fqSupertypeName = criteria.getFqSupertypeName();

      ArrayList usageEntries = usageModel.getUsageEntries();

      for (int i=0; i<usageEntries.size(); ++i)
      {
        SourceElementEntry entry = (SourceElementEntry)usageEntries.get(i);

        // Any exception thrown here or by the edits below lands in the catch, which aborts the
        // run.
        SourceElement sourceElement = entry.getSourceElementOrThrow();
        SourceFile sourceFile = sourceElement.getOwningSourceFile();

        SourceFactory factory = sourceFile.getFactory();

        refactoringCommandSupport.beginTransaction(sourceFile);

        // The edit is chosen by the element's own symbol kind: type references are replaced with a
        // type node, while static-access qualifiers are replaced with an expression.
        switch(sourceElement.getSymbolKind())
        {
          case 27: // type reference
          {
            SourceTypeReference oldTypeReference = (SourceTypeReference)sourceElement;

            // The array dimension is carried over, so C[][] becomes the fully qualified supertype
            // with two dimensions.
            int arrayDimension = oldTypeReference.getArrayDimension();
            SourceTypeReference newTypeReference = factory.createType(fqSupertypeName,
                                                                      arrayDimension);

            oldTypeReference.replaceSelf(newTypeReference);
            break;
          }

          case 49: // dot expression
          case 57: // simple name
          {
            SourceExpression oldExpression = (SourceExpression)sourceElement;
            // The qualifier is replaced with an expression parsed from the fully qualified
            // supertype name, so C.m() becomes p.Super.m() when the supertype is p.Super.
            SourceExpression newExpression = factory.createExpressionFromText(fqSupertypeName);

            oldExpression.replaceSelf(newExpression);
            break;
          }

          default:
            // Any other kind is reported on standard output and skipped, and the remaining entries
            // are still edited.
            System.out.println("UseSupertypeURLHandler.doChanges(): missed a change");
            break;
        }
      }

      // Commits all edits with the search context and a label taken from the refactoring resource
      // bundle; the commit's result is returned.
      ret = refactoringCommandSupport.commit(searchOperation.getContext(),
                                             RefactoringArb.getString(93));
      return ret;
    }
    catch (Exception e)
    {
      // The stack trace is printed and the transaction aborted, and ret is still false, because
      // the assignment from commit is never reached when an exception is thrown first.
      e.printStackTrace();
      refactoringCommandSupport.abort();
    }

    return ret;
  }
}
