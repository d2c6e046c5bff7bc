/*
 * Runs the introduce-parameter refactoring on the expression or local variable at the editor's
 * caret or selection in Java source. replace drives the flow: canIntroduce checks the expression,
 * getChangedMethod picks the method that gets the parameter (asking the user when it overrides a
 * method), and a dialog collects the name, type and scope. replaceUsages then adds the formal
 * parameter to each reported declaration and appends a copy of the expression to each reported
 * call. Last, the chosen expressions or the variable are rewritten to the new name. All edits go
 * through one RefactoringCommandSupport, which is committed at the end or aborted on any
 * exception.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.util.ResourceUtils;
import oracle.ide.view.View;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;
import oracle.jdevimpl.refactoring.util.IdenticalElementComparator;
import oracle.jdevimpl.refactoring.util.RadioKeyController;

/**
 * Introduce parameter operation
 *
 */
public final class IntroduceParameterController extends IntroduceController {
  /** The string representing the localized name of this OPR. */
  private static final String OPR_TITLE =
    RefactoringArb.getString(290);

  /**
   * Lazily filled class caches for Util.getAncestorOfClass: the first use stores the result of
   * loadClass in the field, and later calls reuse it through the local cls in the conditional
   * expression.
   */
  private static Class sourceLocalVariableClass = null;
  private static Class sourceBlockClass = null;
  private static Class sourceMethodClass = null;
  private static Class sourceMemberClass = null;

  /**
   * Introducing from a bare expression passes a null variable, which makes replace offer the
   * inherited replaceable-expression candidates instead of a single initializer.
   */
  protected final void replaceExpression(Context context,
    SourceExpression sourceExpression ) {
    replace( context, null, sourceExpression );
  }

  protected final void replaceVariable( Context context,
    SourceVariable sourceVariable ) {
    // Only the initializer can become the argument passed at call sites, so a variable without one
    // gets the error message and nothing is changed.
    SourceExpression initializer = sourceVariable.getInitializer();

    if ( initializer != null ) {
      replace( context, sourceVariable, initializer );
    } else {
      JOptionPane.showMessageDialog( Ide.getMainWindow(),
        RefactoringArb.getString( 291 ),
        OPR_TITLE,
        JOptionPane.ERROR_MESSAGE );
    }
  }

  /**
   * Defers to the inherited check only when the nearest enclosing SourceMember is a SourceMethod.
   * A selection in a field initializer or another member kind returns false without calling super.
   */
  protected boolean whenIntroduce( Context context, SourceElement sourceElement,
    boolean doit, int cursorAt ) {
    boolean ret = false;
    Class cls;

    // The nested assignment fills the sourceMemberClass cache on first use, then reuses it.
    SourceMember sourceMember = ( SourceMember )Util.getAncestorOfClass(
      ( cls = sourceMemberClass ) == null ?
        sourceMemberClass =
        loadClass( "oracle.javatools.parser.java.v2.model.SourceMember" ) :
        cls, sourceElement );

    if ( sourceMember instanceof SourceMethod ) {
      ret = super.whenIntroduce( context, sourceElement, doit, cursorAt );
    }

    return ret;
  }

