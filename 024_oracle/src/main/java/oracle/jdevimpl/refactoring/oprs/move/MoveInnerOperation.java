/*
 * Moves a member class out of its enclosing class into a new top-level source file in the same
 * directory and package, and rewrites the code that refers to it. doRefactoring drives the work:
 * getMembersToUpdate finds private members that the split would make unreachable and asks for
 * their access to be changed, and getAffectedFilesAndSubClasses uses the projects' keyword indexes
 * to find files that name the class and classes that extend it. The move goes ahead only when
 * nothing extends the class. In that case updateUsages rewrites references in the files that were
 * found, and updateClass (with updateConstructors) wires in the former outer instance and copies
 * the class into the new file. Every edit is queued on one RefactoringCommandSupport, which is
 * either committed as a whole or aborted.
 */
package oracle.jdevimpl.refactoring.oprs.move;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.MultiMap;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdeveloper.usage.keyword.KeywordBatchQueryTask;
import oracle.jdeveloper.usage.keyword.KeywordIndex;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.MemberAccess;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * Settings for a single move. When _fieldName is null, the moved class gets no reference to its
 * former outer instance, and the field, the constructor parameter and the qualifier rewriting are
 * all skipped; _parameterName matters only when _fieldName is set.
 */
class MoveInnerOperation
{
  
  private final Context _context;
  private final SourceClass _sourceClass;
  private final String _className;
  private final String _fieldName;
  private final String _parameterName;
  /**
   * Target of the new top-level file, fixed at construction from the current location of the
   * class's file.
   */
  private final URL _newURL;

  public MoveInnerOperation(Context context,
                            SourceClass sourceClass,
                            String className,
                            String fieldName,
                            String parameterName)
  {
    _context = context;
    _sourceClass = sourceClass;
    _className = className;
    _fieldName = fieldName;
    _parameterName = parameterName;
    SourceFile owningFile = _sourceClass.getOwningSourceFile();
    URL url = owningFile.getURL();
    URL directory = URLFileSystem.getParent(url);
    // For example, a class in .../src/a/Outer.java with _className "Foo" gets the URL
    // .../src/a/Foo.java, next to the original file.
    String newFileName = _className + ".java";
    URL newUrl = URLFactory.newURL(directory, newFileName);
    _newURL = newUrl;
  }

  /**
   * Used both as the command name passed to commit and as the title of the warning dialog.
   */
  private String getName()
  {
    return RefactoringArb.getString( 239 );
  }

  public Context getContext()
  {
    return _context;
  }

