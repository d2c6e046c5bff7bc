/*
 * Runs the IDE action that replaces a constructor with a static factory method and rewrites its
 * callers to use that method. update and handleEvent share one check, which passes only when the
 * element at the context is a constructor with refactorable source; update uses the result to
 * enable the action, and handleEvent goes on to perform it. The operation rejects abstract and
 * nested classes and asks ReplaceCtorWithMethodDialog for the method name. It then collects
 * non-anonymous constructor calls through FindMemberUsages into a UsageModel, and inside one
 * RefactoringCommandSupport command it adds the factory, may make the constructor private,
 * rewrites each included call and commits. Any exception aborts the command.
 */
package oracle.jdevimpl.refactoring.oprs.replacectorwithmethod;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

/**
 * Replace constructor with factory method.
 */
public class ReplaceCtorWithMethodController implements Controller {

    private static final boolean HAS_BUG_CCTOR_NOT_SIMPLIFIED = true;

    /**
     * One title string is used for every message dialog here and is also passed to commit.
     */
    private static final String OPR_TITLE =
        RefactoringArb.getString(199);

    public boolean update(IdeAction action, Context context) {
        // update runs the same checks with canHandle false, so it never edits source, and the
        // action is enabled exactly when handleEvent would act.
        boolean b = handle(context, false);
        action.setEnabled(b);
        return true;
    }

    public boolean handleEvent(IdeAction ia, Context context) {
        handle(context, true);
        return true;
    }

    private boolean handle(Context context, boolean canHandle) {
        boolean handled = false;
        // The do/while(false) lets each failed check break out to the single return, with handled
        // still false.
        do {
            if (context == null) {
                // No context
                break;
            }

            Project project = context.getProject();
            if (project == null) {
                // No open project
                break;
            }

            ElementAt elementAt = ElementAt.findElementAt(context);
            if (elementAt == null) {
                break;
            }

            switch (elementAt.getElementType()) {
                // Constructor element
                case 2:
                    JavaMethod javaMethod = (JavaMethod)elementAt.getJavaElement();
                    if (javaMethod == null) {
                        break;
                    }
                    SourceMethod sourceMethod = (SourceMethod)javaMethod.getSourceElement();
                    // A constructor with no source element, or one that Util.canRefactor rejects,
                    // leaves handled false, which disables the action.
                    if ((sourceMethod == null) ||
                        !Util.canRefactor(sourceMethod)) {
                        break;
                    }
                    // handled is set before the refactoring runs, so the result reports
                    // eligibility, not whether the user finished the dialog.
                    handled = true;
                    if (canHandle) {
                        handle(context, sourceMethod);
                    }
                    break;
                default:
                    break;
            }
        } while (false);
        return handled;
    }