  /**
   * Replace all selected usages with variable.
   *
   */
  private void replace( Context context, SourceVariable sourceVariable,
    SourceExpression sourceExpression ) {
    // canIntroduce shows its own message when it refuses, so this method just does nothing in that
    // case.
    if ( canIntroduce( context ) ) {
      // note that this "changed method" could be the original method
      // itself that the expression appears in, or it could be another
      // method up the class hierarchy, in the case where the method
      // overrides or implements another inherited method
      SourceMethod sourceMethod = getChangedMethod( sourceExpression );

      // Null means the user cancelled a prompt, or the method overrides more than one method; both
      // end the operation before the main dialog opens.
      if ( sourceMethod == null ) {
        return;
      }

      SourceExpression[] replacableExpressions;

      if ( sourceVariable == null ) {
        replacableExpressions = getReplacableExpressions( sourceExpression );
      } else {
        // For a variable, only its initializer is replaced; the variable's uses are renamed
        // separately by replaceVariableWithParameter.
        replacableExpressions = new SourceExpression[] {sourceExpression};
      }

      IntroduceParameterDialog dialog =
        new IntroduceParameterDialog( context, sourceExpression,
          replacableExpressions );
      dialog.setValidTypesFromExpression( sourceExpression );

      if ( dialog.runDialog() ) {
        String parameterName = dialog.getVariableName();
        boolean replaceAll = dialog.isReplaceAll();
        // When the user turns off replace-all, only the expression the operation started from is
        // rewritten.
        SourceExpression[] expressionsToReplace = replaceAll ?
          replacableExpressions : new SourceExpression[] {sourceExpression};
        RefactoringCommandSupport refactoringCommandSupport =
          new RefactoringCommandSupport();

        try {
          // This must run before the expressions are replaced, because it clones sourceExpression
          // into each call site; once replaceExpressionsWithParameter swaps it for a name, the
          // clone would only copy that name.
          replaceUsages( sourceExpression, context, refactoringCommandSupport,
            dialog.isFinal(), dialog.getSelectedTypeName(), parameterName,
            sourceMethod );

          if ( sourceVariable == null ) {
            replaceExpressionsWithParameter( refactoringCommandSupport,
              expressionsToReplace, parameterName );
          } else {
            replaceVariableWithParameter( refactoringCommandSupport,
              sourceMethod, sourceVariable, parameterName );
          }

          // Commit applies all the transactions begun on the touched source files as one undoable
          // command named OPR_TITLE.
          refactoringCommandSupport.commit( context, OPR_TITLE );
        } catch ( Exception e ) {
          e.printStackTrace();
          // Any failure in the edits aborts the whole command, so no file is left half changed,
          // then shows the exception text.
          refactoringCommandSupport.abort();
          JOptionPane.showMessageDialog( Ide.getMainWindow(), e.toString(),
            OPR_TITLE, JOptionPane.ERROR_MESSAGE );
        }
      }
    }
  }

