/*
 * Turns one instance method into a static one and rewrites its callers as pending edits that are
 * committed together or discarded together. doRefactoring first walks each project that Util
 * reports as dependent on the method's defining project and rewrites the calls found there. It
 * then rewrites the method itself, adding the optional receiver parameter and the static modifier,
 * and commits only after both steps. The fields are set once by the constructor and shared by
 * every step. A null parameter name means no parameter or receiver argument is added.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.AbortedOperationException;
import oracle.jdevimpl.refactoring.util.FindMemberUsages;

class MakeStaticCommand {
    
    private Context _context;
    /** the method that is refactored into static */
    private SourceMethod _sourceMethod;
    /** the name of the new parameter that passes "this" */
    private String _parameterName;

    public MakeStaticCommand(Context context,
                             SourceMethod sourceMethod, 
                             String parameterName) {
        _context = context;
        _sourceMethod = sourceMethod;
        _parameterName = parameterName;
        
    }

    public Context getContext() {
        return _context;
    }

    /**
     * Returns true only when every edit was committed. Any exception discards all pending edits in
     * all projects. This includes the AbortedOperationException raised by adaptCallers or
     * adaptMethod after telling the user about an override.
     */
    public boolean doRefactoring() {
        RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport();
        boolean ret = false;
        try {

            // Only these projects are searched, so callers in projects outside this set are not
            // rewritten.
            Collection affectedProjects = getAffectedProjects();

            JavaMember[] membersToSearch = new JavaMember[] { _sourceMethod };

            Iterator iterator = affectedProjects.iterator();
            while (iterator.hasNext()) {

                Project project = (Project)iterator.next();

                // If a project's search finds another declaration of the method, an exception is
                // thrown here. That skips adaptMethod and the commit, and the abort in the catch
                // discards the edits already made in earlier projects.
                adaptCallers(project, 
                             membersToSearch, 
                             refactoringCommandSupport);
            }
            // This runs after every caller is rewritten, so the usage searches above see the
            // method still unchanged and non-static. The body rewrite then also sees the receiver
            // arguments already added to calls inside the method.
            adaptMethod(refactoringCommandSupport);

            // All pending edits from both steps go in one commit, and ret becomes true only if
            // commit returns without throwing.
            refactoringCommandSupport.commit(getContext(), RefactoringArb.getString(277));
            ret = true;
        } catch (AbortedOperationException e) {
            refactoringCommandSupport.abort();
        } catch (Exception e) {
          e.printStackTrace();
            refactoringCommandSupport.abort();
            MessageDialog.error(Ide.getMainWindow(), e.toString(), RefactoringArb.getString(277), null);
        }
        return ret;
    }

    /**
     * Finds the project that holds the method's source file by the file's URL. It then returns the
     * workspace projects Util reports as depending on that project. The result is a HashSet, so
     * each project is visited once, in no fixed order.
     */
    private Collection getAffectedProjects() {
        Context context = getContext();
        SourceFile sourceFile =
            _sourceMethod.getOwningSourceFile();
        URL url = sourceFile.getURL();
        Project definingProject = Util.getDefiningProject(context, url);
        HashSet dependentProjects =
            Util.getDependentProjects(context.getWorkspace(),
                                      definingProject);
        return dependentProjects;
    }

    /**
     * Rewrites the signature and body, or only adds the static modifier when _parameterName is
     * null. For example, with parameter name shape in class pkg.Rect, int area() { return width *
     * height; } becomes static int area(shape of type pkg.Rect) with body shape.width *
     * shape.height. Both element lists are taken before this method edits anything, so nodes
     * created here are not visited again.
     */
    private void adaptMethod(RefactoringCommandSupport refactoringCommandSupport) {
        refactoringCommandSupport.beginTransaction(_sourceMethod);
        if (_parameterName != null) {
        JavaClass owningClass = _sourceMethod.getOwningClass();
            // method call expressions
            List methodCalls = 
                SourceElementAsList.asList(_sourceMethod,
                                          53);
            // simple name expressions
            List simpleNames = 
                SourceElementAsList.asList(_sourceMethod,
                                          57);
            SourceFactory factory =
                _sourceMethod.getOwningSourceFile().getFactory();
            // The new parameter is typed by the owning class's qualified name, because it stands
            // for the instance that was the receiver.
            SourceTypeReference sourceType =
                factory.createType((owningClass.getQualifiedName()));

            // add formal parameter to the method
            SourceVariable sourceVariable =
                factory.createLocalVariable(sourceType, _parameterName);
            SourceFormalParameterList formalParameterList =
                _sourceMethod.getFormalParameterList();
            sourceVariable.addSelf(formalParameterList);
            // update calls to the parameter variable
            for (int i = 0; i < methodCalls.size(); i++) {
                SourceMethodCallExpression sourceMethodCallExpression =
                    (SourceMethodCallExpression)methodCalls.get(i);
                SourceExpression lhsOperand = sourceMethodCallExpression.getLhsOperand();
                // An unqualified call in the body used the old receiver. The parameter name is
                // inserted at the front of the call's children, so draw() reads shape.draw().
                if (lhsOperand == null) {
                    List children = sourceMethodCallExpression.getChildren();
                    SourceSimpleNameExpression simpleNameExpression =
                        factory.createSimpleNameExpression(_parameterName);
                    children.add(0, simpleNameExpression);
                } else if (lhsOperand.getSymbolKind() == 57 && "super".equals(lhsOperand.getText())) {
                    // A call through super of a method this class overrides cannot go through the
                    // parameter, which would run the override instead, so the refactoring stops.
                    JavaMethod superMethod = sourceMethodCallExpression.getResolvedMethod();
                    // An unresolved super call raises no abort here. The name loop below then
                    // rewrites its super like any other.
                    if (superMethod != null &&
                        owningClass.getDeclaredMethod(superMethod.getName(), superMethod.getParameterTypes()) != null) {
                        MessageDialog.information(Ide.getMainWindow(),
                                                  MessageFormat.format(RefactoringArb.getString(339), superMethod.getName()),
                                                  RefactoringArb.getString(277), null);
                        throw new AbortedOperationException();
                    }
                }
            }

            // Each this or super keyword becomes the parameter name. Each bare name that resolves
            // to a non-static field gets the parameter as qualifier, so count becomes shape.count.
            // Static fields, locals and unresolved names are left alone.
            for (int i = 0; i < simpleNames.size(); i++) {
                SourceSimpleNameExpression sourceSimpleNameExpression =
                    (SourceSimpleNameExpression)simpleNames.get(i);
                String text = sourceSimpleNameExpression.getText();

                if ("this".equals(text) || 
                    "super".equals(text)) {
                    SourceSimpleNameExpression simpleNameExpression = 
                        factory.createSimpleNameExpression(_parameterName);
                    sourceSimpleNameExpression.replaceSelf(simpleNameExpression);
                } else {
                    JavaHasType resolvedObject =
                        sourceSimpleNameExpression.getResolvedObject();
                    if (resolvedObject != null) {
                        int elementKind = resolvedObject.getElementKind();
                        switch (elementKind) {
                        // field
                        case 5:
                            JavaField javaField =
                                (JavaField)resolvedObject;
                            if (!javaField.isStatic()) {
                                // insert a dot expression with parameter name
                                // at the current position of the simple name expression
                                SourceSimpleNameExpression simpleNameExpression = 
                                    factory.createSimpleNameExpression(_parameterName);
                                SourceDotExpression dotExpression = 
                                    factory.createDotReference(simpleNameExpression, text);
                                sourceSimpleNameExpression.replaceSelf(dotExpression);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // static modifier
        _sourceMethod.addModifiers(8);
    }

    /**
     * Searches one project for the method's declarations and usages. If the only declaration found
     * is the method itself, every usage is rewritten as a call. Any other declaration makes the
     * user see the first one's owning class, and AbortedOperationException then ends the whole
     * refactoring.
     */
    private void adaptCallers(Project project,
                              JavaMember[] membersToSearch,
                              RefactoringCommandSupport refactoringCommandSupport) {
        ArrayList methodUsages = new ArrayList();
        ArrayList methodDeclarations = new ArrayList();
        FindMemberUsages findMemberUsages =
            new FindMemberUsages(membersToSearch);
        findMemberUsages.findMemberUsages(project,
                                          new FindMemberUsages.FillListsUsageListener(methodDeclarations,
                                                                     methodUsages,
                                                                     null));
        // This removes the searched method itself, so only the other declarations the search
        // reported remain.
        methodDeclarations.removeAll(Arrays.asList(membersToSearch));
        if (methodDeclarations.isEmpty()) {
            // adapt calls to the old method
            for (int i = 0; i < methodUsages.size(); i++) {
                // Each usage is cast to a call expression. A usage of another kind would make the
                // cast throw, and doRefactoring would turn that into an abort with an error
                // dialog.
                SourceMethodCallExpression sourceMethodCallExpression =
                    (SourceMethodCallExpression)methodUsages.get(i);
                adaptMethodCall(sourceMethodCallExpression, refactoringCommandSupport);
            }
        } else {
            SourceMethod firstOverriddenMethod =
                (SourceMethod)methodDeclarations.get(0);
            JavaClass owningClass = firstOverriddenMethod.getOwningClass();
            String qualifiedName = owningClass.getQualifiedName();
            String message =
                MessageFormat.format(RefactoringArb.getString(283),
                                     qualifiedName);
            MessageDialog.information(Ide.getMainWindow(),
                                      message,
                                      RefactoringArb.getString(277),
                                      null);
            throw new AbortedOperationException();
        }
    }

    /**
     * Rewrites one call for a static target. A this or super receiver is dropped. Any other
     * receiver is replaced by the class's qualified name, or dropped when the call sits in the
     * method's own class, and then moved into the arguments. With parameter shape, r.area() in
     * another class becomes pkg.Rect.area with r among its arguments. this.area() outside the
     * refactored method becomes area with this added.
     */
    private void adaptMethodCall(SourceMethodCallExpression sourceMethodCallExpression,
                                 RefactoringCommandSupport refactoringCommandSupport) {
        JavaClass methodClass = _sourceMethod.getOwningClass();
        // optimization: do not try to qualify reference if the reference is an implicit this or super
        boolean isThisOrSuper = false;

        // Each call gets its own transaction before it is touched, and doRefactoring's commit or
        // abort later settles it.
        refactoringCommandSupport.beginTransaction(sourceMethodCallExpression);
        SourceExpression lhsOperand =
            sourceMethodCallExpression.getLhsOperand();
        if (lhsOperand != null) {
            // simple name expression
            if (lhsOperand.getSymbolKind() == 57) {
                SourceSimpleNameExpression sourceSimpleNameExpression =
                    (SourceSimpleNameExpression)lhsOperand;
                String text = sourceSimpleNameExpression.getText();
                if ("this".equals(text) || 
                    "super".equals(text)) {
                    isThisOrSuper = true;
                }
            } // end of if ()

            if (isThisOrSuper) {
                lhsOperand.removeSelf();
                if (_parameterName != null) {
                    // the implicit receiver becomes the new argument
                    SourceFactory factory =
                        sourceMethodCallExpression.getOwningSourceFile().getFactory();
                    // A call inside the refactored method passes the new parameter, because that
                    // parameter now holds the instance. A call elsewhere passes its own this.
                    String argumentName =
                        Patch.contains(_sourceMethod, sourceMethodCallExpression) ? _parameterName : "this";
                    factory.createSimpleNameExpression(argumentName).addSelf(sourceMethodCallExpression.getArgumentList());
                }
            } else {
                boolean shouldQualifyCall = true;
                SourceMember owningMember =
                    (SourceMember)Util.getAncestorOfClass(SourceMember.class,
                                                          sourceMethodCallExpression);
                // The nearest enclosing member decides whether the call is made from the method's
                // own class. Only then may the receiver be dropped without qualifying the call.
                JavaClass calledFromClass = owningMember.getOwningClass();
                if (methodClass.equals(calledFromClass)) {
                    shouldQualifyCall = false;
                }
                if (shouldQualifyCall == true) {
                    SourceFile owningFile =
                        sourceMethodCallExpression.getOwningSourceFile();
                    SourceFactory factory = owningFile.getFactory();
                    String qualifiedName = methodClass.getQualifiedName();
                    SourceExpression sourceExpression =
                        factory.createExpression(qualifiedName);
                    // lhsOperand still refers to the old receiver after this replacement, which
                    // lets it be reused as the argument below.
                    lhsOperand.replaceSelf(sourceExpression);
                } else {
                    lhsOperand.removeSelf();
                }
                // Without a parameter name the old receiver is simply dropped, so r.area() becomes
                // pkg.Rect.area().
                if (_parameterName != null) {
                    // the former receiver becomes the new argument
                    SourceListExpression argumentList =
                        sourceMethodCallExpression.getArgumentList();
                    lhsOperand.addSelf(argumentList);
                }
            }

        } else if (_parameterName != null) {
            // An unqualified call already used this implicitly, so it only needs the receiver
            // argument. With no parameter name it stays as written.
            SourceFile owningFile =
                sourceMethodCallExpression.getOwningSourceFile();
            SourceFactory factory = owningFile.getFactory();
            SourceSimpleNameExpression sourceSimpleNameExpression;
            if (Patch.contains(_sourceMethod, sourceMethodCallExpression)) {
                // calls inside the refactored method pass the new parameter
                sourceSimpleNameExpression =
                        factory.createSimpleNameExpression(_parameterName);
            } else {
                sourceSimpleNameExpression =
                        factory.createSimpleNameExpression("this");
            }
            SourceListExpression argumentList =
                sourceMethodCallExpression.getArgumentList();
            sourceSimpleNameExpression.addSelf(argumentList);
        }
    }
}
