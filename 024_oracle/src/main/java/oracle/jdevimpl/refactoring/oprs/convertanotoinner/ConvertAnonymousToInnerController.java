/*
 * Turns an anonymous class into a named member class of the class that declares it. update and
 * handleEvent both call handle, which walks the parsed source file through the elements containing
 * the caret and looks for an anonymous class whose creation expression holds the caret outside the
 * class itself. update only enables the action; handleEvent goes on to convertClass. convertClass
 * collects the names in the class that refer to variables declared outside it and shows
 * ConvertDialog. Then, in one refactoring transaction, it rewrites those references, renames the
 * created type, passes the variables as extra arguments, and builds fields, a constructor and the
 * new class declaration around the old body.
 */
package oracle.jdevimpl.refactoring.oprs.convertanotoinner;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.MultiMap;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.Visitor;

/**
 * Controller for the Convert anonymous to inner class refactoring.
 * <p>
 * Action is enabled if the caret is on the creation expression of an
 * anonymous class, outside of its body.
 */
public class ConvertAnonymousToInnerController implements Controller
{
    /**
     * Runs the same search as handleEvent but with doit false, so no code changes and the action
     * is enabled only while a convertible anonymous class is under the caret; the method returns
     * true whatever the search finds.
     */
    public boolean update(final IdeAction action, final Context context) {
        final boolean ret = handle(context, false);
        action.setEnabled(ret);
        return true;
    }
    
    public boolean handleEvent(final IdeAction ac, final Context c) {
        handle(c, true);
        return true;
    }
    
    /**
     * Returns true when a candidate class is found and, with doit true, also converts it. It
     * returns false when the view is not a code editor, there is no project, the node is not Java
     * source, Util.canRefactor rejects the URL, or the JavaManager has no source file for it.
     */
    private boolean handle(final Context c, final boolean doit) {
        boolean ret = false;
        final View view = c.getView();
        if (view instanceof CodeEditor) {
            final CodeEditor ed = (CodeEditor) view;
            final Project project = c.getProject();
            if (project != null) {
                final int caretPosition = ed.getCaretPosition();
                final JavaManager jm = JavaManager.getJavaManager(project);
                final Node node = c.getNode();
                if (node instanceof JavaSourceNode) {
                    final JavaSourceNode sn = (JavaSourceNode) node;
                    final URL url = sn.getURL();
                    if (Util.canRefactor(url)) {
                        final SourceFile sf = jm.getSourceFile(url);
                        if (sf != null) {                            
                            // The overridden visit descends only into elements that contain the
                            // caret, so the search follows one path down the tree; each match
                            // calls setUserData, so when several qualify the one entered last is
                            // kept.
                            final Visitor visitor = new Visitor() 
                            {
                                public void visit(final SourceElement se) {
                                    if (Patch.contains(se, caretPosition)) {
                                        super.visit(se);
                                    }
                                }
                                
                                protected void whenEnterClassCreatorExpression(final SourceNewClassExpression ce) {
                                    final SourceClass ac = ce.getAnonymousClass();
                                    if (ac != null) {
                                        // The anonymous class is accepted only when the caret lies
                                        // on its creation expression but outside the class element
                                        // itself, as the class comment requires.
                                        if (!Patch.contains(ac, caretPosition)) {
                                            setUserData(ac);
                                        }
                                    }
                                }   
                            };                        
                            visitor.visit(sf);
                            // Null user data means no creation expression matched, and the action
                            // stays disabled.
                            final SourceClass ac = (SourceClass) visitor.getUserData();
                            if (ac != null) {
                                ret = true;
                                if (doit) {
                                    convertClass(c, ac);
                                }
                            }
                        }
                    }
                }
            }                            
        }
        return ret;
    }
    