  /**
   * Returns the method that should receive the new parameter, or null to stop. Constructors are
   * used as they are. Otherwise the type hierarchy is searched for declarations with the same name
   * and parameter types, keeping only the most general one per inheritance line. None found gives
   * the original method; one found leads to a prompt; more than one gives an error.
   */
  private static SourceMethod getChangedMethod(
    SourceExpression sourceExpression ) {
    SourceMethod ret = null;
    Class cls;

    SourceMethod sourceMethod = ( SourceMethod )Util.getAncestorOfClass(
      ( cls = sourceMethodClass ) == null ?
        sourceMethodClass =
        loadClass( "oracle.javatools.parser.java.v2.model.SourceMethod" ) :
        cls, sourceExpression );

    // The enclosing method is assumed to exist; canIntroduce and getSourceExpression require the
    // expression to be inside a block.
    if (sourceMethod.isConstructor()) {
      ret = sourceMethod;
    } else {
      JavaClass owningClass = sourceMethod.getOwningClass();
      Collection hierarchy = owningClass.getHierarchy();
      ArrayList declaringTypes = new ArrayList();
      String methodName = sourceMethod.getName();
      JavaType[] parameterTypes = sourceMethod.getParameterTypes();
      JavaMethod superMethod;
      boolean isFound;
      Iterator iterator;
      Iterator itTypes;
      iterator = hierarchy.iterator();

      while (iterator.hasNext()) {
        // iterate up the type hierarchy and find all super-types that
        // define a method with the same signature
        JavaClass javaClass = ( JavaClass )iterator.next();

        // Skipping the owning class itself keeps the method from matching its own declaration.
        if (!owningClass.equals(javaClass)) {
          superMethod = javaClass.getDeclaredMethod(methodName,
            parameterTypes);

          if (superMethod != null) {
            // method definition found in super-type
            isFound = false;
            itTypes = declaringTypes.iterator();

            // The short-circuit on isFound ends the loop right after the list is changed, so the
            // iterator is never advanced after a remove or add.
            while (!isFound && itTypes.hasNext()) {
              JavaMethod decMethod = ( JavaMethod )itTypes.next();
              JavaClass decClass = decMethod.getOwningClass();

              // Example: C extends B extends A, all declaring m(int), started from C. Whether B or
              // A is seen first, the list ends holding only A's method, because a supertype
              // replaces its subtype entry and a subtype of an existing entry is dropped.
              if (decClass.isAssignableFrom(javaClass)) {
                // super-type is already in list
                isFound = true;
              } else if (javaClass.isAssignableFrom(decClass)) {
                // list entry is a subclass of the new sub-class,
                // substitute it with the new sub-class
                declaringTypes.remove(decMethod);
                declaringTypes.add(superMethod);
                isFound = true;
              }
            }

            if (!isFound) {
              declaringTypes.add(superMethod);
            }
          }
        }
      }

      switch (declaringTypes.size()) {
        case 0:
          // method does not override any other method, so
          // just add new param to the original method
          ret = sourceMethod;

          break;

        case 1:
          // method overrides another method, so if the other method
          // is found and can be refactored, present user with the choice
          // of whether or not to add the param to both the super method
          // and this method or just to this method. if the
          // other method cannot be found or refactored, warn user and
          // ask whether or not to proceed
          superMethod = ( JavaMethod )declaringTypes.get(0);

          String owningSuperClassName =
            superMethod.getOwningClass().getQualifiedName();

          SourceMethod superSourceMethod =
            ( SourceMethod )superMethod.getSourceElement();

          // A super method with no source element or one Util.canRefactor rejects cannot be
          // edited, so the user may only proceed with this method alone.
          if (superSourceMethod == null ||
              !Util.canRefactor(superSourceMethod)) {
            // can't find or refactor the overriden method
            // so if user wants to proceed just modify "this" method
            // on the assumption the super method belongs to a library
            String message =
              MessageFormat.format(RefactoringArb.getString(295),
                new Object[] {owningSuperClassName,
                  sourceMethod.getOwningClass().getQualifiedName()});

            int cont = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
              message, RefactoringArb.getString(290),
              JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

            // Cancel leaves ret null, which stops the whole operation in replace.
            if (cont == JOptionPane.OK_OPTION) {
              ret = sourceMethod;
            }
          } else {
            // offer user the choice of modifying both the super method text
            // and this method, or just adding the param to this method,
            // as described above
            String text1 =
              MessageFormat.format(RefactoringArb.getString(292),
                new Object[] {owningSuperClassName});

            String text2 =
              MessageFormat.format(RefactoringArb.getString(293),
                new Object[] {owningSuperClassName});

            String text3 =
              MessageFormat.format(RefactoringArb.getString(294),
                new Object[] {owningClass.getQualifiedName()});

            JLabel label = new JLabel(text1);
            JRadioButton changeSuper = new JRadioButton();
            ResourceUtils.resButton(changeSuper, text2);
            JRadioButton changeThis = new JRadioButton();
            ResourceUtils.resButton(changeThis, text3);
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(changeSuper);
            buttonGroup.add(changeThis);
            // Changing the super method is the preselected default, and it also gets the initial
            // focus.
            changeSuper.setSelected(true);
            RadioKeyController.attach(buttonGroup);

            Box box = new Box(BoxLayout.Y_AXIS);
            box.add(label);
            box.add(changeSuper);
            box.add(changeThis);

            JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(),
                RefactoringArb.getString(290), 3);
            dialog.setContent(box);
            dialog.setInitialFocus(changeSuper);

            // Cancelling this dialog also leaves ret null and ends the operation.
            if (dialog.runDialog()) {
              if (changeSuper.isSelected()) {
                ret = superSourceMethod;
              } else {
                ret = sourceMethod;
              }
            }
          }

          break;

        default:

          // if a method overrides more than one other method then
          // the parameter cannot be introduced
          JOptionPane.showMessageDialog(Ide.getMainWindow(),
            RefactoringArb.getString(296));
      }
    }

