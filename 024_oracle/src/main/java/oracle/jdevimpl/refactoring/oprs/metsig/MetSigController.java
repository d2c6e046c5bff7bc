/*
 * Implements the IDE controller for the change-method-signature refactoring. The action is enabled
 * when the context has a workspace and a project and the element at the caret is of type 3, which
 * is handled as a method. When invoked, the controller climbs the superclass and interface
 * hierarchy to pick the declaration to refactor, asking the user whenever that is ambiguous. It
 * then runs MetSigDialog to gather a ChangeMethodCriteria and finds usages in all dependent
 * projects. Call sites are rewritten first and declarations second, each inside a
 * RefactoringCommandSupport transaction, and the whole edit is committed once or aborted.
 * Call-site problems it cannot repair become to-do items when the criteria ask for tasks.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.util.BitField;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.refactoring.criteria.ChangeMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.MetParam;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.ExpressionUtil;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * Controller for change method signature
 */
public final class MetSigController
  implements Controller
{
  /** @see Controller#update */
  @Override
  public boolean update(final IdeAction action, final Context context)
  {
    // ret reports whether this controller recognised the element and so owns the action; canHandle
    // separately decides whether the action is enabled.
    boolean ret           = false;
    boolean canHandle     = false;

    if (context != null &&
        context.getWorkspace() != null &&
        context.getProject() != null)
    {
      final ElementAt elementAt = ElementAt.findElementAt(context);
      if (elementAt != null)
      {
        switch (elementAt.getElementType())
        {
          // Only element type 3 is handled, and its Java element is cast to JavaMethod. Any other
          // type leaves the action disabled and makes update return false.
          case 3:
          {
            final JavaMethod javaMethod =
              (JavaMethod)elementAt.getJavaElement();
            final SourceMethod sourceMethod =
              (SourceMethod)javaMethod.getSourceElement();
            // canHandle only tests for non-null arguments, so a method whose source element is
            // null leaves the action disabled.
            canHandle = canHandle(context, sourceMethod);
            ret       = true;
            break;
          }
        }
      }
    }

    // This runs on every path, so a null context or a missing workspace or project disables the
    // action rather than leaving its previous state.
    action.setEnabled(canHandle);
    return ret;
  }

  /**
   * Returns true exactly when both the context and the method are non-null; no other property of
   * the method is examined.
   */
  public static boolean canHandle(final Context context,
                                  final SourceMethod sourceMethod)
  {
    boolean ret = false;

    if (context != null && sourceMethod != null)
    {
      ret = true;
    }

    return ret;
  }

  /** @see Controller#handleEvent */
  @Override
  public boolean handleEvent(final IdeAction action, final Context context)
  {
    // The element type is recomputed from the context here, because update and handleEvent are
    // separate calls and the caret may have moved in between.
    final ElementAt elementAt = ElementAt.findElementAt(context);
    if (elementAt != null)
    {
      switch (elementAt.getElementType())
      {
        case 3:
        {
          final JavaMethod javaMethod =
            (JavaMethod)elementAt.getJavaElement();
          final SourceMethod sourceMethod =
            (SourceMethod)javaMethod.getSourceElement();

          if (sourceMethod != null)
          {
            // Returns null when the user cancels one of the hierarchy confirmation prompts, in
            // which case the signature dialog is never shown.
            final SourceMethod realMethod = confirmSourceMethod(sourceMethod);
            if (realMethod != null)
            {             
              whenHandle(context, realMethod);
            }
          }

          // Returns true for a method element even if the user cancelled, so the event counts as
          // handled and is not passed on.
          return true;
        }
      }
    }

    return false;
  }

  /**
   * changeMethod is reached only when runDialog returns true, i.e. the user confirmed the dialog;
   * cancelling it changes nothing.
   */
  public static void whenHandle(final Context context,
                               final SourceMethod sourceMethod)
  {    
    final MetSigDialog metSigDialog =
      new MetSigDialog(context, sourceMethod);
    if (metSigDialog.runDialog())
    {
      final ChangeMethodCriteria operation = metSigDialog.getOperation();
      changeMethod(context, operation);
    }
  }

  /**
   * Called to confirm the method defined for the refactoring. While this
   * should always be the case, this is not always possible when a method
   * overrides some super method.
   *
   * @param sourceMethod Source method
   * @return Source method; or null to cancel
   */
  public static SourceMethod confirmSourceMethod(
    final SourceMethod sourceMethod)
  {
    // definingType starts at the owning class and is widened to the most general type found that
    // declares the same signature. If it ends up different from the owning class, the user is
    // asked which declaration to refactor.
    final JavaClass owningClass    = sourceMethod.getOwningClass();
    JavaType        definingType   = owningClass;
    final String    methodName     = sourceMethod.getName();
    // The lookup matches on name plus these resolved parameter types, so overloads with other
    // parameter types are ignored at every level.
    final JavaType[] parameterTypes = Patch.getParameterTypes(sourceMethod);

    // Walks the owning class and then each superclass in turn, checking both the method declared
    // at that level and the interfaces that class implements directly.
    for (JavaType superType = owningClass;
         superType != null;
         superType = superType.getSuperclass())
    {
      final JavaMethod superMethod =
        superType.getDeclaredMethod(methodName, parameterTypes);
      if (superMethod != null)
      {
        // A matching declaration in a type that cannot be refactored stops the search at once. The
        // user may then go on with only the original method or cancel.
        if (!Util.canRefactor(superType.getSourceElement()))
          return confirmWhenCannotRefactor(sourceMethod, superType);
        if (definingType != null)
        {
          // Example: C extends B and both declare m(int). At C, definingType is C and nothing
          // changes. At B, C is not assignable from B but B is assignable from C, so definingType
          // becomes B.
          if (!definingType.isAssignableFrom(superType))
          {
            // The two declaring types are unrelated in both directions, so there is no single most
            // general declaration. The user is asked whether to continue with the original method
            // alone.
            if (!superType.isAssignableFrom(definingType))
            {
              return confirmWhenMoreThanTwo(sourceMethod, definingType,
                                            superType);
            }
            definingType = superType;
          }
        }
        else
        {
          definingType = superType;
        }
      }
      // Interfaces are checked at every level of the superclass chain, so interfaces inherited
      // through a superclass are also considered. They are checked with the same unrelated-type
      // and cannot-refactor rules as classes.
      final ArrayList itfaces =
        getDeclaringInterfaces(superType, methodName, parameterTypes);
      for (int i = 0; i < itfaces.size(); i++)
      {
        final JavaType itface = (JavaType)itfaces.get(i);
        if (!Util.canRefactor(itface.getSourceElement()))
          return confirmWhenCannotRefactor(sourceMethod, itface);
        if (definingType != null)
        {
          if (!definingType.isAssignableFrom(itface))
          {
            if (!itface.isAssignableFrom(definingType))
              return confirmWhenMoreThanTwo(sourceMethod, definingType,
                                            itface);

            definingType = itface;
          }
        }
        else
        {
          definingType = itface;
        }
      }
    }

    // The three-argument overload shows a radio dialog. Its first choice maps to the owning class
    // and its second to the widest declaring type found.
    return ((definingType != owningClass) ?
            confirmSourceMethod(sourceMethod, owningClass, definingType) :
            sourceMethod);
  }

  /**
   * Formats message 265 with the qualified name of the type that cannot be refactored and hands it
   * to the common OK/Cancel prompt.
   */
  private static SourceMethod confirmWhenCannotRefactor(
    SourceMethod sourceMethod, JavaType superType)
  {
    final String reason =
      MessageFormat.format(RefactoringArb.getString(265),
                           new Object[] {superType.getQualifiedName()});
    return confirmWhenProblem(sourceMethod, reason);
  }

  /**
   * Formats message 266 with the two unrelated declaring types and reuses the same OK/Cancel
   * prompt.
   */
  private static SourceMethod confirmWhenMoreThanTwo(SourceMethod sourceMethod,
                                              JavaType firstType,
                                              JavaType secondType)
  {
    final String reason =
      MessageFormat.format(RefactoringArb.getString(266),
                          new Object[] {firstType.getQualifiedName(),
                                          secondType.getQualifiedName()});
    return confirmWhenProblem(sourceMethod, reason);
  }

  /**
   * The reason is wrapped in question text 267 together with the owning class name and shown in a
   * modal confirm dialog over the IDE main window.
   */
  private static SourceMethod confirmWhenProblem(SourceMethod sourceMethod,
                                            String reason)
  {
    final JavaClass owningClass = sourceMethod.getOwningClass();
    final String     question   =
      MessageFormat.format(RefactoringArb.getString(267),
                          new Object[] {reason, owningClass.getQualifiedName()});
    final int dlgRet =
      JOptionPane.showConfirmDialog(Ide.getMainWindow(), question,
                                    RefactoringArb.getString(154),
                                    JOptionPane.OK_CANCEL_OPTION,
                                    JOptionPane.QUESTION_MESSAGE);
    // OK keeps the method the user started from; Cancel or closing the dialog returns null, which
    // aborts the refactoring.
    return (dlgRet == JOptionPane.OK_OPTION ? sourceMethod : null);
  }

  /**
   * definingType is the class the user started in and declaringType is the widest type declaring
   * the same signature. The dialog returns the source method declared in whichever of the two the
   * user selects.
   */
  private static SourceMethod confirmSourceMethod(SourceMethod sourceMethod,
                                       JavaType definingType,
                                       JavaType declaringType)
  {
    final String     fullMethodName = Util.getFullMethodName(sourceMethod,
                                                         false, false, false);
    final String     superQualifiedName = declaringType.getQualifiedName();
    final String     text           =
      MessageFormat.format(RefactoringArb.getString(268),
                          new Object[] {fullMethodName, superQualifiedName});
    final JLabel     questionLabel  = new JLabel(text);
    final ButtonGroup buttonGroup   = new ButtonGroup();
    final String      qualifiedName = definingType.getQualifiedName();
    final String     text2          =
      MessageFormat.format(RefactoringArb.getString(269),
                          new Object[] {qualifiedName});
    // The "only this class" choice is preselected, so pressing OK straight away keeps the original
    // class.
    final JRadioButton onlyThisButton = new JRadioButton(text2);
    onlyThisButton.setSelected(true);
    buttonGroup.add(onlyThisButton);
    final JRadioButton superButton = new JRadioButton(RefactoringArb.getString(270));
    buttonGroup.add(superButton);
    final JPanel panel = new JPanel(new GridBagLayout());
    final Insets insets = new Insets(2, 2, 2, 2);
    panel.add(questionLabel,
              new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, insets, 0, 0));
    panel.add(onlyThisButton,
              new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, insets, 0, 0));
    panel.add(superButton,
              new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                     GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, insets, 0, 0));
    
    // Arrow-key handler for the radio pair: pressing either key selects and focuses whichever
    // button is not currently selected, so up and down both toggle between the two choices.
    final AbstractAction action = new AbstractAction() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        final AbstractButton button= onlyThisButton.isSelected() ?
          superButton : onlyThisButton;
        button.setSelected(true);
        button.requestFocus();
      }
    };
    
    // The loop runs twice, first on onlyThisButton and then on superButton. It binds up and down
    // in each button's input map to the action object.
    AbstractButton button = onlyThisButton;
    for (int i = 0; i < 2; i++) {
      final InputMap inputMap = button.getInputMap();
      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), action);
      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), action);
      final ActionMap actionMap = button.getActionMap();
      // The action object is also its own ActionMap key, which links the InputMap entries above to
      // this action.
      actionMap.put(action, action);
      button = superButton;
    }
    
    // Registers a help topic on the panel so that F1 help is available while the dialog is open.
    HelpSystem.getHelpSystem().registerTopic(panel, "f1_jrf_aabbcc_html");
    
    final JEWTDialog dlg =
      new JEWTDialog(Ide.getMainWindow(),
                     RefactoringArb.getString(154),
                     7);
    dlg.setContent(panel);
    dlg.setResizable(false);
    
    final SourceMethod ret;
    // Cancelling returns null. On OK, the method is looked up again by name and parameter types in
    // the chosen type, and its source element becomes the method to refactor.
    if (WizardLauncher.runDialog(dlg))
    {
      final JavaType javaType =
        (onlyThisButton.isSelected() ? definingType : declaringType);
      final JavaMethod declaredMethod =
        javaType.getDeclaredMethod(sourceMethod.getName(),
                                   Patch.getParameterTypes(sourceMethod));
      ret = (SourceMethod)declaredMethod.getSourceElement();
    }
    else
    {
      ret = null;
    }
    return ret;
  }

  /**
   * Gets list of interface declaring matching method.
   *
   * @param javaType       Java type
   * @param methodName     Method name
   * @param parameterTypes Parameter types
   * @return Interface types
   */
  private static ArrayList getDeclaringInterfaces(JavaType javaType,
                                                  String methodName,
                                                  JavaType[] parameterTypes)
  {
    // Returns the topmost interfaces on each branch that declare the signature. Initial capacity 1
    // suits the usual case of at most one declaring interface.
    final ArrayList ret         = new ArrayList(1);
    final Collection interfaces = javaType.getInterfaces();
    for (Iterator iterator = interfaces.iterator(); iterator.hasNext(); )
    {
      final JavaType javaInterface = (JavaType)iterator.next();
      final ArrayList superDeclaring =
        getDeclaringInterfaces(javaInterface, methodName, parameterTypes);
      // Superinterfaces are searched first. If any of them declares the method, they replace this
      // interface in the result; otherwise this interface is added only if it declares the method
      // itself.
      if (superDeclaring.isEmpty())
      {
        final JavaMethod interfaceMethod =
          javaInterface.getDeclaredMethod(methodName, parameterTypes);
        if (interfaceMethod != null)
          ret.add(javaInterface);
      }
      else
      {
        ret.addAll(superDeclaring);
      }
    }
    return ret;
  }

  /**
   * Changes method.
   *
   * @param context Context
   * @param changeMethodCriteria Operation
   * @return True if method successfully change; otherwise, false.
   */
  public static boolean changeMethod(Context context,
                               ChangeMethodCriteria changeMethodCriteria)
  {
    // All edits collected while rewriting calls and declarations go through this one
    // RefactoringCommandSupport. Nothing is applied until commit, and abort discards everything on
    // failure.
    boolean         ret      = false;
    final RefactoringCommandSupport refactoringCommandSupport =
      new RefactoringCommandSupport();

    try
    {
      final Workspace workspace    = context.getWorkspace();
      final Project   baseProject  = context.getProject();
      final SourceMethod sourceMethod = changeMethodCriteria.getSourceMethod();
      final SourceFile       owningFile   = sourceMethod.getOwningSourceFile();
      final SourceFactory      factory      = owningFile.getFactory();
      // Stays null when the return type is not changing. changeMethodCall then skips its
      // return-type compatibility check.
      JavaType        newResolvedType = null;
      final String newReturnType = changeMethodCriteria.getNewReturnType();
      if (newReturnType != null)
      {
        final SourceTypeReference newSourceType =
          factory.createType(newReturnType);
        newResolvedType = newSourceType.getResolvedType();
      }

      final ArrayList callers = new ArrayList();
      final ArrayList declarations  = new ArrayList();
      // Usages are searched in the base project and in the projects Util reports as dependent on
      // it. Callers in those projects are then edited along with the declaration.
      final HashSet projects = Util.getDependentProjects(workspace, baseProject);
      // One listener is shared across all projects, so declarations and callers build up into the
      // same two lists. Both lists are only read after every project has been searched.
      final FindMemberUsages.FillListsUsageListener usageListener =
        new FindMemberUsages.FillListsUsageListener(declarations, callers, null);
      for (Iterator iterator = projects.iterator(); iterator.hasNext(); )
      {
        final Project project            = (Project)iterator.next();
        final FindMemberUsages findMemberUsages =
          new FindMemberUsages(sourceMethod);
        findMemberUsages.findMemberUsages(project, usageListener);
      }

      // Call sites are rewritten before declarations. Each call rewrite indexes its old arguments
      // by each parameter's old position.
      for (int i = 0; i < callers.size(); i++)
      {
        final SourceInvokeExpression sourceInvokeExpression = (SourceInvokeExpression)callers.get(i);
        changeMethodCall(changeMethodCriteria, refactoringCommandSupport,
                         sourceInvokeExpression, newResolvedType);
      }

      // When the criteria reuse an existing method, only the call sites are changed and the
      // declarations found are left untouched.
      if (!changeMethodCriteria.isUseExistingMethod())
      {
        for (int i = 0; i < declarations.size(); i++)
        {
          final SourceMethod method = (SourceMethod)declarations.get(i);
          changeMethodDeclaration(changeMethodCriteria,
                                  refactoringCommandSupport, method);
        }
      }

      // Returns true only if the commit succeeds; a false commit result leaves ret false without
      // calling abort.
      if (refactoringCommandSupport.commit(context, RefactoringArb.getString(154)))
        ret = true;
      return ret;
    }
    catch (IllegalStateException e)
    {
      // An IllegalStateException is reported to the user with its own message and no stack trace,
      // and every pending edit is discarded.
      final String message = e.getMessage();
      MessageDialog.error(Ide.getMainWindow(), message,
                          RefactoringArb.getString(154),
                          null);
      refactoringCommandSupport.abort();
    }
    catch (Exception e)
    {
      // Any other failure is logged and reported to the user, and the edits are likewise aborted.
      e.printStackTrace();
      MessageDialog.error(Ide.getMainWindow(), e.toString(),
                          RefactoringArb.getString(154),
                          null);
      refactoringCommandSupport.abort();
    }

    return ret;
  }

  private static void changeMethodDeclaration(ChangeMethodCriteria changeMethodCriteria,
                                              RefactoringCommandSupport refactoringCommandSupport,
                                              SourceMethod sourceMethod)
  {
    final SourceFile  owningFile = sourceMethod.getOwningSourceFile();
    final SourceFactory factory    = owningFile.getFactory();
    // The transaction is opened on the method before any edit, so renames, parameter rebuilds and
    // modifier changes on this declaration are recorded together.
    refactoringCommandSupport.beginTransaction(sourceMethod);

    // This list is read before any parameter is touched, so each old position still indexes the
    // original declaration order.
    List sourceParameters = sourceMethod.getSourceParameters();
    final MetParam[] params  = changeMethodCriteria.getParams();
    for (int i = 0; i < params.length; i++)
    {
      final MetParam param = params[i];
      // The first pass only renames references to parameters whose name changes and which already
      // existed; a negative old position marks a newly added parameter.
      if (!param.isNameChanged())
        continue;
      final int oldPosition = param.getOldPosition();
      if (oldPosition < 0)
        continue;
      final SourceVariable sourceVariable =
        (SourceVariable)sourceParameters.get(oldPosition);
      final String oldName = sourceVariable.getName();
      final String newName = param.getNewName();
      // References are matched by resolved variable, not just by name. A local or field with the
      // same name that shadows the parameter is therefore left unchanged.
      final Visitor visitor = new Visitor()
      {
        protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression)
        {
          final String expressionName = sourceSimpleNameExpression.getName();
          if (oldName.equals(expressionName))
          {
            final JavaHasType resolvedObject =
              sourceSimpleNameExpression.getResolvedObject();
            if (sourceVariable.equals(resolvedObject))
            {
              sourceSimpleNameExpression.setName(newName);
            }
          }
        }

        protected void whenEnterDocBlockTag(SourceDocBlockTag sourceDocBlockTag)
        {
          final String tagName = sourceDocBlockTag.getName();
          // An @param tag whose reference resolves to this parameter gets a new doc reference
          // built from the new name, swapped in place of the old one.
          if ("@param".equals(tagName))
          {
            final SourceDocReference sourceDocReference =
              sourceDocBlockTag.getReference();
            if (sourceDocReference != null)
            {
              final SourceVariable resolvedParameter =
                sourceDocReference.getResolvedParameter();
              if (sourceVariable.equals(resolvedParameter))
              {
                final SourceDocReference newDocReference =
                  factory.createDocReference(newName, null, null);
                sourceDocReference.removeSelf();
                newDocReference.addSelf(sourceDocBlockTag);
              }
            }
          }
        }
      };
      // Only the references are renamed here. The parameter declarations themselves are renamed in
      // the rebuild below, which runs only when areParamsChanged is true.
      visitor.visit(sourceMethod);
    }

    // Rebuilds the parameter list in the new order. Example: old (int a, String b) with new params
    // [b at old position 1, a at 0, c new] gives (String b, int a, c).
    if (changeMethodCriteria.areParamsChanged())
    {
      final List currentParameters = sourceMethod.getSourceParameters();
      final MetParam[] newParams = changeMethodCriteria.getParams();
      // Existing variables are collected into this array before anything is removed from the
      // formal parameter list. The list positions are therefore still valid while they are being
      // read.
      final SourceVariable[] newSourceVariables = new SourceVariable[newParams.length];
      for (int i = 0; i < newParams.length; i++)
      {
        final MetParam metParam = newParams[i];
        final int oldPosition = metParam.getOldPosition();
        final SourceVariable sourceVariable;
        if (oldPosition >= 0)
        {
          sourceVariable =
            (SourceVariable)currentParameters.get(oldPosition);
          if (metParam.isNameChanged())
          {
            final String newName = metParam.getNewName();
            sourceVariable.setName(newName);
          }
          if (metParam.isTypeChanged())
          {
            final String newType = metParam.getNewType();
            final SourceTypeReference sourceType = factory.createType(newType);
            sourceVariable.setSourceType(sourceType);
          }
        }
        else
        {
          final String newType = metParam.getNewType();
          final SourceTypeReference sourceType = factory.createType(newType);
          final String newName = metParam.getNewName();
          // A newly added parameter is built as a variable from its new type and name, then
          // attached to the formal parameter list like the reused ones.
          sourceVariable = factory.createLocalVariable(sourceType, newName);
        }
        newSourceVariables[i] = sourceVariable;
      }

      final SourceFormalParameterList formalParameterList =
        sourceMethod.getFormalParameterList();
      final List children = formalParameterList.getChildren();
      // Only the current parameter nodes are removed from the list's children; other children of
      // the formal parameter list stay.
      children.removeAll(currentParameters);

      // The reused and new variables are appended in the criteria's order, which defines the new
      // signature order.
      for (int i = 0; i < newSourceVariables.length; i++)
      {
        final SourceVariable newSourceVariable = newSourceVariables[i];
        newSourceVariable.addSelf(formalParameterList);
      }
    }

    final String newName = changeMethodCriteria.getNewMethodName();
    if (newName != null)
    {
      sourceMethod.setName(newName);
    }

    final String newReturnType = changeMethodCriteria.getNewReturnType();
    if (newReturnType != null)
    {
      final SourceTypeReference newSourceType = factory.createType(newReturnType);
      sourceMethod.setSourceReturnType(newSourceType);
    }

    final Integer newModifiers = changeMethodCriteria.getNewModifiers();
    if (newModifiers != null)
    {
      // Only the three access bits are cleared before the new modifiers are added, so flags such
      // as static or final on the declaration are kept.
      sourceMethod.removeModifiers(Modifier.PUBLIC | Modifier.PRIVATE | Modifier.PROTECTED);
      sourceMethod.addModifiers(newModifiers.intValue());
    }
  }

  private static void changeMethodCall(ChangeMethodCriteria changeMethodCriteria,
                                       RefactoringCommandSupport refactoringCommandSupport,
                                       SourceInvokeExpression sourceInvokeExpression,
                                       JavaType newResolvedType)
  {
    // Each call site gets its own transaction, opened before any of its edits.
    refactoringCommandSupport.beginTransaction(sourceInvokeExpression);
    if (newResolvedType != null)
    {
      final JavaType expectedType =
        ExpressionUtil.getExpectedType(sourceInvokeExpression);
      if (expectedType != null)
      {
        // Example: a call used where a String is expected while the new return type resolves to
        // Integer; String is not assignable from Integer, so the call is flagged with message 271.
        if (!expectedType.isAssignableFrom(newResolvedType))
        {
          createTodoItem(refactoringCommandSupport, changeMethodCriteria,
                         sourceInvokeExpression,
                         RefactoringArb.getString(271));
        }
      }
    }

    // The rename casts every caller to SourceMethodCallExpression to set the name.
    final String newMethodName = changeMethodCriteria.getNewMethodName();
    if (newMethodName != null)
    {
      final SourceMethodCallExpression sourceMethodCallExpression =
        (SourceMethodCallExpression)sourceInvokeExpression;
      sourceMethodCallExpression.setName(newMethodName);
    }

    // Rebuilds the argument list in the new parameter order; parameters
    // without an old position get an expression from their default value.
    if (changeMethodCriteria.isParamOrderChanged())
    {
      final MetParam[] params = changeMethodCriteria.getParams();
      final SourceExpression[] newArgs = new SourceExpression[params.length];
      final SourceListExpression argumentList = sourceInvokeExpression.getArgumentList();
      final List arguments = argumentList.getChildren();
      // Keeps the expressions built from default values so that they can be checked for resolution
      // once they are in the argument list.
      final ArrayList newExpressions = new ArrayList();
      for (int i = 0; i < params.length; i++)
      {
        final MetParam param = params[i];
        final int oldPosition = param.getOldPosition();
        final SourceExpression sourceExpression;
        if (oldPosition >= 0)
        {
          // Example: call f(x, y) with params [old 1, old 0, new with default "0"] gives newArgs
          // [y, x, 0], i.e. f(y, x, 0).
          sourceExpression = (SourceExpression)arguments.get(oldPosition);
        }
        else
        {
          final SourceFile owningFile = sourceInvokeExpression.getOwningSourceFile();
          final SourceFactory factory = owningFile.getFactory();
          final String defaultValue = param.getDefaultValue();
          sourceExpression = factory.createExpression(defaultValue);
          newExpressions.add(sourceExpression);
        }
        newArgs[i] = sourceExpression;
      }
      // newArgs already holds the old argument expressions that are reused, so the live child list
      // can be cleared and refilled in the new order.
      arguments.clear();
      for (int i = 0; i < newArgs.length; i++)
      {
        final SourceExpression newArg = newArgs[i];
        arguments.add(newArg);
      }
      // A default value that does not resolve to a type after insertion is kept as written, but
      // the call is flagged with message 272.
      for (int i = 0; i < newExpressions.size(); i++)
      {
        final SourceExpression sourceExpression =
          (SourceExpression)newExpressions.get(i);
        final JavaType resolvedType = sourceExpression.getResolvedType();
        if (resolvedType == null)
        {
          createTodoItem(refactoringCommandSupport, changeMethodCriteria,
                         sourceInvokeExpression,
                         RefactoringArb.getString(272));
        }
      }
    }

    // Runs for every call site, whether or not the name or parameters changed, because a modifier
    // change alone can make a caller unable to reach the method.
    if (!isAccessible(changeMethodCriteria, sourceInvokeExpression))
    {
      createTodoItem(refactoringCommandSupport, changeMethodCriteria,
                     sourceInvokeExpression,
                     RefactoringArb.getString(273));
    }
  }

  /**
   * Returns whether the caller can still reach the method under its new modifiers; criteria
   * without new modifiers count as accessible.
   */
  private static boolean isAccessible(ChangeMethodCriteria changeMethodCriteria,
                                      SourceInvokeExpression sourceInvokeExpression)
  {
    final boolean ret;
    final Integer newModifiers = changeMethodCriteria.getNewModifiers();
    if (newModifiers != null)
    {
      final int modifiers = newModifiers.intValue();
      // PUBLIC is tested first, and PRIVATE gives false without looking at the calling class.
      if (BitField.isSet(modifiers, Modifier.PUBLIC))
      {
        ret = true;
      }
      else if (BitField.isSet(modifiers, Modifier.PRIVATE))
      {
        ret = false;
      }
      else
      {
        // The SourceClass Class object is looked up by name once and then kept in a static field
        // for later calls.
        Class sourceClassType = sourceClassCache;
        if (sourceClassType == null)
        {
          sourceClassType = classForName("oracle.javatools.parser.java.v2.model.SourceClass");
          sourceClassCache = sourceClassType;
        }
        // Finds the class that encloses the call; a call with no enclosing source class is treated
        // as not accessible.
        final SourceClass callingClass =
          (SourceClass)Util.getAncestorOfClass(sourceClassType,
                                               sourceInvokeExpression);
        if (callingClass != null)
        {
          final SourceMethod sourceMethod =
            changeMethodCriteria.getSourceMethod();
          final JavaClass calledClass = sourceMethod.getOwningClass();
          // Protected access is granted to subclasses of the called class; otherwise, protected
          // and package access both fall back to the same-package test below.
          if (BitField.isSet(modifiers, Modifier.PROTECTED) &&
              calledClass.isAssignableFrom(callingClass))
          {
            ret = true;
          }
          else
          {
            if (calledClass.getPackageName().equals(callingClass.getPackageName()))
            {
              ret = true;
            }
            else
            {
              ret = false;
            }
          }
        }
        else
        {
          ret = false;
        }
      }
    }
    else
    {
      ret = true;
    }

    return ret;
  }

  private static void createTodoItem(RefactoringCommandSupport refactoringCommandSupport,
                                     ChangeMethodCriteria changeMethodCriteria,
                                     SourceElement sourceElement,
                                     String description)
  {
    // To-do items are added only when the criteria ask for tasks; otherwise the problem is not
    // recorded at all.
    if (changeMethodCriteria.isUseTasks())
    {
      final String message =
        MessageFormat.format(RefactoringArb.getString(274),
                            new Object[] {description});
      refactoringCommandSupport.addToDo(sourceElement, message);
    }
  }

  /**
   * Set lazily in isAccessible from classForName and never cleared.
   */
  private static Class sourceClassCache;

  /**
   * Converts a ClassNotFoundException into NoClassDefFoundError, an unchecked error, so callers do
   * not have to handle a checked exception.
   */
  static Class classForName(final String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