    private void handle(Context context, SourceMethod ctor) {
        SourceClass sourceClass = ctor.getEnclosingClass();
        // An abstract class can't be instantiated with new, so the generated factory body would
        // not compile; the operation stops here with an error message.
        if (sourceClass.isAbstract()) {
            JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                          RefactoringArb.getString(201),
                                          OPR_TITLE,
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Any class that has an owning class is rejected with an error before the dialog opens.
        if (sourceClass.getOwningClass() != null) {
            JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                          RefactoringArb.getString(200),
                                          OPR_TITLE,
                                          JOptionPane.ERROR_MESSAGE);
            return;
        }
        ReplaceCtorWithMethodDialog cctmd =
            new ReplaceCtorWithMethodDialog(context, ctor);
        // If the dialog returns false, the method ends here and nothing has been searched or
        // edited.
        if (!cctmd.runDialog()) {
            return;
        }

        String methodName = cctmd.getMethodName();
        UsageModel usageModel = new UsageModel();
        Project project = context.getProject();
        MyJotUsageListener usageListener;

        // The listener adds each plain creation to usageModel and only flags creations of
        // anonymous subclasses.
        usageListener = new MyJotUsageListener(project, usageModel);
        FindMemberUsages findMemberUsages;
        findMemberUsages = new FindMemberUsages(ctor);
        findMemberUsages.findMemberUsages(project, usageListener);

        boolean makeCtorPrivate = true;
        // Anonymous subclass creations keep calling the constructor directly. After the user
        // confirms, the constructor therefore keeps its access instead of becoming private;
        // cancelling releases the model before any edit is made.
        if (usageListener._hasAnonymousClassUsages) {
            String message = MessageFormat.format("{0} is extended by anonymous classes which will not be transformed to use the factory method ",
                                                  sourceClass.getQualifiedName());
            int confirm =
                JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                                              message,
                                              OPR_TITLE,
                                              JOptionPane.OK_CANCEL_OPTION,
                                              JOptionPane.WARNING_MESSAGE);
            if (confirm != JOptionPane.OK_OPTION) {
                usageModel.release();
                return;
            }
            makeCtorPrivate = false;
        }
        RefactoringCommandSupport refactoringCommandSupport;
        refactoringCommandSupport = new RefactoringCommandSupport();
        // Every edit below is made inside refactoringCommandSupport transactions and committed
        // under OPR_TITLE. Any exception aborts the command and shows the exception text in an
        // error dialog.
        try {
            createFactoryMethod(refactoringCommandSupport, ctor, methodName,
                                sourceClass);
            if (makeCtorPrivate) {
                modifyCtor(ctor);
            }

            replaceUsages(refactoringCommandSupport, usageModel, methodName,
                          sourceClass);
            usageModel.release();

            refactoringCommandSupport.commit(context, OPR_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
            refactoringCommandSupport.abort();
            JOptionPane.showMessageDialog(Ide.getMainWindow(), e.toString(), OPR_TITLE, JOptionPane.ERROR_MESSAGE);
        }
    }

    private void replaceUsages(RefactoringCommandSupport refactoringCommandSupport,
                               UsageModel usageModel, String methodName,
                               JavaClass owningClass) {
        // Only entries still marked as included are rewritten. Each entry's user object is the
        // SourceNewClassExpression stored by MyJotUsageListener.
        ArrayList usages = usageModel.getUsageEntries();
        for (int i = 0; i < usages.size(); i++) {
            UsageEntry usageEntry = (UsageEntry)usages.get(i);
            if (usageEntry.isIncluded()) {
                SourceNewClassExpression classCreator;
                classCreator = (SourceNewClassExpression)usageEntry.getUserObject();

                SourceFile sourceFile = classCreator.getOwningSourceFile();
                // A transaction is begun on the file of each usage, once per usage, so a file with
                // several usages gets several calls.
                refactoringCommandSupport.beginTransaction(sourceFile);

                SourceFactory factory = sourceFile.getFactory();
                // The call target is the class's qualified name. For example, new Point(1, 2) for
                // class a.b.Point and method name createPoint becomes a.b.Point.createPoint(1, 2).
                String qualifiedName = owningClass.getQualifiedName();

                SourceExpression classAccessExpression =
                    factory.createExpression(qualifiedName);

                SourceListExpression listExpression =
                    classCreator.getArgumentList();
                // The argument list is cloned into sourceFile before being placed in the new call,
                // because the original list belongs to the expression that replaceSelf swaps out.
                SourceListExpression cloneExpression =
                    (SourceListExpression)listExpression.cloneSelf(sourceFile);

                SourceMethodCallExpression methodCall =
                    factory.createMethodCall(classAccessExpression, methodName,
                                             cloneExpression);

                classCreator.replaceSelf(methodCall);
            }
        }
    }

    /**
     * A package-private constructor has neither bit to remove and simply gains private.
     */
    private void modifyCtor(SourceMethod ctor) {
        // public | protected
        ctor.removeModifiers(5);
        // private
        ctor.addModifiers(2);
    }