    return ret;
  }

  /**
   * Checks the current expression; shows the reason and returns false
   * when no parameter can be introduced from it.
   */
  private static boolean canIntroduce( Context context ) {
    // When getSourceExpression finds no expression, no message is set and this returns true.
    String message = null;
    SourceExpression sourceExpression = getSourceExpression( context );

    if ( sourceExpression != null ) {
      if ( isValidType( sourceExpression ) ) {
        // A void-typed or unresolved expression gets message 298 before dependsOnLocal is even
        // checked; a valid type that dependsOnLocal accepts gets no message.
        if ( dependsOnLocal( sourceExpression ) ) {
          message = RefactoringArb.getString( 297 );
        }
      } else {
        message = RefactoringArb.getString( 298 );
      }
    }

    if ( message == null ) {
      return true;
    } else {
      JOptionPane.showMessageDialog( Ide.getMainWindow(), message,
        RefactoringArb.getString( 289 ),
        JOptionPane.INFORMATION_MESSAGE );

      return false;
    }
  }

  private void replaceUsages( SourceExpression expression, Context context,
    RefactoringCommandSupport refactoringCommandSupport, boolean isFinal,
    String fqTypeName, String parameterName, SourceMethod sourceMethod ) {
    // Collects through the listener every declaration and invocation that FindMemberUsages reports
    // for sourceMethod within the project.
    UsageModel usageModel = new UsageModel();
    final Project project = context.getProject();
    // The anonymous listener reads project and usageModel from this scope, so neither is
    // reassigned after this point.
    JavaMember[] members = { sourceMethod };

    FindMemberUsages findMemberUsages = new FindMemberUsages( members );

    findMemberUsages.findMemberUsages( project,
      new FindMemberUsages.JotUsageListener() {
        public void whenMethodDeclaration(
          SourceMethod sourceMethod ) {
          UsageEntry usageEntry = new UsageEntry( project,
              sourceMethod, 0, 2 );
          usageEntry.setUserObject( sourceMethod );
          usageModel.addUsageEntry( usageEntry );
        }

        public void whenMethodUsage(
          SourceInvokeExpression sourceInvokeExpression ) {
          UsageEntry usageEntry = new UsageEntry( project,
              sourceInvokeExpression, 0, 2 );
          usageEntry.setUserObject( sourceInvokeExpression );
          usageModel.addUsageEntry( usageEntry );
        }
      }
    );

    ArrayList usageEntries = usageModel.getUsageEntries();

    // for all usages not deselected by the user, add param decl or
    // update usage
    for ( int i = 0; i < usageEntries.size(); i++ ) {
      UsageEntry usageEntry = ( UsageEntry )usageEntries.get( i );

      // Entries whose isIncluded is false are skipped and get neither a parameter nor an argument.
      if ( usageEntry.isIncluded() ) {
        SourceElement sourceElement = ( SourceElement )
          usageEntry.getUserObject();

        switch ( sourceElement.getSymbolKind() ) {
          // These kinds are handled as method declarations; the element is cast to SourceMethod
          // and gets the new formal parameter.
          case 6:
          case 19:
            SourceMethod sourceMethodDeclaration = ( SourceMethod )
              sourceElement;
            addParamDecl( refactoringCommandSupport, sourceMethodDeclaration,
              fqTypeName, isFinal, parameterName );

            break;

          // These kinds are handled as invocations; the element is cast to SourceInvokeExpression
          // and gets the new argument.
          case 53:
          case 55:
            SourceInvokeExpression sourceInvokeExpression = 
                ( SourceInvokeExpression )sourceElement;
            SourceListExpression argumentList =
                sourceInvokeExpression.getArgumentList();

            SourceFile owningSourceFile =
              sourceInvokeExpression.getOwningSourceFile();

            refactoringCommandSupport.beginTransaction( owningSourceFile );
            // The expression is cloned into the call's own source file so it can belong to a
            // different file than the original. It is added with addSelf, the same call
            // addParamDecl uses on the formal parameter list.
            SourceExpression clonedExpression = ( SourceExpression )
                expression.cloneSelf( owningSourceFile );
            clonedExpression.addSelf( argumentList );

            break;
        }
      }
    }
  }

  /**
   * Renames every reference to the local variable within its declaration's parent scope to
   * parameterName, then removes the variable. The transaction is opened on the changed method's
   * file, which is where these edits are made.
   */
  private void replaceVariableWithParameter(
      RefactoringCommandSupport refactoringCommandSupport,
      SourceMethod sourceMethod, SourceVariable sourceVariable, 
      String parameterName) {
    SourceFile owningSourceFile = sourceMethod.getOwningSourceFile();
    refactoringCommandSupport.beginTransaction( owningSourceFile );

    SourceVariableDeclaration owningDeclaration =
        sourceVariable.getOwningDeclaration();
    SourceElement scope = owningDeclaration.getParent();
    // SourceElementAsList flattens the scope into a list that is scanned by index; only elements
    // of kind 57, cast to SourceSimpleNameExpression, are candidates for renaming.
    List list = SourceElementAsList.asList( scope );

    for ( int i = 0; i < list.size(); i++ ) {
      SourceElement sourceElement = ( SourceElement )list.get( i );

      if ( sourceElement.getSymbolKind() == 57 ) {
        SourceSimpleNameExpression sourceSimpleNameExpression = 
          ( SourceSimpleNameExpression )sourceElement;

        // The string comparison is a cheap filter before resolving. A name is renamed only when it
        // also resolves to this exact variable, so a same-named variable in a nested scope is left
        // alone.
        if ( sourceVariable.getName().equals( sourceSimpleNameExpression.getName() ) ) {
            JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();

            if ( sourceVariable.equals( resolvedObject ) ) {
              sourceSimpleNameExpression.setName( parameterName );
            }
          }
        }
      }

      // The declaration is removed only after the loop, so the references are still resolved
      // against the variable while they are checked.
      sourceVariable.removeSelf();
    }

  /**
   * Expects a non-empty array: expressions[0] picks the source file, and one transaction on that
   * file covers every replacement, so all expressions are taken to be in the same file.
   */
  private static void replaceExpressionsWithParameter(
     RefactoringCommandSupport refactoringCommandSupport,
     SourceExpression[] expressions, String variableName) {
   SourceExpression firstExpression = expressions[0];
   SourceFile owningSourceFile = firstExpression.getOwningSourceFile();
   refactoringCommandSupport.beginTransaction( owningSourceFile );

   for ( int i = 0; i < expressions.length; i++ ) {
     SourceExpression expression = expressions[i];
     SourceElement expressionParent = expression.getParent();
     if ( expressionParent instanceof SourceExpressionStatement ) {
        // if certain expressions are removed,
       // a semicolon is left behind since it's not a source expression. in
       // that case, need to explicitly remove the semicolon too
       expressionParent.removeSelf();
     } else {
       // Each non-statement expression is replaced with a new simple-name node built by the file's
       // own factory and holding the parameter name.
       SourceFactory factory = owningSourceFile.getFactory();
       SourceSimpleNameExpression simpleNameExpression = factory
           .createSimpleNameExpression( variableName );
       expression.replaceSelf( simpleNameExpression );
     }
   }
 }

  /**
   * Builds the formal parameter from the dialog's fully qualified type name and final flag, then
   * adds it to the method's formal parameter list inside a transaction on the method's file.
   */
  private static void addParamDecl(
    RefactoringCommandSupport refactoringCommandSupport,
    SourceMethod sourceMethod, String fqTypeName, boolean isFinal,
    String parameterName ) {
    SourceFile sourceFile = sourceMethod.getOwningSourceFile();
    refactoringCommandSupport.beginTransaction( sourceFile );
    SourceFactory factory = sourceFile.getFactory();
    // 16 is the "final" modifier flag
    SourceVariable parameter = factory.createLocalVariable(
        isFinal ? 16 : 0,
        factory.createType( fqTypeName ), parameterName );
    SourceFormalParameterList formalParameterList = 
      sourceMethod.getFormalParameterList();
    parameter.addSelf( formalParameterList );
  }

  /**
   * Returns the expression to introduce from, or null. The caret counts as an empty range when
   * nothing is selected. The view must be a CodeEditor and the node a TextNode, the expression
   * must sit inside a SourceBlock, and it must pass isAssignable.
   */
  private static SourceExpression getSourceExpression( Context context ) {
    SourceExpression ret = null;
    Project project = context.getProject();
    View view = context.getView();

    if ( view instanceof CodeEditor ) {
      CodeEditor codeEditor = ( CodeEditor )view;
      int toPosition;
      int fromPosition;

      if ( !codeEditor.hasSelectedText() ) {
        fromPosition = toPosition = codeEditor.getCaretPosition();
      } else {
        fromPosition = codeEditor.getSelectionStart();
        toPosition = codeEditor.getSelectionEnd();
      }

      Node node = context.getNode();

      if ( node instanceof TextNode ) {
        TextNode textNode = ( TextNode )node;
        SourceExpression sourceExpression =
          getAssignableExpression( project, textNode, fromPosition,
            toPosition );

        if ( sourceExpression != null ) {
          // If the user selected "super", make the enclosing expression
          // the selected expression.
          if ( "super".equals( sourceExpression.getText() ) ) {
            // Selecting only the super keyword falls back to its parent, so the whole expression
            // that starts with super is used.
            sourceExpression = ( SourceExpression )sourceExpression.getParent();
          }

          Class cls;

          if ( Util.getAncestorOfClass( ( cls = sourceBlockClass ) == null ?
              sourceBlockClass =
              loadClass( "oracle.javatools.parser.java.v2.model.SourceBlock" ) :
              cls, sourceExpression ) != null ) {
            if ( isAssignable( sourceExpression ) ) {
              ret = sourceExpression;
            }
          }
        }
      }
    }

    return ret;
  }

  /**
   * Returns false only when the expression lies inside the left operand of an enclosing
   * assignment. Example: in x = y + 1, selecting x gives false and selecting y + 1 gives true. Any
   * other parent gives true.
   */
  private static boolean isAssignable( SourceExpression expression ) {
    boolean ret = true;

    // advance past any dimension brackets
    SourceElement parent;

    // The empty loop body is deliberate; the update clause alone climbs the parent chain.
    for ( parent = expression.getParent();
        parent.getSymbolKind() == 61;
        parent = parent.getParent() ) {
    }

    // Kind 48 is the case the code casts to SourceAssignmentExpression.
    if ( parent.getSymbolKind() == 48 ) {
      SourceAssignmentExpression sourceAssignmentExpression = ( SourceAssignmentExpression )
        parent;
      SourceExpression lhsExpression = sourceAssignmentExpression.getFirstOperand();

      // only not assignable if expression appears on lhs of assigment
      if ( Patch.contains( lhsExpression, expression ) ) {
        ret = false;
      }
    }

    return ret;
  }

  /**
   * Accepts any expression whose resolved type has a name other than "void"; a call to a void
   * method or an unresolved expression gives false.
   */
  private static boolean isValidType( SourceExpression sourceExpression ) {
    JavaType resolvedType = sourceExpression.getResolvedType();

    if ( resolvedType != null ) {
      String resolvedTypeName = resolvedType.getName();

      if ( resolvedTypeName != null &&
          !"void".equals( resolvedTypeName ) ) {
        return true;
      }
    }

    return false;
  }

  /**
   * Maps an offset range in the node's file to an expression. The file comes from the project's
   * JavaManager; a missing URL or source file gives null. A range uses the deepest element shared
   * by the elements at both ends, and an empty range uses the element at the caret.
   */
  private static SourceExpression getAssignableExpression( Project project,
    TextNode textNode, int fromPosition, int toPosition ) {
    JavaManager javaManager = JavaManager.getJavaManager( project );
    URL nodeURL = textNode.getURL();

    if ( nodeURL != null ) {
      SourceFile sourceFile = javaManager.getSourceFile( nodeURL );

      if ( sourceFile != null ) {
        SourceElement leftElement = sourceFile.getElementAt( fromPosition );
        SourceElement commonParent;

        if ( fromPosition != toPosition ) {
          SourceElement rightElement = sourceFile.getElementAt( toPosition );
          commonParent = getCommonParent( leftElement, rightElement );
        } else {
          commonParent = leftElement;
        }

        if ( commonParent != null ) {
          int nodeID = commonParent.getSymbolKind();

          switch ( nodeID ) {
            // Kind 36 is handled as an expression statement: if its first contained element is an
            // expression, the search starts there.
            case 36:
              SourceExpressionStatement sourceExpressionStatement = 
                ( SourceExpressionStatement )commonParent;
              SourceElement[] containedElements = 
                  sourceExpressionStatement.getContainedElements();

              if ( containedElements[0] instanceof SourceExpression ) {
                SourceExpression expression = 
                  ( SourceExpression )containedElements[0];

                return getParentAssignableExpression( expression );
              }

              break;

            default:
              Class cls;

              SourceLocalVariable sourceLocalVariable = 
                ( SourceLocalVariable )Util.getAncestorOfClass( 
                    ( cls = sourceLocalVariableClass ) == null ?
                    sourceLocalVariableClass =
                    loadClass( "oracle.javatools.parser.java.v2.model.SourceLocalVariable" ) :
                    cls, commonParent );

              if ( sourceLocalVariable != null ) {
                // check if the common parent is the variable name of the local
                // variable. if it is, return the init exp as an assignable expression
                SourceName variableNameElement = 
                  sourceLocalVariable.getNameElement();

                // Example: selecting x in int x = 5 searches from the initializer 5 instead of the
                // name. A variable without an initializer passes null, which yields null.
                if ( commonParent.equals( variableNameElement ) ) {
                  SourceExpression initializer = 
                    sourceLocalVariable.getInitializer();
                  return getParentAssignableExpression( initializer );
                }
              }

              // The default case also covers elements not inside any local variable, and any local
              // variable element other than its name.
              return getParentAssignableExpression( commonParent );
          }
        }
      }
    }

    return null;
  }

  /**
   * Walks up from sourceElement and returns the first expression with a resolved type that is not
   * excluded below. Reaching a SourceStatement or the root first gives null, so the search never
   * leaves the statement it started in. A null start returns null at once.
   */
  private static SourceExpression getParentAssignableExpression(
    SourceElement sourceElement ) {
    // starting with sourceElement, get first enclosing expression
    SourceElement parent = sourceElement;

    while ( parent != null ) {
      if ( parent instanceof SourceStatement ) {
        // if we hit an enclosing statement without encountering an 
    	// assignable expression, return null
        return null;
      }

      if ( parent instanceof SourceExpression ) {
        SourceExpression sourceExpression = ( SourceExpression )parent;
        JavaType resolvedType = sourceExpression.getResolvedType();

        if ( resolvedType != null ) {
          // don't allow some expression types as assignable exps
          switch ( sourceExpression.getSymbolKind() ) {
            // Kinds 49 and 57 are accepted only when they resolve to an object whose element kind
            // is not 3. Otherwise the climb continues to the enclosing expression.
            case 49:
            case 57:
              JavaHasType resolvedObject = sourceExpression.getResolvedObject();

              if ( resolvedObject != null ) {
                int elementKind = resolvedObject.getElementKind();

                if ( elementKind != 3 ) {
                  return sourceExpression;
                }
              }

              break;

            // Kind 58 is never returned itself; the climb continues to its parent.
            case 58:
              break;

            default:
              return sourceExpression;
          }
        }
      }

      parent = parent.getParent();
    }

    return null;
  }

  /**
   * Records every ancestor of leftElement, itself included, then walks up from rightElement and
   * returns the first one in that set. Example: two arguments of one call give the invoke
   * expression or a closer shared node. Elements with no shared ancestor give null.
   */
  private static SourceElement getCommonParent( SourceElement leftElement,
    SourceElement rightElement ) {
    HashSet leftParents = new HashSet();
    SourceElement parent = leftElement;

    while ( parent != null ) {
      leftParents.add( parent );
      parent = parent.getParent();
    }

    parent = rightElement;

    while ( parent != null ) {
      if ( leftParents.contains( parent ) ) {
        return parent;
      }

      parent = parent.getParent();
    }

    return null;
  }

  /**
   * Maps the offset to its line through the buffer's LineMap and returns that line's leading
   * whitespace.
   */
  protected static String getIndentAtOffset( TextBuffer textBuffer,
    int offset ) {
    LineMap lineMap = textBuffer.getLineMap();
    int line = lineMap.getLineFromOffset( offset );

    return getIndentAtLine( textBuffer, line );
  }

  private static String getIndentAtLine( TextBuffer textBuffer, int line ) {
    LineMap lineMap = textBuffer.getLineMap();
    int lineStartOffset = lineMap.getLineStartOffset( line );
    int lineEndOffset = lineMap.getLineEndOffset( line );
    String lineText = textBuffer.getString( lineStartOffset,
        lineEndOffset - lineStartOffset );
    int lastWhiteSpace;

    // The empty body is deliberate; the loop stops at the first non-whitespace character or at the
    // line's end. Example: "    int x;" gives an index of 4 and an indent of four spaces, a blank
    // line gives "", and an all-whitespace line gives the whole line.
    for ( lastWhiteSpace = 0; ( lastWhiteSpace < lineText.length() ) &&
        Character.isWhitespace( lineText.charAt( lastWhiteSpace ) );
        lastWhiteSpace++ ) {
    }

    String indent = lineText.substring( 0, lastWhiteSpace );

    return indent;
  }

  /**
   * Climbs from the expression until the next parent has kind 4 or the root is reached, keeping
   * the last element below that as the scope. IdenticalElementComparator then returns the elements
   * in that scope that match the expression.
   */
  protected static final SourceElement[] findOccurences(
    SourceExpression sourceExpression ) {
    SourceElement scope = sourceExpression;
    SourceElement parent = sourceExpression.getParent();

    while ( parent != null &&
        parent.getSymbolKind() != 4 ) {
      scope = parent;
      parent = parent.getParent();
    }

    SourceElement[] occurrences = IdenticalElementComparator.find( sourceExpression,
        scope );

    return occurrences;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so the caching expressions above can call this inline.
   */
  static Class loadClass( String className ) {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
