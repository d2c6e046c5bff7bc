/*
 * Decides whether the make-static action applies to the method or field that ElementAt finds for
 * the context and, when the action runs, carries it out. update and handleEvent share one check,
 * handle(context, doit). With doit false it only reports whether the element qualifies; with doit
 * true it also runs whenHandle. For a method, whenHandle refuses the cases listed below, asks for
 * a parameter name only when the body uses the instance, and hands the work to MakeStaticCommand.
 * For a field, it searches for non-static usages and then refactors, or offers to ignore or show
 * them.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.preview.PreviewLogPage;

public class MakeStaticController implements Controller {
    
    public MakeStaticController() {
    }


    /**
     * This always returns true. The action is enabled only when a dry run of handle, which changes
     * nothing, accepts the current element.
     */
    public boolean update(IdeAction action, Context context) {
        boolean canHandle = handle(context, false);
        action.setEnabled(canHandle);
        return true;
    }

    public boolean handleEvent(IdeAction action, Context context) {
        handle(context, true);
        return true;
    }
    
    /**
     * The context must have a workspace and a project. Only a method or a field element is
     * considered; any other element type leaves canHandle false.
     */
    private boolean handle(Context context, boolean doit) {
        boolean canHandle = false;
        if (context != null && 
            context.getWorkspace() != null && 
            context.getProject() != null) {
            ElementAt elementAt = ElementAt.findElementAt(context);
            if (elementAt != null) {
                switch (elementAt.getElementType()) {
                // method
                case 3:
                    JavaMethod javaMethod =
                        (JavaMethod)elementAt.getJavaElement();
                    canHandle = handle(context, javaMethod, doit);
                    break;
                // field
                case 4:
                    JavaField javaField =
                        (JavaField)elementAt.getJavaElement();
                    canHandle = handle(context, javaField, doit);
                }
            }
        }
        return canHandle;
    }

    /**
     * A field is accepted only when it has a source element, is not static, and Util.canRefactor
     * allows it.
     */
    public static boolean handle(Context context, JavaField javaField, boolean doit) {
        boolean canHandle = false;
        SourceFieldVariable sourceFieldVariable =
            (SourceFieldVariable)javaField.getSourceElement();
        if (sourceFieldVariable != null && !sourceFieldVariable.isStatic() && Util.canRefactor(sourceFieldVariable)) {
            canHandle = true;
            if (doit) {
                whenHandle(context, sourceFieldVariable);
            }
        }
        return canHandle;
    }

    /**
     * A method gets the same checks. canRefactor is consulted only for a non-static method that
     * has source.
     */
    public static boolean handle( Context context, JavaMethod javaMethod, boolean doit ) {
        boolean canHandle = false;
        SourceMethod sourceMethod =
            (SourceMethod)javaMethod.getSourceElement();
        if (sourceMethod != null && !sourceMethod.isStatic()) {
            canHandle =
                    Util.canRefactor( sourceMethod );
            if (canHandle && doit) {
                whenHandle( context, javaMethod );
            }
        }
        return canHandle;
    }

    /**
     * Shows the first reason the method cannot be made static in a plain option dialog. When no
     * reason applies, the refactoring runs and reports its own outcome, so its return value is not
     * used here.
     */
    private static void whenHandle( Context context, JavaMethod javaMethod ) {
        // the transformation cannot be done for static and abstract methods
        String message = null;
        if (javaMethod.isStatic()) {
            message =
                    RefactoringArb.getString(279);
        } else if (javaMethod.isAbstract()) {
            message =
                    RefactoringArb.getString(280);
        } else {
            JavaClass owningClass = javaMethod.getOwningClass();
            if (owningClass.getOwningClass() != null) {
                // can only refactor methods of top level classes
                message =
                        RefactoringArb.getString(281);
            } else {
                // A non-null result is the qualified name of the supertype that declares a method
                // with the same name and parameter types. That name goes into the refusal message.
                String inheritedName = getInheritedName(javaMethod);
                if (inheritedName == null) {
                    SourceMethod sourceMethod =
                        (SourceMethod)javaMethod.getSourceElement();
                    boolean isCanceled = false;
                    String parameterName;
                    // The parameter name is asked for only when the body uses the instance.
                    // Otherwise null tells MakeStaticCommand to add no parameter. A cancelled
                    // dialog also yields null, which is why a separate flag marks the cancel.
                    if (hasSelfUsages(sourceMethod)) {
                        parameterName = getParameterName(context, sourceMethod);
                        if (parameterName == null) {
                            isCanceled = true;
                        }
                    } else {
                        parameterName = null;
                    }
                    if (!isCanceled) {
                        MakeStaticCommand makeStaticCommand =
                            new MakeStaticCommand(context, sourceMethod, parameterName);
                        makeStaticCommand.doRefactoring();
                    }
                } else {
                    message =
                            MessageFormat.format(RefactoringArb.getString(282),
                                                 inheritedName);
                }
            }
        }
        if (message != null) {
            IdeMainWindow mainWindow = Ide.getMainWindow();
          JOptionPane.showMessageDialog(mainWindow, message);
        }
    }

    /**
     * Returns the name entered in MakeStaticDialog, or null when runDialog reports the dialog was
     * not accepted.
     */
    private static String getParameterName( Context context, SourceMethod sourceMethod ) {
        MakeStaticDialog dialog =
            new MakeStaticDialog(context, sourceMethod);
        if (dialog.runDialog()) {
            return dialog.getVariableName();
        }
        return null;
    }


    /**
     * Returns true at the first sign that the body depends on the current instance. Such signs are
     * an unqualified call resolving to a non-static method (the method itself included), a this or
     * super keyword, or a bare name resolving to a non-static field. Unresolved calls and names
     * don't count, so a body that only returns a + b from its parameters gives false.
     */
    private static boolean hasSelfUsages(SourceMethod sourceMethod) {
        List list = SourceElementAsList.asList(sourceMethod);
        for (int i = 0; i < list.size(); i += 1) {
            SourceElement sourceElement =
                (SourceElement)list.get(i);
            int symbolKind = sourceElement.getSymbolKind();
            switch (symbolKind) {
            // method call expression
            case 53:
                SourceMethodCallExpression sourceMethodCallExpression =
                    (SourceMethodCallExpression)sourceElement;
                SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();
                if (lhsOperand == null) {
                    JavaMethod resolvedMethod = sourceMethodCallExpression.getResolvedMethod();
                    if (resolvedMethod != null && !resolvedMethod.isStatic()) {
                        return true;
                    }
                }
                break;
            // simple name expression
            case 57:
                SourceSimpleNameExpression sourceSimpleNameExpression =
                    (SourceSimpleNameExpression)sourceElement;
                String text = sourceSimpleNameExpression.getText();
                if ("this".equals(text) || 
                    "super".equals(text)) {
                    return true;
                } else {
                    JavaHasType resolvedObject =
                        sourceSimpleNameExpression.getResolvedObject();
                    if (resolvedObject != null) {
                        int elementKind = resolvedObject.getElementKind();
                        switch (elementKind) {
                        // field
                        case 5:
                            JavaField javaField =
                                (JavaField )resolvedObject;
                            if (!javaField.isStatic()) {
                                return true;
                            }
                            break;
                        }
                    }
                }

            }
        }
        return false;
    }

    /**
     * Checks the direct superclass first, then each interface the owning class declares, for a
     * method with the same name and parameter types. It returns the qualified name of the class
     * that owns the first match, not of the type searched, or null when nothing matches.
     */
    private static String getInheritedName(JavaMethod javaMethod) {
        // make sure that we can make the method static
        // is the method  implementing an inherited method
        JavaClass owningClass = javaMethod.getOwningClass();
        String name = javaMethod.getName();
        JavaType[] parameterTypes = javaMethod.getParameterTypes();
        JavaType parent = owningClass.getSuperclass();
        if (parent != null) {
            JavaMethod superMethod =
                parent.getMethod(name,
                                 parameterTypes);
            if (superMethod != null) {
                JavaClass declaredClass = superMethod.getOwningClass();
                return declaredClass.getQualifiedName();
            }
        }
        Collection interfaces = owningClass.getInterfaces();
        for (Iterator iterator = interfaces.iterator();
             iterator.hasNext(); ) {
            JavaType javaType = (JavaType)iterator.next();
            JavaMethod superMethod = 
                javaType.getMethod(name, parameterTypes);
            if (superMethod != null) {
                JavaClass declaredClass = superMethod.getOwningClass();
                return declaredClass.getQualifiedName();
            }
        }
        return null;
    }

    /**
     * For a field, a nested owner blocks the refactoring unless the field is final. Otherwise
     * non-static usages are searched, and none means refactor at once. If some exist,
     * MakeFieldStaticFailedDialog opens. A confirmed close with ignore pressed refactors anyway,
     * and another confirmed close shows the usages in the preview log. A close that runDialog does
     * not confirm does nothing.
     */
    private static void whenHandle(Context context,
                                   SourceFieldVariable sourceFieldVariable) {
        String message = null;
        JavaClass owningClass = sourceFieldVariable.getOwningClass();
        if (owningClass.getOwningClass() != null && !sourceFieldVariable.isFinal()) {
                message =
                        RefactoringArb.getString(281);
        } else {
            NonStaticFieldUsageSource nonStaticFieldUsageSource =
                new NonStaticFieldUsageSource(context,
                                              sourceFieldVariable);
            // A false result from doSearch ends the field path with no message.
            if (nonStaticFieldUsageSource.doSearch()) {
                UsageModel nonStaticUsageModel =
                    nonStaticFieldUsageSource.getUsageModel();
                if (nonStaticUsageModel.getUsageEntries().isEmpty()) {
                    nonStaticFieldUsageSource.doRefactoring();
                } else {
                    String fqClassName = owningClass.getQualifiedName();
                    String fieldName = sourceFieldVariable.getName();
                    MakeFieldStaticFailedDialog makeFieldStaticFailedDialog =
                        new MakeFieldStaticFailedDialog(fqClassName + "." +
                                                        fieldName);
                    if (makeFieldStaticFailedDialog.runDialog()) {
                        if (makeFieldStaticFailedDialog.isIgnorePressed()) {
                            nonStaticFieldUsageSource.doRefactoring();
                        } else {
                            PreviewLogPage.showUsages(nonStaticFieldUsageSource);
                        }
                    }
                }
            }
        }
        // Unlike the method path, the field path reports through MessageDialog, using the same
        // title string the command uses.
        if (message != null) {
            MessageDialog.information(Ide.getMainWindow(),
                                      message,
                                      RefactoringArb.getString(
            277),
                                      null);
        }
    }
}