  /**
   * Returns true only when commit succeeds. A null collection from getMembersToUpdate stops the
   * refactoring before any search or edit, and false is returned.
   */
  protected boolean doRefactoring()
  {
    boolean ret = false;
    Collection membersToUpdate = getMembersToUpdate();
    if (membersToUpdate != null)
    {
      // collect the affected projects and the subclasses of the moved class
      URL classUrl = _sourceClass.getOwningSourceFile().getURL();
      Workspace workspace = getContext().getWorkspace();
      Project[] affectedProjects = Util.getAffectedProjects(workspace, classUrl);
      MultiMap urlHits = new MultiMap();
      HashSet allClasses = new HashSet();
      // Passing true records direct subclasses in allClasses without searching further down the
      // hierarchy, because one extending class is already enough to refuse the move.
      getAffectedFilesAndSubClasses(_sourceClass,
                                    affectedProjects,
                                    allClasses,
                                    urlHits,
                                    true);


      RefactoringCommandSupport refactoringCommandSupport =
        new RefactoringCommandSupport();
      // Every path that does not end in a successful commit aborts the queued changes: the warning
      // branch, a null new file, a failed commit or a thrown exception.
      try
      {
        refactoringCommandSupport.setOpenCreatedFiles(true);
        // Access changes are queued on the same command as the move, so they are committed or
        // aborted together with it.
        MemberAccess.updateConfirmedMembers(refactoringCommandSupport,
                                            membersToUpdate);
        // the class is only moved when nothing extends it; otherwise
        // the user is told which class extends it
        if (allClasses.size() == 1)
        {
          Project project = getContext().getProject();
          SourceFile newFile =
            refactoringCommandSupport.createSourceFile(project, _newURL);
          if (newFile != null)
          {
            // The usages are rewritten while _sourceClass still sits in its original file, because
            // the visitor matches references by comparing their resolved types with _sourceClass.
            // updateClass removes that class at the end. Its return value is not used; the result
            // comes from commit alone.
            updateUsages(refactoringCommandSupport, urlHits);
            updateClass(refactoringCommandSupport, newFile);
            ret = refactoringCommandSupport.commit(getContext(), getName());
          }
        }
        else
        {
          // Here allClasses holds the moved class plus at least one extending class. Removing the
          // moved class leaves only subclasses, and the first one the HashSet yields is named, so
          // the choice is arbitrary when there are several.
          allClasses.remove(_sourceClass);
          SourceClass extendingClass = (SourceClass) allClasses.iterator().next();
          String message =
            MessageFormat.format(RefactoringArb.getString( 240 ),
                                 _sourceClass.getQualifiedName(),
                                 extendingClass.getQualifiedName());
          JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                        message,
                                        getName(),
                                        JOptionPane.WARNING_MESSAGE);
        }
      }
      finally
      {
        if (!ret)
        {
          refactoringCommandSupport.abort();
        }
      }
    }
    return ret;
  }

  /**
   * Walks every element of the owning file and collects each private type, field or method whose
   * reference and declaring class end up on opposite sides of the move. The set is handed to
   * MemberAccess.confirmMembers, and its result is returned as is.
   */
  private Collection getMembersToUpdate()
  {
    HashSet members = new HashSet();
    SourceFile owningSourceFile = _sourceClass.getOwningSourceFile();
    // With an outer-instance field, the moved class will declare a field of the owning class's
    // type, so a private owning class must become reachable from the new file.
    if (_fieldName != null)
    {
      JavaClass owningClass = _sourceClass.getOwningClass();
      if (owningClass.isPrivate())
      {
        members.add(owningClass);
      }
    }
    // classes only
    List movingClasses= SourceElementAsList.asList(_sourceClass,
                                                   3);
    List stayingClasses =
      SourceElementAsList.asList(owningSourceFile, 3);
    // Removing the nested classes leaves each class in exactly one list, so the two side checks
    // below cannot both match the same class.
    stayingClasses.removeAll(movingClasses);
    List elements = SourceElementAsList.asList(owningSourceFile);
    for(int i = 0 ;i < elements.size(); i++)
    {
      SourceElement sourceElement = (SourceElement)elements.get(i);
      // For example, a call inside the moved class to a private method of the outer class has
      // isElementMoving true, and its owning class is in stayingClasses, so it is collected. A
      // call from the outer class to a private method of the moved class is caught by the other
      // branch.
      boolean isElementMoving = Patch.contains(_sourceClass, sourceElement);
      int symbolKind = sourceElement.getSymbolKind();
      switch (symbolKind)
      {
      case 27: // type reference
      {
        SourceTypeReference sourceTypeReference =
          (SourceTypeReference)sourceElement;
        JavaType resolvedType = sourceTypeReference.getResolvedType();
        if(resolvedType != null && resolvedType.isPrivate())
        {
          // An array reference is reduced to its component type and then erased, so Inner[] and a
          // parameterized Inner<String> both compare against the plain class held in the lists.
          if(resolvedType.isArray())
          {
            resolvedType = resolvedType.getComponentType();
          }            
          resolvedType = resolvedType.getTypeErasure();
          // && binds tighter than ||, so this reads as two separate cases: a moving reference to a
          // staying class, or a staying reference to a moving class.
          if(isElementMoving && stayingClasses.contains(resolvedType) ||
             (!isElementMoving && movingClasses.contains(resolvedType)))
          {
            members.add(resolvedType);
          }
        }
        break;
      }
      case 49: // dot expression
      case 57: // simple name
      {
        SourceExpression sourceDotExpression = (SourceExpression)sourceElement;
        JavaHasType resolvedObject = sourceDotExpression.getResolvedObject();
        if(resolvedObject != null)
        {
          int elementKind = resolvedObject.getElementKind();
          switch (elementKind)
          {
          // Only resolved fields are checked. References that resolve to other kinds of element
          // are left alone.
          case 5: // field
          {
            JavaField javaField = (JavaField)resolvedObject;
            if(javaField.isPrivate())
            {
              JavaClass owningClass = javaField.getOwningClass();
              if(isElementMoving && stayingClasses.contains(owningClass) ||
                 (!isElementMoving && movingClasses.contains(owningClass)))
              {
                members.add(javaField);
              }
            }
            break;
          }
          default:
            break;
          }
        }
        break;
      }
      case 53: // method call
      // Both symbol kinds are handled as invocation expressions and judged by their resolved
      // method.
      case 55:
      {
        SourceInvokeExpression sourceInvokeExpression =
          (SourceInvokeExpression)sourceElement;
        JavaMethod resolvedMethod =
        sourceInvokeExpression.getResolvedMethod();
        if(resolvedMethod != null && resolvedMethod.isPrivate())
        {
          JavaClass owningClass = resolvedMethod.getOwningClass();
          if(isElementMoving && stayingClasses.contains(owningClass) ||
             (!isElementMoving && movingClasses.contains(owningClass)))
          {
            members.add(resolvedMethod);
          }
        }
        break;
      }
      default:
        break;
      }
    }
    // Returns the result of confirmMembers, which doRefactoring treats as a stop signal when it is
    // null.
    return MemberAccess.confirmMembers(members);
  }

  /**
   * Works in two transactions. The old file is edited first: constructors, qualifiers on
   * outer-member references and the new field. The edited class is then cloned into the new file
   * and removed from the old one, so the clone carries every change.
   */
  private boolean updateClass(RefactoringCommandSupport refactoringCommandSupport,
                              SourceFile newFile)
  {
    boolean ret = false;
    SourceFile oldFile = _sourceClass.getOwningSourceFile();
    refactoringCommandSupport.beginTransaction(oldFile);
    JavaClass owningClass = _sourceClass.getOwningClass();
    // Holds the whole chain of enclosing classes, so static members declared by any of them, not
    // just the direct owner, get a qualifier. Instance members get one only from the direct owner and
    // the classes it extends.
    HashSet owningClasses = new HashSet(1);
    // For Inner nested in B, which is nested in A, the loop fills the set with B and then A,
    // stopping when getOwningClass returns null at the top level.
    for(JavaClass javaClass  = owningClass; javaClass != null;
        javaClass = javaClass.getOwningClass())
    {
      owningClasses.add(javaClass);
    }
    updateConstructors();
    if(_fieldName != null)
    {
      SourceFactory factory = oldFile.getFactory();
      List elements = SourceElementAsList.asList(_sourceClass);
      for(int i = 0 ;i < elements.size(); i++)
      {
        SourceElement sourceElement = (SourceElement)elements.get(i);
        int symbolKind = sourceElement.getSymbolKind();
        switch (symbolKind)
        {
        case 53: // method call
        {
          SourceMethodCallExpression sourceMethodCallExpression =
            (SourceMethodCallExpression)sourceElement;
          SourceExpression lhsOperand =
            sourceMethodCallExpression.getLhsOperand();
          // Only unqualified calls are rewritten, because a call with an explicit receiver already
          // names its target.
          if(lhsOperand == null)
          {
            JavaMethod resolvedMethod =
            sourceMethodCallExpression.getResolvedMethod();
            if(resolvedMethod != null)
            {
              JavaClass methodOwningClass =
              resolvedMethod.getOwningClass();
              // For example, an unqualified foo() that resolves to an instance method of the
              // direct owner B, or of a class B extends, gets the outer-instance access as its
              // prefix. A static bar() declared in A gets A's qualified name as its prefix.
              if(owningClasses.contains(methodOwningClass) &&
                 (resolvedMethod.isStatic() || methodOwningClass.isAssignableFrom(owningClass)))
              {
                SourceExpression prefixExpr;
                if(! resolvedMethod.isStatic())
                {
                  prefixExpr =
                  createFieldAccess(factory, sourceMethodCallExpression);
                }
                else
                {
                  prefixExpr =
                  factory.createExpression(methodOwningClass.getQualifiedName());
                }
                // The prefix is inserted as the first child of the call, ahead of the method name.
                List children = sourceMethodCallExpression.getChildren();
                children.add(0, prefixExpr);
              }
            }
          }
          break;
        }
        case 57: // simple name
        {
          
          SourceSimpleNameExpression sourceSimpleNameExpression =
            (SourceSimpleNameExpression)sourceElement;
          JavaHasType resolvedObject =
          sourceSimpleNameExpression.getResolvedObject();
          if(resolvedObject != null)
          {
            int elementKind = resolvedObject.getElementKind();
            if (elementKind == 5) // field
            {
              JavaField javaField = (JavaField)resolvedObject;
              JavaClass fieldClass = javaField.getOwningClass();
              // This uses the same rule as for methods. An unqualified count that refers to an
              // instance field of the owner becomes a dot reference on the outer-instance access;
              // a static field gets the qualified name of its declaring class.
              if(owningClasses.contains(fieldClass) &&
                 (javaField.isStatic() || fieldClass.isAssignableFrom(owningClass)))
              {
                SourceExpression prefixExpr;
                if(! javaField.isStatic())
                {
                  prefixExpr =
                  createFieldAccess(factory, sourceSimpleNameExpression);
                }
                else
                {
                  prefixExpr =
                    factory.createExpression(fieldClass.getQualifiedName());
                }
                SourceDotExpression dotExpression =
                factory.createDotReference
                  (prefixExpr, javaField.getName());
                sourceSimpleNameExpression.replaceSelf(dotExpression);
              }
            }
          }
          break;
        }
        case 60: // unary expression
        {
          SourceUnaryExpression sourceUnaryExpression =
            (SourceUnaryExpression)sourceElement;
          SourceExpression firstOperand =
            sourceUnaryExpression.getFirstOperand();
          // A unary expression whose first operand is a type expression naming one of the
          // enclosing classes is replaced as a whole by the outer-instance access.
          if((firstOperand != null) &&
             (firstOperand.getSymbolKind() ==
              58)) // type expression
          {
            SourceTypeExpression sourceTypeExpression =
            (SourceTypeExpression)firstOperand;
            SourceTypeReference sourceType =
            sourceTypeExpression.getSourceType();
            if(sourceType != null)
            {
              JavaType resolvedType = sourceType.getResolvedType();
              if(owningClasses.contains(resolvedType))
              {
                SourceExpression fieldAccess =
                  createFieldAccess(factory, sourceUnaryExpression);
                sourceUnaryExpression.replaceSelf(fieldAccess);
              }
            }
          }
          break;
        }
        default:
          break;
        }
      }
      // The field's type is the direct owning class, the same type as the constructor parameter
      // that updateConstructors adds.
      String owningClassQualifiedName = owningClass.getQualifiedName();
      SourceTypeReference fieldType =
        factory.createType(owningClassQualifiedName);
      // private final field holding the former outer instance
      SourceFieldDeclaration fieldDeclaration =
        factory.createFieldDeclaration(18,
                                       fieldType,
                                       _fieldName);
      SourceClassBody sourceClassBody = _sourceClass.getSourceBody();
      // The field is added only after the walk above, so the walk never visits or rewrites its own
      // declaration.
      fieldDeclaration.addSelf(sourceClassBody);
    }
    refactoringCommandSupport.beginTransaction(newFile);
    // The clone is taken only after all the edits to the old file, so it includes them.
    SourceClass newClass = (SourceClass)_sourceClass.cloneSelf(newFile);
    newClass.addSelf(newFile);
    // a top level class can be neither static nor private
    newClass.removeModifiers(10);
    // The package comes from the former owner, which matches the new file's place in the same
    // directory.
    newFile.setPackageName(owningClass.getPackageName());
    // Only the class is renamed here; its constructors were already renamed in updateConstructors.
    newClass.setName(_className);
    _sourceClass.removeSelf();
    return ret;
  }

  /**
   * Resolves _fieldName at the given scope. If it already resolves there, for example to a local
   * variable or parameter of that name, "this." is prepended so the access reaches the field.
   * Otherwise the bare name is enough.
   */
  private SourceExpression createFieldAccess(SourceFactory factory,
                                             SourceElement scope)
  {
    CallerContext callerContext = CallerContext.createContext(scope);
    JavaHasType resolvedExpression =
      callerContext.resolveExpressionName(_fieldName);
    SourceExpression newLhs;
    if(resolvedExpression == null)
    {
      newLhs = factory.createSimpleNameExpression(_fieldName);
    }
    else
    {
      newLhs = factory.createExpression("this." + _fieldName);
    }
    return newLhs;
  }

  /**
   * For each non-synthetic declared constructor, this adds a parameter of the owning type and then
   * either assigns it to the field or forwards it to a this(...) call; finally it renames the
   * constructor. A class with no such constructor gets a new one that only stores the outer
   * instance.
   */
  private void updateConstructors()
  {
    SourceFile oldFile = _sourceClass.getOwningSourceFile();
    String owningClassQualifiedName =
      _sourceClass.getOwningClass().getQualifiedName();
    SourceFactory factory = oldFile.getFactory();
    Collection declaredConstructors = _sourceClass.getDeclaredConstructors();
    boolean hasConstructor = false;
    for(Iterator iterator = declaredConstructors.iterator();
        iterator.hasNext();)
    {
      JavaMethod javaMethod = (JavaMethod)iterator.next();
      if(! javaMethod.isSynthetic())
      {
        SourceMethod sourceMethod = (SourceMethod)javaMethod.getSourceElement();
        hasConstructor = true;
        if(_fieldName != null)
        {
          // look at the first method call only, to find a this(...) call
          SourceMethodCallExpression thisCall = null;
          List methodContent = SourceElementAsList.asList(sourceMethod);
          for(int i = 0; i < methodContent.size(); i++)
          {
            SourceElement sourceElement = (SourceElement)methodContent.get(i);
            if (sourceElement.getSymbolKind() !=
                53)
            {
              continue;
            }
            SourceMethodCallExpression sourceMethodCallExpression =
              (SourceMethodCallExpression)sourceElement;
            
            String calledMethodName = sourceMethodCallExpression.getName();
            if("this".equals(calledMethodName))
            {
              thisCall = sourceMethodCallExpression;
            }
            // The loop breaks at the first method call whether or not it is this(...), so a
            // this(...) call that is not the first call in element order is not detected.
            break;
          }
          SourceTypeReference sourceType =
            factory.createType(owningClassQualifiedName);
          SourceLocalVariable parameter =
            factory.createLocalVariable(0,
                                        sourceType, _parameterName);
          SourceFormalParameterList formalParameterList =
            sourceMethod.getFormalParameterList();
          parameter.addSelf(formalParameterList);
          
          if(thisCall == null)
          {
            SourceExpression lhs;
            // When the field and the parameter share a name, a bare name on the left would assign
            // the parameter to itself, so "this." qualifies the field instead.
            if (_fieldName.equals(_parameterName))
            {
                
                lhs = factory.createExpression("this." + _fieldName);
            }
            else
            {
                lhs= factory.createSimpleNameExpression(_fieldName);
            }
            SourceSimpleNameExpression rhs =
              factory.createSimpleNameExpression(_parameterName);
            SourceAssignmentExpression assignment =
              factory.createAssignment(6,
                                       lhs, rhs);
            SourceExpressionStatement expressionStatement =
              factory.createExpressionStatement(assignment);
            SourceBlock block = sourceMethod.getBlock();
            List children = block.getChildren();
        
            // Inserting at index 0 makes the assignment the first statement of the constructor
            // body.
            children.add(0, expressionStatement);
          }
          else
          {
            // A constructor that delegates only passes the parameter on, for example this(0)
            // becomes this(0, outer). The target constructor, which also gains the parameter,
            // performs the assignment.
            SourceExpression paramExpression =
              factory.createExpression(_parameterName);
            SourceListExpression argumentList =
            thisCall.getArgumentList();
            paramExpression.addSelf(argumentList);
          }
        }
        // Constructors must carry the class's new name for the clone to compile as a top-level
        // class.
        sourceMethod.setName(_className);
      }
    }
    // When there are no non-synthetic constructors, an explicit one is built whose only statement
    // assigns the parameter to the field, so the outer instance is still stored.
    if(! hasConstructor && (_fieldName != null))
    {
      SourceExpression lhs;
      if (_fieldName.equals(_parameterName))
      {
        lhs = factory.createExpression("this." + _fieldName);
      }
      else
      {
        lhs = factory.createSimpleNameExpression(_fieldName);
      }
      SourceSimpleNameExpression rhs =
        factory.createSimpleNameExpression(_parameterName);
      SourceAssignmentExpression assignment =
        factory.createAssignment(6,
                                 lhs,
                                 rhs);
      SourceExpressionStatement expressionStatement =
        factory.createExpressionStatement(assignment);
      SourceElement[] blockElements = {expressionStatement};
      SourceBlock block  = factory.createBlock(blockElements);

      SourceTypeReference sourceType =
        factory.createType(owningClassQualifiedName);
      SourceLocalVariable parameter =
        factory.createLocalVariable(0,
                                    sourceType,
                                    _parameterName);
      SourceFormalParameterList formalParameterList =
        factory.createFormalParameterList(parameter);
      SourceMethod constructor =
        factory.createConstructor(formalParameterList, null, block);
      SourceClassBody sourceClassBody = _sourceClass.getSourceBody();
      constructor.addSelf(sourceClassBody);
    }
  }

  /**
   * getAffectedFilesAndSubClasses records each URL under at most one project, so each file is
   * loaded through its project's JavaManager and rewritten once.
   */
  private void updateUsages(RefactoringCommandSupport refactoringCommandSupport,
                            MultiMap urlHits)
  {
    Set projects = urlHits.keySet();
    for(Iterator iterator = projects.iterator(); iterator.hasNext();)
    {
      Project project = (Project)iterator.next();
      List hits = urlHits.get(project);
      for(int i = 0; i < hits.size(); i++)
      {
        URL url = (URL) hits.get(i);
        JavaManager javaManager = JavaManager.getJavaManager(project);
        SourceFile sourceFile = javaManager.getSourceFile(url);
        updateUsages(refactoringCommandSupport, sourceFile);
      }
    }
  }


  /**
   * Rewrites one file inside its own transaction. Type references to the moved class get the new
   * name. With an outer-instance field, creations also pass the outer instance as an argument;
   * without one, the created type is replaced by a fresh reference.
   */
  private void updateUsages(RefactoringCommandSupport refactoringCommandSupport,
                            SourceFile sourceFile)
  {
    refactoringCommandSupport.beginTransaction(sourceFile);
    SourceFactory factory = sourceFile.getFactory();
    final String innerclassName = _sourceClass.getName();
    Visitor visitor = new Visitor()
    {
      private boolean isInnerClass(SourceTypeReference sourceType)
      {
        boolean ret = false;
        // The name suffix is a cheap filter that both Inner and Outer.Inner pass; the resolved
        // type then confirms the match, which rules out unrelated classes whose names merely end
        // the same way.
        if(sourceType.getName().endsWith(innerclassName))
        {
          JavaType resolvedType = sourceType.getResolvedType();
          if((resolvedType != null) &&
             resolvedType.equals(_sourceClass))
          {
            ret = true;
          }
        }
        return ret;
      }
      
      protected void whenEnterTypeRef(SourceTypeReference sourceType)
      {
        if(isInnerClass(sourceType))
        {
          sourceType.setName(_className);
        }
      }

      protected void whenEnterClassCreatorExpression
        (SourceNewClassExpression sourceClassCreatorExpression)
      {
        SourceTypeReference sourceType =
          sourceClassCreatorExpression.getSourceType();
        if(isInnerClass(sourceType))
        {
          if(_fieldName != null)
          {
            // pass the former outer instance as constructor argument
            SourceExpression lhsOperand =
              sourceClassCreatorExpression.getLhsOperand();
            SourceExpression newArg;
            // An unqualified new Inner() is created where an outer instance is in scope, so "this"
            // is passed. A qualified outer.new Inner(1) loses its qualifier and gets outer as an
            // added argument.
            if(lhsOperand == null)
            {
              newArg = factory.createSimpleNameExpression("this");
            }
            else
            {
              // The operand is detached before it is added to the argument list, so the node is
              // never in two places in the tree.
              lhsOperand.removeSelf();
              newArg = lhsOperand;
            }
            SourceListExpression argumentList =
              sourceClassCreatorExpression.getArgumentList();
            newArg.addSelf(argumentList);
            sourceType.setName(_className);
          }
          else
          {
            SourceTypeReference newSourceType =
              factory.createType(_className);
            sourceType.replaceSelf(newSourceType);
          }
        }
      }
    };
    visitor.visit(sourceFile);
  }
  

  /**
   * Searches in rounds. Each round queries the keyword index of every Java root in each project
   * for the simple names of the classes still pending. Each file that is hit is parsed for
   * supertype clauses that resolve to sourceClass or a subtype. With stopAfterOneInheritance
   * false, the classes found are queued for the next round so the transitive set is collected;
   * with true they go straight into allClasses and the loop ends after one round.
   */
  protected static void getAffectedFilesAndSubClasses
    (SourceClass sourceClass, Project[] affectedProjects,
     HashSet allClasses, MultiMap urlHits, boolean stopAfterOneInheritance)
  {
    HashSet remaingClasses = new HashSet();
    remaingClasses.add(sourceClass);
    HashSet allUrls = new HashSet();
    while (! remaingClasses.isEmpty())
    {
      HashSet keywordsToSearch = new HashSet();
      for(Iterator iterator = remaingClasses.iterator(); iterator.hasNext();)
      {
        SourceClass remainingClass = (SourceClass)iterator.next();
        String name = remainingClass.getName();
        keywordsToSearch.add(name);
      }
      // Pending classes are moved into allClasses before scanning, so the contains check below
      // never requeues a known class, and the loop ends once no new subclass appears.
      allClasses.addAll(remaingClasses);
      remaingClasses.clear();
      for(int i = 0; i< affectedProjects.length; i++)
      {
        Project project = affectedProjects[i];
        HashSet urlsToScan = new HashSet();
        URLPath javaRootDirs =
          ProjectContent.getInstance(project).getJavaRootDirs();
        URL[] entries = javaRootDirs.getEntries();
        for(int j = 0; j < entries.length; j++)
        {
          URL entry = entries[j];
          KeywordIndex keywordIndex = KeywordIndex.getKeywordIndex(entry);
          String[] keywords = (String[])keywordsToSearch.toArray(new
                                                                 String[keywordsToSearch.size()]);
          KeywordBatchQueryTask batchQueryTask =
            keywordIndex.getBatchQueryTask(keywords);
          // Each query is waited on before its result is read. The result holds one URL array per
          // keyword, and all of them are merged into one set.
          Util.waitUntilFinished(batchQueryTask);
          URL[][] batchQueryResult =
          batchQueryTask.getBatchQueryResult();
          for(int k = 0; k < batchQueryResult.length; k++)
          {
            URL[] urls = batchQueryResult[k];
            for(int l = 0; l < urls.length; l++)
            {
              URL url = urls[l];
              urlsToScan.add(url);
            }
          }
        }
        JavaManager javaManager = JavaManager.getJavaManager(project);
        for(Iterator iterator1 = urlsToScan.iterator(); iterator1.hasNext();)
        {
          URL url = (URL)iterator1.next();
          SourceFile sourceFile = javaManager.getSourceFile(url);
          List list = SourceElementAsList.asList(sourceFile);
          for(int j = 0; j < list.size(); j++)
          {
            SourceElement sourceElement = (SourceElement)list.get(j);
            int symbolKind= sourceElement.getSymbolKind();
            if(symbolKind == 27) // type reference
            {
              SourceTypeReference sourceType =
                (SourceTypeReference)sourceElement;
              SourceElement parent = sourceType.getParent();
              int parentSymbolKind = parent.getSymbolKind();
              // type reference inside a supertype clause of a class
              if((parentSymbolKind == 22) ||
                 (parentSymbolKind ==
                  15))
              {
                // The grandparent of the type reference is the class declaring the supertype
                // clause.
                SourceClass extendingClass =
                  (SourceClass)parent.getParent();
                if(! allClasses.contains(extendingClass))
                {
                  JavaType resolvedSuperType = sourceType.getResolvedType();
                  // Checking against the root sourceClass, not the class that was searched for,
                  // still matches deeper levels, since a subclass of a subclass is assignable to
                  // the root.
                  if((resolvedSuperType != null) &&
                     sourceClass.isAssignableFrom(resolvedSuperType))
                  {
                    if(! stopAfterOneInheritance)
                    {
                      remaingClasses.add(extendingClass);
                    }
                    else
                    {
                      allClasses.add(extendingClass);
                    }
                  }
                }
              }
            }            
          }
        }
        // URLs already recorded for an earlier project or round are dropped first, so each file
        // lands in urlHits at most once.
        urlsToScan.removeAll(allUrls);
        urlHits.addAll(project, urlsToScan);
        allUrls.addAll(urlsToScan);
      }
    }
  }
}