    private void convertClass(final Context c, final SourceClass anonymousClass) {
        // Maps each outside variable to the list of name expressions in the anonymous class that
        // refer to it; getOrCreate builds the list on first use, so each variable is one key
        // however often it is referenced.
        final MultiMap usedVariables = new MultiMap();
        boolean canBeStatic = true;
        // Flattens the anonymous class into a list of its source elements so that one loop
        // inspects every name in it.
        final List list = SourceElementAsList.asList(anonymousClass);
        for (int i=0;i<list.size();i++) {
            final SourceElement se = (SourceElement) list.get(i);
            // Only elements of symbol kind 57 are examined; the code casts them to simple-name
            // expressions and follows each to the source element that declares what it resolves
            // to, skipping names that do not resolve or have no source.
            if (se.getSymbolKind() == 57) {
                final SourceSimpleNameExpression sne = (SourceSimpleNameExpression) se;
                final JavaHasType type = sne.getResolvedObject();
                if (type != null) {
                    final SourceElement masterse = type.getSourceElement();
                    if (masterse != null) {
                        // Declarations of kind 13 or 17 are handled as variables, and kind 10
                        // stops the class from being offered as static; any other kind is ignored.
                        switch (masterse.getSymbolKind()) {
                            case 13:
                            case 17: {
                                // variable declared outside the anonymous class
                                final SourceVariable sv = (SourceVariable) masterse;
                                final SourceVariableDeclaration vd = sv.getOwningDeclaration();
                                // Only variables declared outside the anonymous class are
                                // captured; variables declared inside it keep their references
                                // unchanged.
                                if (!Patch.contains(anonymousClass, vd)) {
                                    final List v = (List) usedVariables.getOrCreate(sv);
                                    v.add(sne);
                                }
                                break;
                            }
                            case 10: {
                                canBeStatic = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        final Set variableKeys = usedVariables.keySet();
        // The array order fixes one index shared by sourceVariables, the dialog's table rows and
        // the names it returns, so index i means the same variable in each later loop.
        final SourceVariable[] sourceVariables = (SourceVariable []) variableKeys.toArray(new SourceVariable[variableKeys.size()]);
        final ConvertDialog convertDialog = new ConvertDialog(c, anonymousClass, sourceVariables, canBeStatic);
        // If the dialog is cancelled, nothing in the source is touched.
        if (convertDialog.runDialog()) {
            final String className = convertDialog.getClassName();
            final String[] variableNames = convertDialog.getVariableNames();
            final boolean makeStatic = convertDialog.isMakeStaticSelected();
            final RefactoringCommandSupport rcs = new RefactoringCommandSupport();
            try {
                // start transaction
                rcs.beginTransaction(anonymousClass);
                // convert the anonymous class into an inner class
                final JavaClass javaClass = anonymousClass.getOwningClass();
                // The class declaring the anonymous class receives the new member class, and its
                // source file supplies the factory used for every new element.
                final SourceClass sourceClass = (SourceClass) javaClass.getSourceElement();
                final SourceFile sourceFile = sourceClass.getOwningSourceFile();
                // The anonymous class's parent is taken as its creation expression; its type,
                // resolved type and resolved constructor are read here, before the type reference
                // is replaced below.
                final SourceNewClassExpression sce = (SourceNewClassExpression) anonymousClass.getParent();                
                final SourceTypeReference st = sce.getSourceType();
                final JavaType superType = st.getResolvedType();
                final JavaMethod superCtor = sce.getResolvedMethod();
                final SourceFactory factory = sourceFile.getFactory();
                final String[] fakeVariableNames = new String[variableNames.length];
                final String[] fullVariableNames = new String[variableNames.length];
                // For a captured variable count kept under the name count, fullVariableNames gets
                // this._count (used for every reference and as assignment target) and
                // fakeVariableNames gets _count (the declared field name); for an unticked row the
                // name is null and the reference is rewritten to the variable's own name.
                for (int i=0;i<variableNames.length;i++) {
                    final String newVariableName = variableNames[i];
                    if (newVariableName != null) {
                        fullVariableNames[i] = "this._" + newVariableName;
                        fakeVariableNames[i] = '_' + newVariableName;
                    } else {
                        fullVariableNames[i] = sourceVariables[i].getName();
                    }
                }
                // fix up the variable names in the anonymous class
                for (int i=0;i<sourceVariables.length;i++) {
                    final SourceVariable sv = sourceVariables[i];
                    final List sneList = (List) usedVariables.get(sv);
                    for (int k=0;k<sneList.size();k++) {
                        final SourceSimpleNameExpression sne = (SourceSimpleNameExpression) sneList.get(k);
                        // A new expression is built from fullVariableNames for each occurrence, so
                        // references to kept variables now read the new field.
                        final SourceExpression expr = factory.createExpression(fullVariableNames[i]);
                        sne.replaceSelf(expr);
                    }
                }                
                // create new source type
                final SourceTypeReference newSourceType = factory.createType(className);
                // From here the creation expression names the new class, while st still holds the
                // original type and is reused below as the extends or implements clause.
                st.replaceSelf(newSourceType);
                // append the captured variables to the argument list
                final SourceListExpression sourceArguments = sce.getArgumentList();
                for (int i=0;i<sourceVariables.length;i++) {
                    final SourceVariable sv = sourceVariables[i];
                    // Each argument uses the variable's original name, as it is evaluated in the
                    // enclosing code where that variable is visible; the arguments are appended
                    // after the ones already passed.
                    final SourceSimpleNameExpression sne = factory.createSimpleNameExpression(sv.getName());
                    sne.addSelf(sourceArguments);
                }
                final SourceClassBody innerClassBody = anonymousClass.getSourceBody();
                // The anonymous body is detached and later becomes the body of the new class, so
                // its members and the rewritten references move over as they are.
                innerClassBody.removeSelf();
                SourceSuperclassClause superclass = null;
                SourceInterfacesClause interfaces = null;
                // An interface type becomes an implements clause and any other resolved type an
                // extends clause; if the type did not resolve, neither clause is added.
                if (superType != null) {
                    if (superType.isInterface()) {
                        interfaces = factory.createInterfacesClause(new SourceTypeReference[] {st});
                    } else {
                        superclass = factory.createSuperclassClause(st);
                    }
                }
                // build the super constructor call [i.e. super(parms)]
                SourceVariable[] superparms = null;
                // superparms stays null when no constructor resolved, and then the new constructor
                // has no super parameters and no super call.
                if (superCtor != null) {
                    final SourceMethod sm = (SourceMethod) superCtor.getSourceElement();
                    // With the constructor's source available, its parameter types are cloned into
                    // this file and its parameter names serve as base names; otherwise the types
                    // come from the resolved signature, written as qualified names, and each base
                    // name is the getName of the type's erasure.
                    if (sm != null) {
                        final SourceFormalParameterList sourceFormalParameterList = sm.getFormalParameterList();
                        final List parmList = sourceFormalParameterList.getSourceParameters();
                        superparms = new SourceVariable[parmList.size()];
                        for (int i=0;i<parmList.size();i++) {
                            final SourceVariable oldParm = (SourceVariable) parmList.get(i);
                            final SourceTypeReference type = (SourceTypeReference) oldParm.getSourceType().cloneSelf(sourceFile);
                            superparms[i] = createSuperCtorParam(factory, type, oldParm.getName(), variableNames, superparms);
                        }
                    } else {
                        final JavaType[] parms = superCtor.getParameterTypes();
                        superparms = new SourceVariable[parms.length];
                        for (int i=0;i<parms.length;i++) {
                            final JavaType parmt = parms[i];
                            final JavaClass javaClassErasure = parmt.getTypeErasure();
                            final String parmName = javaClassErasure.getName();
                            final String qualName = parmt.getQualifiedName();
                            final SourceTypeReference type = factory.createType(qualName);
                            superparms[i] = createSuperCtorParam(factory, type, parmName, variableNames, superparms);
                        }
                        
                    }
                }
                // create source constructor with parms [called from outer class]
                final SourceFormalParameterList sfpl = factory.createFormalParameterList();
                final SourceBlock sourceConstructorBody = factory.createBlock();
                
                // Super parameters come first in the new constructor's parameter list and are
                // passed in the same order to the super call, which is added before any assignment
                // and so is the first statement of the body.
                if (superparms != null) {
                    final SourceExpression[] se1 = new SourceExpression[superparms.length];
                    for (int i=0;i<superparms.length;i++) {
                        final SourceVariable sv = superparms[i];
                        sv.addSelf(sfpl);
                        final String actsuperparm = sv.getName();
                        se1[i] = factory.createSimpleNameExpression(actsuperparm);
                    }
                    final SourceListExpression superalist = factory.createArgumentList(se1);
                    // A call with no target and the method name super forms the explicit
                    // superclass constructor call.
                    final SourceMethodCallExpression stme = factory.createMethodCall(null, "super", superalist);
                    final SourceExpressionStatement ses = factory.createExpressionStatement(stme);
                    ses.addSelf(sourceConstructorBody);
                }
                
                // Only rows kept in the dialog get a constructor parameter under the chosen name
                // (final when the captured variable is final), a private field under the
                // underscore name, and a statement assigning the parameter to this._name.
                for (int i=0;i<sourceVariables.length;i++) {
                    final String newFieldName = variableNames[i];
                    if (newFieldName != null) {
                        final SourceVariable sv = sourceVariables[i];
                        final SourceTypeReference type = sv.getSourceType();
                        final String olfFieldName = fullVariableNames[i];
                        final String newParmName = fakeVariableNames[i];
                        final boolean isFinal = sv.isFinal();
                        // The type is cloned separately for the parameter and for the field, so
                        // each new element gets its own type reference.
                        final SourceTypeReference forParmType = (SourceTypeReference) type.cloneSelf(sourceFile);
                        final SourceVariable parm = factory.createLocalVariable(isFinal?Modifier.FINAL:0, forParmType, newFieldName);
                        parm.addSelf(sfpl);
                        final SourceTypeReference forFieldType = (SourceTypeReference) type.cloneSelf(sourceFile);
                        final SourceFieldVariable field = factory.createFieldVariable(Modifier.PRIVATE, forFieldType, newParmName);
                        final SourceFieldDeclaration fd = factory.createFieldDeclaration(field);
                        fd.addSelf(innerClassBody);
                        final SourceExpression lhs = factory.createExpression(olfFieldName);
                        final SourceSimpleNameExpression rhs = factory.createSimpleNameExpression(newFieldName);
                        final SourceAssignmentExpression se = factory.createAssignment(6, lhs, rhs);
                        final SourceExpressionStatement sourceConstructorAssignment = factory.createExpressionStatement(se);
                        sourceConstructorAssignment.addSelf(sourceConstructorBody);
                    }
                }
                // The constructor is created with a null second argument and added to the moved
                // body before the class declaration is built around that body.
                final SourceMethod constructor = factory.createConstructor(sfpl, null, sourceConstructorBody);
                constructor.addSelf(innerClassBody);
                final SourceClassBody sourceClassBody = sourceClass.getSourceBody();
                // The class is created with modifiers 0 and added to the owning class's body; its
                // modifiers are then set just below.
                final SourceClass inner = factory.createClass(
                    0,
                    className,
                    null,
                    superclass,
                    interfaces,
                    innerClassBody);
                inner.addSelf(sourceClassBody);
                final int newModifiers = Modifier.PRIVATE|(makeStatic?Modifier.STATIC:0);
                inner.setModifiers(newModifiers);
                // commit transaction
                rcs.commit(c, RefactoringArb.getString(346));
            } catch (Exception e) {
                // Any exception during the rewrite is printed, the transaction is aborted, and the
                // exception text is shown in an error dialog.
                e.printStackTrace();
                rcs.abort();
                JOptionPane.showMessageDialog(null, e.toString(), RefactoringArb.getString(346), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Tries baseName, then baseName1, baseName2 and so on, until the name equals neither a chosen
     * field name nor the name of a parameter already made. For example, with base name x, x chosen
     * for a captured variable and x1 taken by an earlier parameter, the result is x2. Null entries
     * in either array never match, and superparms slots not yet filled are skipped.
     */
    private SourceLocalVariable createSuperCtorParam(final SourceFactory factory, final SourceTypeReference sourceType, final String baseName, final String[] variableNames, final SourceVariable[] superparms) {
        String parmName = null;
        boolean parmNameOk = false;
        int i = 0;
        while (!parmNameOk) {
            parmName = baseName;
            if (i > 0) {
                parmName += i;
            }
            parmNameOk = true;
            for (int j=0;parmNameOk&&j<variableNames.length;j++) {
                final String vnj = variableNames[j];
                if (parmName.equals(vnj)) {
                    parmNameOk = false;
                }
            }
            for (int j=0;j<superparms.length;j++) {
                final SourceVariable superParmj = superparms[j];
                if (superParmj != null) {
                    if (parmName.equals(superParmj.getName())) {
                        parmNameOk = false;
                    }
                }
            }
            i++;
        }
        return factory.createLocalVariable(sourceType, parmName);
    }
}
