/*
 * Implements the introduce-field and introduce-constant refactorings over the parser's source
 * model. Given a selected expression, formal parameter or local variable, it asks the user for a
 * name, a type and an assignment placement, adds a private field to the enclosing class and
 * rewrites the references. Control enters through replaceExpression or replaceVariable and
 * branches to introduceFromParameter, introduceFromInitialiser or the expression path. Each of
 * these edits the file inside one RefactoringCommandSupport transaction, which is committed under
 * _operationName or aborted with an error dialog. Helper methods decide when references must be
 * written as "this.name" because a same-named parameter or local shadows the field, find duplicate
 * expressions and check whether an expression is constant.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.Pair;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.SourceElementComparator;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * Controller whose single boolean, fixed at construction, switches between field and constant
 * mode. The flag decides the field modifiers, whether expressions and initializers must pass the
 * constant checks, and which resource string names the operation.
 */
final public class IntroduceFieldController
  extends IntroduceController
{
  /** Indicates that the field to be introduced is a constant.*/
  private final boolean _isConstant;
  /**
   * Resource string chosen once in the constructor. It names each committed edit and titles the
   * error dialogs shown when a transaction fails.
   */
  private final String _operationName;

  public IntroduceFieldController(boolean isConstant)
  {
    _isConstant = isConstant;
    // Both fields are final, so a controller stays in one mode for its lifetime; a different mode
    // needs a new instance.
    _operationName = (_isConstant) ? RefactoringArb.getString(299) : RefactoringArb.getString(300);
  }

  /**
   * Entry point for a selected expression. A simple name that resolves to a formal parameter is
   * handed to introduceFromParameter. In constant mode, a non-constant expression stops with a
   * message and nothing is edited. Otherwise the dialog collects name, type and placement, and all
   * edits run in one transaction.
   */
  protected void replaceExpression(Context context, SourceExpression sourceExpression)
  {
    SourceFormalParameter parameter = null;
    // The kind tested here is the one the code then casts to SourceSimpleNameExpression; only such
    // a name can resolve to a parameter.
    if (sourceExpression.getSymbolKind() == 57)
    {
      SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression) sourceExpression;
      JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
      // An unresolved name has a null resolved object, so it falls through to the ordinary
      // expression path instead of the parameter path.
      SourceElement simpleNameElement = (resolvedObject != null) ? resolvedObject.getSourceElement() : null;
      // Kind 13 is the kind cast to SourceFormalParameter, the same test replaceVariable uses.
      if (simpleNameElement != null && simpleNameElement.getSymbolKind() == 13)
        parameter = (SourceFormalParameter)simpleNameElement;
    }
    if (parameter != null)
    {
      // replace parameter with field
      introduceFromParameter(context, parameter, sourceExpression);
    }
    else if (_isConstant && !isConstantExpression(sourceExpression))
    {
      JOptionPane.showMessageDialog( Ide.getMainWindow(), RefactoringArb.getString(301) );
    }
    else
    {
      // Computed before the dialog so that the dialog can offer to replace every occurrence.
      // Outside a method or initializer this array holds only the selected expression.
      SourceExpression[] replacableExpressions = findDuplicates(sourceExpression);
      IntroduceDataMemberDialog dialog = new IntroduceDataMemberDialog(context, sourceExpression, _isConstant, replacableExpressions);
      dialog.setValidTypesFromExpression(sourceExpression);
      boolean ok = dialog.runDialog();
      if( ok)
      {
        String fieldName = dialog.getFieldName();
        String dataType = dialog.getSelectedTypeName();
        int assignPlacement = dialog.getAssignPlacement();
        // Whether the selection sits in a static context decides if a non-constant field gets the
        // static modifier in createField.
        boolean isStaticContext = Util.isStaticContext(sourceExpression);
        SourceFile owningSourceFile = sourceExpression.getOwningSourceFile();
        SourceFactory factory = owningSourceFile.getFactory();
        // The nearest enclosing SourceClass receives the new field. Its Class object is looked up
        // by name once and then reused from sourceClassClass.
        SourceClass owningClass = (SourceClass)Util.getAncestorOfClass(sourceClassClass == null ? sourceClassClass = loadClass("oracle.javatools.parser.java.v2.model.SourceClass") : sourceClassClass, sourceExpression);
        RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport();
        // Every edit below belongs to this transaction, so an exception partway through aborts all
        // changes already made to the file.
        refactoringCommandSupport.beginTransaction(owningSourceFile);
        try
        {
          // Case 1 declares the field without an initializer and inserts an assignment statement
          // in the method. Case 2 puts the expression into the declaration itself. Case 3 assigns
          // the field in the constructors. Any other value adds no field, but the replacement step
          // below still runs.
          switch (assignPlacement)
          {
            case 1:
            {
              createField(factory, owningClass, dataType, fieldName, null, isStaticContext);
              String fieldNameToUse;
              SourceExpressionStatement expressionStatement;
              // The check walks up from the expression. If a parameter or local named like the
              // field is in scope, a bare "name = expr" would assign that variable, so "this." is
              // prepended. Example: a field "total" inside m(int total) yields "this.total = ...".
              if (needsPrefix(sourceExpression, fieldName))
              {
                fieldNameToUse = "this." + fieldName;
                expressionStatement = createFieldAssigment(factory, fieldNameToUse, sourceExpression);
              }
              else
              {
                fieldNameToUse = fieldName;
                expressionStatement = createFieldAssigment(factory, fieldNameToUse, sourceExpression);
              }
              SourceElement insertBeforeElement;
              // With replace-all the assignment must precede every duplicate, so
              // getInsertBeforeElement chooses the point from all of them. Otherwise it goes just
              // before the statement that holds the selection.
              if (dialog.isReplaceAll())
              {
                insertBeforeElement = getInsertBeforeElement(replacableExpressions);
              }
              else
              {
                insertBeforeElement = Util.getStatementLevelElement(sourceExpression);
              }
              // The assignment holds a clone of the expression made by createFieldAssigment, so
              // replacing the original expression below leaves the assignment intact.
              expressionStatement.addSelfBefore(insertBeforeElement);
              break;
            }
            case 2:
            {
              // createField clones the initializer, so the later replacement of the selected
              // expression does not touch the declaration.
              createField(factory, owningClass, dataType, fieldName, sourceExpression, isStaticContext);
              break;
            }
            case 3:
            {
              createField(factory, owningClass, dataType, fieldName, null, isStaticContext);
              addInitializerToCtors(factory, owningClass, fieldName, sourceExpression);
              break;
            }
          }
          // Replacement runs only after the field and any assignment exist. Each occurrence
          // decides its own "this." prefix, because shadowing can differ from one site to another.
          if (dialog.isReplaceAll())
          {
            for (int i=0; i < replacableExpressions.length; i++)
            {
              SourceExpression replacableExpression = replacableExpressions[i];
              replaceExpressionWithFieldAccess(replacableExpression, fieldName, factory);
            }
          }
          else
            replaceExpressionWithFieldAccess(sourceExpression, fieldName, factory);
          // Commits all edits as one operation named by _operationName.
          refactoringCommandSupport.commit(context, _operationName);
        }
        catch (Exception e)
        {
          // Any exception rolls back the whole transaction and shows the exception text in an
          // error dialog titled with the operation name.
          e.printStackTrace();
          refactoringCommandSupport.abort();
          JOptionPane.showMessageDialog( Ide.getMainWindow(), e.toString(), _operationName, JOptionPane.ERROR_MESSAGE );
        }
      }
    }
  }

  /**
   * Replaces the given expression with field access expression.
   */
  private void replaceExpressionWithFieldAccess(SourceExpression sourceExpression,
    String fieldName, SourceFactory factory)
  {
    SourceExpression fieldAccessExpression;
    // The prefixed form is built by parsing the text "this.name" as an expression; the plain form
    // is a simple name node. Either one takes the place of the old expression in the tree.
    if (needsPrefix(sourceExpression, fieldName))
    {
      String fieldNameToUse = "this." + fieldName;
      fieldAccessExpression = factory.createExpression(fieldNameToUse);
    }
    else
      fieldAccessExpression = factory.createSimpleNameExpression(fieldName);
    sourceExpression.replaceSelf(fieldAccessExpression);
  }

  /**
   * Finds all the source elements that are duplicate of given expression.
   */
  private static SourceExpression[] findDuplicates(SourceExpression sourceExpression)
  {
    // The nearest SourceMember ancestor bounds the duplicate search. A null result leaves
    // isInMethod false, and then only the selection itself is returned.
    SourceElement scope = Util.getAncestorOfClass(sourceMemberClass == null ? sourceMemberClass = loadClass("oracle.javatools.parser.java.v2.model.SourceMember") : sourceMemberClass, sourceExpression);
    boolean isInMethod = false;
    if (scope != null)
    {
      int i = scope.getSymbolKind();
      // method or initializer
      if ((i == 19) || (i == 6))
      {
        isInMethod = true;
      }
    }
    // Only a method or initializer is searched for structurally matching expressions through
    // SourceElementComparator. Any other enclosing member yields a one-element array holding just
    // the selection.
    if (isInMethod)
    {
      SourceElementComparator sourceElementComparator = new SourceElementComparator();
      sourceElementComparator.findDuplicates(sourceExpression, scope);
      return sourceElementComparator.getDuplicates();
    }
    else
    {
      return new SourceExpression[]{sourceExpression};
    }
  }
  
  /**
   * Entry point for a selected variable. A formal parameter (kind 13, cast to
   * SourceFormalParameter) becomes a field assigned from that parameter. Any other variable is
   * promoted to a field using its initializer.
   */
  protected void replaceVariable(Context context, SourceVariable sourceVariable)
  {
    if ( sourceVariable.getSymbolKind() == 13)
    {
      introduceFromParameter(context, (SourceFormalParameter)sourceVariable, null);
    }
    else
    {
      introduceFromInitialiser(context, sourceVariable);
    }
  }
  
  /**
   * Promotes a variable that has an initializer. It validates first, then runs the dialog with no
   * duplicates. Usages are collected before any tree edit, so their need for a "this." prefix is
   * judged on the unchanged scopes.
   */
  private void introduceFromInitialiser(Context context, SourceVariable sourceVariable)
  {
    if( ! isValidOperation(sourceVariable))
    {
      return;
    }
    // Cannot be null here, because isValidOperation rejects a variable without an initializer.
    SourceExpression sourceExpression = sourceVariable.getInitializer();
    IntroduceDataMemberDialog dialog = new IntroduceDataMemberDialog(context, 
      sourceExpression, _isConstant, new SourceElement[0]);
    dialog.setValidTypesFromExpression(sourceExpression);
    
    boolean ok = dialog.runDialog();
    if( ok)
    {
      String fieldName = dialog.getFieldName();
      String dataType = dialog.getSelectedTypeName();
      int assignPlacement = dialog.getAssignPlacement();
      boolean isStaticContext = Util.isStaticContext(sourceExpression);
      SourceFile owningSourceFile = sourceVariable.getOwningSourceFile();
      SourceFactory factory = owningSourceFile.getFactory();
      SourceClass owningClass = (SourceClass)Util.
        getAncestorOfClass(sourceClassClass == null ? 
        sourceClassClass = loadClass("oracle.javatools.parser.java.v2.model.SourceClass") : sourceClassClass, sourceVariable);
      RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport();
      try
      {
        refactoringCommandSupport.beginTransaction(owningSourceFile);
        // Usages hold the name nodes in their original positions. They are gathered inside the
        // transaction but before the field is added or the declaration is removed.
        ArrayList usages = getUsages(sourceVariable, fieldName);

        switch (assignPlacement)
        {
          case 1:
          {
            // Case 1 declares the field, renames every usage, and then turns the variable's
            // declaration into an assignment of its initializer at the same place.
            createField(factory, owningClass, dataType, fieldName, null, isStaticContext);
            replaceVariableInstances(factory, usages, fieldName);
            String fieldNameToUse;
            SourceExpressionStatement expressionStatement;
            if (needsPrefix(sourceVariable, fieldName))
            {
              fieldNameToUse = "this." + fieldName;
              expressionStatement = createFieldAssigment(factory, fieldNameToUse, sourceExpression);
            }
            else
            {
              fieldNameToUse = fieldName;
              expressionStatement = createFieldAssigment(factory, fieldNameToUse, sourceExpression);
            }
            SourceVariableDeclaration owningDeclaration = sourceVariable.getOwningDeclaration();
            // In a declaration such as "int a = 1, b = 2;" only this variable is removed, and the
            // assignment goes right after the declaration so the other variables stay declared. A
            // single-variable declaration is replaced in place by the assignment.
            if(owningDeclaration.getVariables().size() > 1)
            {
              // keep the other variables of the declaration
              expressionStatement.addSelfAfter(owningDeclaration);
              sourceVariable.removeSelf();
            }
            else
            {
              owningDeclaration.replaceSelf(expressionStatement);
            }
            break;
          }
          case 2:
          {
            // Case 2 moves the initializer into the field declaration (createField clones it),
            // removes the variable, then rewrites the usages.
            createField(factory, owningClass, dataType, fieldName, sourceExpression, isStaticContext);
            sourceVariable.removeSelf();
            replaceVariableInstances(factory, usages, fieldName);
            break;
          }
          case 3:
          {
            // Case 3 assigns the initializer in the constructors instead of at the variable's
            // position, then removes the variable.
            createField(factory, owningClass, dataType, fieldName, null, isStaticContext);
            replaceVariableInstances(factory, usages, fieldName);
            addInitializerToCtors(factory, owningClass, fieldName, sourceExpression);
            sourceVariable.removeSelf();
            break;
          }
        }
        // Commits all the edits as one undoable operation.
        refactoringCommandSupport.commit(context, _operationName);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        refactoringCommandSupport.abort();
        JOptionPane.showMessageDialog( Ide.getMainWindow(), e.toString(), _operationName, JOptionPane.ERROR_MESSAGE );
      }
    }
  }
  
  /**
   * Checks if the variable can be promoted; shows an error message if not.
   * @param sourceVariable
   * @return boolean
   */
  private boolean isValidOperation(SourceVariable sourceVariable)
  {
    // Any variable without an initializer is rejected. In constant mode the initializer must also
    // pass isConstantExpression, and the variable must never be written in its scope. Only the
    // first failing check's message is shown, and false is returned after the dialog.
    String errorMessage = null;
    SourceExpression initializer = sourceVariable.getInitializer();
    if(initializer == null)
    {
      errorMessage = RefactoringArb.getString(302);
    }
    else
    {
      if(_isConstant)
      {
        if(!isConstantExpression(initializer))                                      
        {
          errorMessage = RefactoringArb.getString(301);
        }
        else if(isAssigned(sourceVariable))                                           
        {
          errorMessage = RefactoringArb.getString(303);
        }
      }
    }
    if(errorMessage == null)
    {
      return true;
    }
    else
    {
      JOptionPane.showMessageDialog( Ide.getMainWindow(), errorMessage);
      return false;
    }
  }
  
  /**
   * Check the method body for assignments to given variable
   */
  private boolean isAssigned(SourceVariable sourceVariable)
  {
    // Scans every element under the declaration's parent, flattened by SourceElementAsList. Two
    // forms count as a write: an assignment whose left operand is a simple name resolving to this
    // variable, and a unary expression with operator code 45 to 48 whose operand resolves to it.
    // The first match returns true.
    SourceVariableDeclaration owningDeclaration = sourceVariable.getOwningDeclaration();
    SourceElement scope = owningDeclaration.getParent();
    List list = SourceElementAsList.asList(scope);
    for(int i=0; i<list.size(); i++)
    {
      SourceElement sourceElement = (SourceElement)list.get(i);
      switch(sourceElement.getSymbolKind())
      {
        case 48:
          SourceAssignmentExpression sourceAssignmentExpression = (SourceAssignmentExpression) sourceElement;
          SourceExpression firstOperand = sourceAssignmentExpression.getFirstOperand();
          if(firstOperand != null)
          {
            if(firstOperand.getSymbolKind() == 57)
            {
              SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression) firstOperand;
              // The name comparison is a cheap filter. The resolved-object check after it rules
              // out a different variable that happens to share the name.
              if( sourceVariable.getName().equals(sourceSimpleNameExpression.getName()))
              {
                JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
                if(sourceVariable.equals(resolvedObject))                
                {
                  return true;
                }
              }
            }
          }
        break;
        // Kind 60 is cast to SourceUnaryExpression. Only operator codes 45 to 48 are treated as
        // writing their operand, which is taken as the first child.
        case 60:
          SourceUnaryExpression sourceUnaryExpression = (SourceUnaryExpression)sourceElement;
          int operatorCode = sourceUnaryExpression.getOperatorCode();
          switch(operatorCode)
          {
            case 45:
            case 46:
            case 47:
            case 48:
            {
              SourceElement operand = (SourceElement)sourceUnaryExpression.getChildren().get(0);
              if (operand.getSymbolKind() == 57 &&
                  sourceVariable.equals(((SourceSimpleNameExpression)operand).getResolvedObject()))
              {
                return true;
              }
            }
          }
        break;
      }
    }
    return false;
  }
  
  /**
   * Builds an ArrayList of usages to given variable, with a flag indicating type of usage
   *   - usages with or without reqiured prefixed "this."
   * This ArrayList is used by replaceVariableInstances 
   * @param sourceVariable
   * @param fieldName
   */
  private ArrayList getUsages(SourceVariable sourceVariable, final String fieldName)
  {
    // Visits the declaration's parent scope and records each simple name that resolves to
    // sourceVariable as a Pair of the name node and a Boolean prefix flag. The flag starts from
    // the enclosing scopes and turns on when a method, block or for statement inside declares
    // something named fieldName. Example: promoting local x to field y, a use of x in an inner
    // block that declares y yields (node, true); uses elsewhere yield (node, false).
    final ArrayList ret = new ArrayList();
    SourceVariableDeclaration owningDeclaration = sourceVariable.getOwningDeclaration();
    SourceElement scope = owningDeclaration.getParent();
    final String variableName = sourceVariable.getName();
    
    Visitor visitor = new Visitor()
    {
      // If the field keeps the variable's own name, this starts false. Otherwise it is true when
      // an enclosing method, block or for statement already declares fieldName.
      Boolean _needsPrefix = needsPrefix(sourceVariable, fieldName);

      public void visit(SourceElement sourceElement)
      {
        // The entry value is saved and restored after the children are visited, so a flag set
        // inside one subtree never leaks into sibling subtrees.
        Boolean prefix = _needsPrefix;

        /* 
         * if we havn't already detected a duplicate of variable name
        */
        if (!prefix) 
        {
          int symbolKind = sourceElement.getSymbolKind();
          switch (symbolKind)
          {
            case 19:
              SourceMethod sourceMethod = (SourceMethod) sourceElement;
              SourceFormalParameterList formalParameterList = sourceMethod.getFormalParameterList();
              List sourceParameters = formalParameterList.getSourceParameters();
              for (int i=0; i < sourceParameters.size(); i++)
              {
                SourceVariable sourceVariable = (SourceVariable) sourceParameters.get(i);
                String paramName = sourceVariable.getName();
                if ( fieldName.equals(paramName))
                  _needsPrefix = true;
              }
              break;

            case 2:
              SourceBlock sourceBlock = (SourceBlock) sourceElement;
              Collection localVariables = sourceBlock.getLocalVariables();
              Iterator iterator = localVariables.iterator();
              while (iterator.hasNext())
              {
                SourceLocalVariable sourceLocalVariable = (SourceLocalVariable) iterator.next();
                if (fieldName.equals(sourceLocalVariable.getName()))
                  _needsPrefix = true;
              }
              break;

            case 38:
              SourceForStatement sourceForStatement = (SourceForStatement) sourceElement;
              List forVariables = sourceForStatement.getForVariables();
              for (int i=0; i < forVariables.size(); i++)
              {
                SourceLocalVariable variable = (SourceLocalVariable) forVariables.get(i);
                if ( fieldName.equals(variable.getName()))
                  _needsPrefix = true;
              }
              break;
          }
        }

        // super.visit walks the children and fires whenEnterSimpleNameExpression while
        // _needsPrefix holds the value for this subtree.
        super.visit(sourceElement);
        _needsPrefix = prefix;
      }

      protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression)
      {
        String expressionName = sourceSimpleNameExpression.getName();
        if (variableName.equals(expressionName))
        {
          JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
          // Only names that resolve to this exact variable are recorded; other variables with the
          // same name are left unchanged.
          if (sourceVariable.equals(resolvedObject))
          {
            Boolean needsPrefix = _needsPrefix;
            Pair usage = new Pair(sourceSimpleNameExpression, needsPrefix);
            ret.add(usage);
          }
        } // if (variableName.equals(expressionName))
      } 
    };
    
    visitor.visit(scope);
    return ret;
  }
  
  /** Creates field assigment expression with specified SourceFactory and SourceExpression to assign */
  private static SourceExpressionStatement createFieldAssigment(SourceFactory factory, String fieldName, SourceExpression sourceExpression)
  {
    // The left side is parsed from text, so a bare name, "this.x" or "Cls.x" all work. The right
    // side is a clone bound to the same file, so the original expression can later be replaced or
    // removed without changing the assignment.
    SourceExpression lhs = factory.createExpression(fieldName);
    SourceExpression rhs = (SourceExpression)sourceExpression.cloneSelf(sourceExpression.getOwningSourceFile());
    SourceAssignmentExpression assignment = factory.createAssignment(6, lhs, rhs);
    return factory.createExpressionStatement(assignment);
  }
  
  /**
   * Insert an assignment to new field to each non-this-calling ctor for the given class.
   */
  private void addInitializerToCtors(SourceFactory factory,  SourceClass owningClass, String fieldName, 
    SourceExpression sourceExpression)
  {
    // For each declared constructor that has a source element and does not start with this(...),
    // adds "field = expr". In the constructor containing the selected expression, it goes just
    // before the statement holding it; in the others it is added to the body block. If no
    // constructor qualified, a new public constructor holding only the assignment is added to the
    // class.
    boolean hasCtor = false;
    Collection declaredConstructors = owningClass.getDeclaredConstructors();
    Iterator iterator = declaredConstructors.iterator();
    while(iterator.hasNext())
    {
      JavaMethod javaMethod = (JavaMethod)iterator.next();
      SourceMethod sourceMethod = (SourceMethod)javaMethod.getSourceElement();
      // Constructors with no source element are skipped. So are those whose first statement is a
      // this(...) call; they get no assignment.
      if ((sourceMethod != null) && !ctorCallsThis(sourceMethod))
      {
        // The prefix check starts where the assignment will go, because parameters or locals there
        // could shadow the field in that constructor only.
        SourceElement assignmentScope = Patch.contains(sourceMethod, sourceExpression) ?
          Util.getStatementLevelElement(sourceExpression) : sourceMethod.getBlock();
        String fieldNameToUse = needsPrefix(assignmentScope, fieldName) ? "this." + fieldName : fieldName;
        SourceExpressionStatement fieldAssigmentExpression = createFieldAssigment(factory, fieldNameToUse, sourceExpression);
        if ( Patch.contains(sourceMethod, sourceExpression))
        {
          SourceElement statementLevelElement = Util.getStatementLevelElement(sourceExpression);
          fieldAssigmentExpression.addSelfBefore(statementLevelElement);
        }
        else
          fieldAssigmentExpression.addSelf(sourceMethod.getBlock());
        hasCtor = true;
      }
    }
    if(!hasCtor)
    {
      // No prefix check here: the generated constructor's block contains only this assignment, so
      // nothing in it can shadow the bare field name.
      SourceExpressionStatement fieldAssigmentExpression = createFieldAssigment(factory, fieldName, sourceExpression);
      SourceBlock block = factory.createBlock(new SourceElement[]{fieldAssigmentExpression});
      SourceMethod constructor = factory.createConstructor(null, null, block);
      // public
      constructor.addModifiers(1);
      constructor.addSelf(owningClass);
    }
  }
  
  /** Helper for addInitializerToCtors() Checks if the given constructor starts with a call to another constructor */
  private static boolean ctorCallsThis(SourceMethod sourceMethod)
  {
    // Expects the first body statement to be an expression statement whose first child is a method
    // call. If the body is empty, has another shape or holds an unresolved call, a cast, index or
    // null access throws, and the empty catch turns that into false. A leading super(...) also
    // yields false because of the name test.
    try
    {
      SourceBlock sourceBlock = sourceMethod.getBlock();
      SourceExpressionStatement sourceExpressionStatement = (SourceExpressionStatement)sourceBlock.getChildren().get(0);
      SourceMethodCallExpression sourceMethodCallExpression = (SourceMethodCallExpression)sourceExpressionStatement.getChildren().get(0);
      JavaMethod resolvedMethod = sourceMethodCallExpression.getResolvedMethod();
      return resolvedMethod.isConstructor() && "this".equals(sourceMethodCallExpression.getName());
    }
    catch(Exception e){}
    return false;
  }
  
  /**
   * Replaces the field access expressions with the simpleNameExpression as given
   * by usages array.
   */
  private static void replaceVariableInstances(SourceFactory factory, ArrayList usages, String fieldName)
  {
    // Applies the pairs from getUsages in list order. A prefixed usage is replaced by a new node
    // built from "this.field"; an unprefixed usage keeps its node and only has its name changed.
    for (int i=0; i < usages.size(); i++)
    {
      Pair pair = (Pair)usages.get(i);
      SourceSimpleNameExpression oldExpression = (SourceSimpleNameExpression)pair.first;
      boolean needsPrefix = ((Boolean)pair.second).booleanValue();
      if (needsPrefix)
      {
        SourceSimpleNameExpression newExpression =
            factory.createSimpleNameExpression("this." + fieldName);
        oldExpression.replaceSelf(newExpression);
      }
      else
        oldExpression.setName(fieldName);
    }
  }

  /**
   * Checks if a variable needs 'this.' prefixed. true if another variable with 
   * same name is in scope; i.e, we cam't do the assignment,
   * "name = name", without fully qualifying.
   */
  private boolean needsPrefix(SourceVariable sourceVariable, String fieldName)
  {
    // quick check: if the field takes the variable's own name, no prefix is needed
    if (fieldName.equals(sourceVariable.getName()))
      return false;

    // The search starts at the owning declaration, so the parameters and locals of every enclosing
    // block, method and for statement are checked for the field name.
    return needsPrefix(sourceVariable.getOwningDeclaration(), fieldName);
  }
  
  /**
   * Walks up source tree from given element to see if it lies in scope of a 
   * variable declaration with name fieldName.
   */
  private static boolean needsPrefix(SourceElement sourceElement, String fieldName)
  {
    // Walks from the element up through its parents and returns true at the first method whose
    // parameters, block whose locals, or for statement whose loop variables include fieldName. A
    // block's locals are all checked, whatever their position relative to the element. Reaching
    // kind 4 ends the walk with false, so scopes above it are never examined; running past the
    // root also gives false.
    int symbolKind;
    for (; sourceElement != null; sourceElement = sourceElement.getParent())
    {
      symbolKind = sourceElement.getSymbolKind();
      switch(symbolKind)
      {
        case 19:
          SourceMethod sourceMethod = (SourceMethod) sourceElement;
          SourceFormalParameterList formalParameterList = sourceMethod.getFormalParameterList();
          List sourceParameters = formalParameterList.getSourceParameters();
          for(int i=0; i<sourceParameters.size(); i++)
          {
            SourceVariable sourceVariable = (SourceVariable)sourceParameters.get(i);
            String paramName = sourceVariable.getName();
            if(fieldName.equals(paramName))
            {
              return true;
            }
          }
        break;

        case 2:
          SourceBlock sourceBlock = (SourceBlock) sourceElement;
          Collection localVariables = sourceBlock.getLocalVariables();
          Iterator iterator = localVariables.iterator();
          while (iterator.hasNext())
          {
            SourceLocalVariable sourceLocalVariable = (SourceLocalVariable)iterator.next();
            if( fieldName.equals(sourceLocalVariable.getName()))
              return true;
          }
        break;

        case 38:
          SourceForStatement sourceForStatement = (SourceForStatement) sourceElement;
          List forVariables = sourceForStatement.getForVariables();
          for(int i=0; i<forVariables.size(); i++)
          {
            SourceLocalVariable variable = (SourceLocalVariable)forVariables.get(i);
            if( fieldName.equals(variable.getName()))
              return true;
          }
        break;
            
        case 4:
          // it's field name by logical deduction
          return false;
      }
    }
    return false;
  }

  /**
   * Builds the declaration with the overload below and appends it to the class body, leaving its
   * place among the members to addSelf.
   */
  private void createField(SourceFactory factory, SourceClass sourceClass, String dataType, String fieldName, 
    SourceExpression fieldInitializer, boolean isStaticContext)
  {
    SourceFieldDeclaration fieldDeclaration = createField(factory, dataType, fieldName, fieldInitializer, 
      isStaticContext);
    SourceClassBody sourceClassBody = sourceClass.getSourceBody();
    fieldDeclaration.addSelf(sourceClassBody);
  }

  /**
   * The factory parses the type text. The initializer is cloned so that the original stays in the
   * method for later replacement or removal. A null initializer produces a declaration without
   * one.
   */
  private SourceFieldDeclaration createField(SourceFactory factory, String dataType, String fieldName, 
    SourceExpression fieldInitializer, boolean isStaticContext)
  {
    SourceTypeReference type = factory.createType(dataType);
    if (fieldInitializer != null)
        fieldInitializer = (SourceExpression)fieldInitializer.cloneSelf(fieldInitializer.getOwningSourceFile());
    int modifiers;
    // Constant mode always yields 2|8|16, whatever the context. Otherwise the field gets 2, plus 8
    // only when the selection was in a static context.
    if(_isConstant)
    {
      // private static final
      modifiers = 2 |
                    8 | 
                    16;
    }
    else
    {
      // private, static when in a static context
      modifiers = isStaticContext ? 2 | 
                    8 : 2;
    }    
    return factory.createFieldDeclaration(modifiers, type, fieldName, fieldInitializer);
  }

  /**
   * Checks if expression is a constant expression or not.
   */
  private static boolean isConstantExpression(SourceExpression sourceExpression)
  {
    // Flattens the expression and returns false at the first simple name resolving to element kind
    // 7, or to a field (kind 5, cast to JavaField) that is not both static and final. It also
    // returns false at a method call resolving to a non-static method. Unresolved names and calls
    // are let through. Example: "MAX * 2" with MAX static final gives true; "count + 1" with an
    // instance field count gives false.
    List list = SourceElementAsList.asList(sourceExpression);
    for(int i=0; i<list.size(); i++)
    {
      SourceElement sourceElement = (SourceElement)list.get(i);
      switch(sourceElement.getSymbolKind())
      {
        case 57:
          SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)sourceElement;
          JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
          if(resolvedObject != null)
          {
            switch(resolvedObject.getElementKind())
            {
              case 7:
                return false;
              case 5:
                JavaField javaField = (JavaField)resolvedObject;
                if(!javaField.isStatic() || !javaField.isFinal())
                {
                  return false;
                }
            }
          }
        break;

        case 53:
          SourceMethodCallExpression sourceMethodCallExpression = (SourceMethodCallExpression)sourceElement;
          JavaMethod resolvedMethod = sourceMethodCallExpression.getResolvedMethod();
          if(resolvedMethod != null)
          {
            if(!resolvedMethod.isStatic())
            {
              return false;
            }
          }
        break;
      }
    }
    return true;
  }
  
  /**
   * Introduces the field from a formal parameter and sets the respective assignment.
   */
  private void introduceFromParameter(Context context, SourceFormalParameter sourceLocalVariable, 
    SourceExpression introducedFromExpression)
  {
      // Adds a field of the dialog's type and name to the class owning the parameter's method,
      // static when that method is, and inserts "field = param" in its body. When the call comes
      // from an expression, the assignment goes just before that expression's statement, or after
      // it if the statement is a this(...) or super(...) call. Otherwise the parameter order
      // chooses the position.
      IntroduceFieldFromParamDialog dialog = new IntroduceFieldFromParamDialog(context, sourceLocalVariable, 
                                                      _isConstant);
      
      boolean ok = dialog.runDialog();
      if(ok)
      {
        String fieldType = dialog.getFieldType();
        String fieldName = dialog.getFieldName();
        RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport();
        try
        {
          SourceFile owningSourceFile = sourceLocalVariable.getOwningSourceFile();
          refactoringCommandSupport.beginTransaction(owningSourceFile);
          SourceFactory factory = owningSourceFile.getFactory();
          
          SourceMethod owningMethod = (SourceMethod)
                  Util.getAncestorOfClass(sourceMethodClass == null ? sourceMethodClass = loadClass("oracle.javatools.parser.java.v2.model.SourceMethod") : sourceMethodClass, sourceLocalVariable);
          JavaClass owningClass = owningMethod.getOwningClass();
          SourceClass owningSourceClass = (SourceClass)owningClass.getSourceElement();
          
          createField(factory, owningSourceClass, fieldType, fieldName, null, owningMethod.isStatic());
          // The right side is the parameter name parsed as an expression; createFieldAssigment
          // clones it into the assignment.
          SourceExpression variableAccessExpression = factory.createExpression(sourceLocalVariable.getName());
          String fieldNameToUse;
          SourceExpressionStatement fieldAssigment;
          List variables = SourceElementAsList.asList(owningMethod, 
                    (sourceVariableClass == null ? sourceVariableClass = loadClass("oracle.javatools.parser.java.v2.model.SourceVariable") : sourceVariableClass));
          // If any variable in the method already has the field's name, the left side is qualified
          // with the class name in a static method and with "this" otherwise. Example: field
          // "name" in an instance method with parameter name gives "this.name = name".
          if(SourceElementAsList.filterNamedElements(variables, fieldName).isEmpty())
          {
            fieldNameToUse = fieldName;
            fieldAssigment = createFieldAssigment(factory, fieldNameToUse, variableAccessExpression);
          }
          else
          {
            fieldNameToUse = (owningMethod.isStatic() ? owningClass.getName() : "this") + "." + fieldName;
            fieldAssigment = createFieldAssigment(factory, fieldNameToUse, variableAccessExpression);
          }
          SourceBlock block = owningMethod.getBlock();
          SourceElement reference = null;
          boolean insertBefore = false;
          if(introducedFromExpression != null) 
          {
            reference = Util.getStatementLevelElement(introducedFromExpression);
            insertBefore = true;
            if(isCallToThisOrSuper(reference))
            {
              insertBefore = false;
            }
          }
          else
          {
            List sourceParameters = owningMethod.getSourceParameters();
            int paramPos = sourceParameters.indexOf(sourceLocalVariable);
            // Collects the kind-48 elements of the body; kind 48 is the kind that getAssignmentPos
            // casts to SourceAssignmentExpression.
            List assignments = SourceElementAsList.asList(block, 48);
            
            // Tries the earlier parameters from the nearest one backward. The first one used in an
            // assignment's right side gives the statement after which the new assignment goes,
            // with insertBefore still false. Example: for parameters (a, b, c), promoting c looks
            // for an assignment using b, then one using a.
            for(int i=paramPos-1; reference == null && i >= 0; i--)
            {
              SourceVariable sourceLocalVariable_i = (SourceVariable)sourceParameters.get(i);
              reference = getAssignmentPos(assignments, sourceLocalVariable_i);
            }
            
            // no assignment found for the earlier parameters; so we next try
            // the later ones and insert before their assignment
            if(reference == null)
            {
              // From here on the reference statement is one the assignment must precede.
              insertBefore = true;
              for(int i=paramPos+1; reference == null && i < sourceParameters.size(); i++)
              {
                SourceVariable sourceLocalVariable_i = (SourceVariable)sourceParameters.get(i);
                reference = getAssignmentPos(assignments, sourceLocalVariable_i);
              }
              
              if(reference == null)
              {
                // no optimized position to be found
                List children = block.getChildren();
                // Fallback: insert before the first body statement that is not a this(...) or
                // super(...) call, so such a call stays first.
                for(int i=0; reference == null && i<children.size(); i++)
                {
                  SourceElement child = (SourceElement)children.get(i);
                  if(!isCallToThisOrSuper(child))
                  {
                    reference = child;
                  }
                }
              }
            }
          }
          // An empty body, or one holding only this(...) or super(...) calls, leaves no reference,
          // so the assignment is appended to the block.
          if(reference == null)
          {
            fieldAssigment.addSelf(block);
          }
          else
          {
            fieldAssigment.addSelf(reference, insertBefore);
          }
          // Commits the field and its assignment as one operation.
          refactoringCommandSupport.commit(context, _operationName);
        }
        catch(Exception e)
        {
          e.printStackTrace();
          refactoringCommandSupport.abort();
          JOptionPane.showMessageDialog( Ide.getMainWindow(), e.toString(), _operationName, JOptionPane.ERROR_MESSAGE );
        }
    }
  }
  
  /**
   * Checks if given source element is call to this or super
   */
  private boolean isCallToThisOrSuper(SourceElement sourceElement)
  {
    // A null element gives false. An expression statement (kind 36) is unwrapped to its expression
    // first. The result is then true only for a call of kind 53 whose name is "this" or "super".
    if(sourceElement != null)
    {
      if(sourceElement.getSymbolKind() == 36)
      {
        SourceExpressionStatement sourceExpressionStatement = (SourceExpressionStatement)sourceElement;
        sourceElement = sourceExpressionStatement.getExpression();
      }
      if(sourceElement.getSymbolKind() == 53)
      {
        SourceMethodCallExpression sourceMethodCallExpression = (SourceMethodCallExpression)sourceElement;
        String methodName = sourceMethodCallExpression.getName();
        if("this".equals(methodName) || "super".equals(methodName))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Helper method for introduceFromParameter( ... ). Check assignments from the given list
   * until it find the first one involving the given param, and returns its statement level element.
   */
  private SourceStatement getAssignmentPos(List sourceAssignmentExpressions, SourceVariable sourceLocalVariable)
  {
    // Returns the statement enclosing the first assignment, in list order, whose right operand
    // contains a simple name resolving to the given variable. Left operands are ignored. Returns
    // null when no assignment matches.
    String variableName = sourceLocalVariable.getName();
    for(int i=0; i<sourceAssignmentExpressions.size(); i++)
    {
      SourceAssignmentExpression sourceAssignmentExpression = (SourceAssignmentExpression)sourceAssignmentExpressions.get(i);
      SourceExpression secondOperand = sourceAssignmentExpression.getSecondOperand();
      List simpleNames = SourceElementAsList.asList(secondOperand, 57);
      for(int j=0; j<simpleNames.size(); j++)
      {
        SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)simpleNames.get(j);
        if(variableName.equals(sourceSimpleNameExpression.getName()))
        {
          JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
          if(sourceLocalVariable.equals(resolvedObject))
          {         
            return (SourceStatement)Util.
              getAncestorOfClass(sourceStatementClass == null ? sourceStatementClass = loadClass("oracle.javatools.parser.java.v2.model.statement.SourceStatement") : sourceStatementClass, sourceAssignmentExpression);
          }
        }
      }
    }
    return null;
  }

  /**
   * Looks up a class by its fully qualified name for the ancestor and list-filter calls. A missing
   * class is rethrown as NoClassDefFoundError.
   */
  static Class loadClass(String s) {
      try {
          return Class.forName(s);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }}

  /**
   * Filled on first use by the conditional expressions at the call sites and reused afterwards, so
   * each class name is normally looked up only once.
   */
  private static Class sourceStatementClass;

  private static Class sourceMethodClass;

  private static Class sourceVariableClass;

  private static Class sourceClassClass;

  private static Class sourceMemberClass;

  
}