    /**
     * Builds a static method that returns a new instance and inserts it after the constructor. For
     * example, public Point(int x, int y) in a.b.Point with name createPoint yields public static
     * a.b.Point createPoint(int x, int y) { return new Point(x, y); }.
     */
    private void createFactoryMethod(RefactoringCommandSupport refactoringCommandSupport,
                                     SourceMethod ctor,
                                     String methodName,
                                     JavaClass owningJavaClass) {
        SourceClass owningSourceClass;
        owningSourceClass = (SourceClass)owningJavaClass.getSourceElement();
        SourceFile sourceFile = owningSourceClass.getOwningSourceFile();
        // The factory is built in a transaction on the file that declares the class.
        refactoringCommandSupport.beginTransaction(sourceFile);
        SourceFactory factory = sourceFile.getFactory();
        SourceTypeReference creatorType =
            factory.createType(owningSourceClass.getQualifiedName());
        SourceFormalParameterList ctorFormalParameters =
            ctor.getFormalParameterList();

        SourceBlock sourceBlock = factory.createBlock();

        List parameterList = ctorFormalParameters.getSourceParameters();

        SourceExpression[] expressions;
        expressions = new SourceExpression[parameterList.size()];

        // Each formal parameter becomes a simple-name argument in the same order, so the factory
        // forwards its arguments to the constructor unchanged.
        for (int i = 0; i < parameterList.size(); i++) {
            SourceVariable javaVariable = (SourceVariable)parameterList.get(i);
            String parameterName = javaVariable.getName();

            SourceSimpleNameExpression simpleNameExpression;
            simpleNameExpression =
                factory.createSimpleNameExpression(parameterName);
            expressions[i] = simpleNameExpression;
        }

        SourceTypeReference ctorType =
            factory.createType(owningSourceClass.getName());
        SourceNewClassExpression classCreatorExpression =
            factory.createNewClassExpression(null, ctorType,
                                             factory.createArgumentList(expressions),
                                             null);
        SourceReturnStatement returnStatement =
            factory.createReturnStatement(classCreatorExpression);

        returnStatement.addSelf(sourceBlock);

        // The return type, the parameters and the throws clause are cloned into the file, so the
        // constructor keeps its own elements unchanged.
        SourceTypeReference returnSourceType =
            (SourceTypeReference)creatorType.cloneSelf(sourceFile);
        SourceFormalParameterList factoryFormalParameters;
        factoryFormalParameters =
            (SourceFormalParameterList)ctorFormalParameters.cloneSelf(sourceFile);
        SourceThrowsClause throwsClause =
            (SourceThrowsClause)ctor.getThrowsClause().cloneSelf(sourceFile);

        SourceMethod factoryMethod;
        factoryMethod =
            factory.createMethod(returnSourceType, methodName,
                                 factoryFormalParameters, throwsClause,
                                 sourceBlock);

        // Keep the constructor's access modifiers and make the method static
        int accessModifiers = ctor.getModifiers() & 7;
        // For example, a private constructor yields a private static factory, and a public
        // constructor yields a public static one.
        factoryMethod.setModifiers(accessModifiers | 8);
        // The method is placed directly after the constructor in the class body.
        factoryMethod.addSelfAfter(ctor);
    }

    /**
     * Receives each constructor usage that FindMemberUsages reports and casts it to
     * SourceNewClassExpression. Plain creations go into the shared model; anonymous-subclass
     * creations only set a flag.
     */
    private static class MyJotUsageListener
        extends FindMemberUsages.JotUsageListener {
        private final Project _project;
        private final UsageModel _usageModel;
        /**
         * Set once any anonymous-class creation is seen and never reset; handle reads it after the
         * search finishes.
         */
        private boolean _hasAnonymousClassUsages;

        public MyJotUsageListener(Project project, UsageModel usageModel) {
            _project = project;
            _usageModel = usageModel;
        }

        public void whenMethodUsage(SourceInvokeExpression sourceInvokeExpression) {
            SourceNewClassExpression classCreator;
            classCreator = (SourceNewClassExpression)sourceInvokeExpression;
            SourceClass anonymousClass;
            anonymousClass = classCreator.getAnonymousClass();
            if (anonymousClass != null) {
                // Anonymous creations are not added to the model, so replaceUsages never rewrites
                // them.
                _hasAnonymousClassUsages = true;
            } else {
                UsageEntry usageEntry;
                usageEntry =
                        new UsageEntry(_project,
                                       sourceInvokeExpression,
                                       0,
                                       2);
                // The expression is stored as the user object so that replaceUsages can get the
                // node back and replace it.
                usageEntry.setUserObject(sourceInvokeExpression);
                _usageModel.addUsageEntry(usageEntry);
            }
        }
    }
}
