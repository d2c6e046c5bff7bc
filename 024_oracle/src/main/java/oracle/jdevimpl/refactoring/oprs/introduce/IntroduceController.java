/*
 * Shared front end for "introduce" refactorings. update and handleEvent both run one detection
 * path with a doit flag: it checks the workspace, project, Java node, refactorable URL and code
 * editor. It then takes either the element under the caret or the common ancestor of both
 * selection ends. whenIntroduce climbs from that element to classify it and calls the abstract
 * replaceExpression or replaceVariable, which subclasses implement. With doit false nothing is
 * changed and only enablement is computed. With doit true the selection may be widened, the
 * subclass is invoked, or a message is shown. Package-level static helpers serve subclasses: they
 * find duplicate expressions, an insertion point and local-variable dependencies.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.net.URL;
import java.util.HashSet;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.util.SourceElementComparator;

public abstract class IntroduceController implements Controller {
    /**
     * Runs detection with doit false, so enabling the action never edits the selection, the source
     * or the UI beyond the enabled flag; true tells the framework the action was handled.
     */
    public final boolean update(IdeAction action, Context context) {
        boolean canHandle = handleEvent(context, false);
        action.setEnabled(canHandle);
        
        return true;
    }

     /**
     * @see oracle.ide.controller.Controller#handleEvent(oracle.ide.controller.IdeAction,oracle.ide.Context)
     */
    public final boolean handleEvent(IdeAction action, Context context) {
        // The detection result is ignored; when nothing applies, the user is informed through the
        // dialog inside whenIntroduce.
        handleEvent(context, true);
        return true;
    }
    
    // ------------------------------------------------------------------
    
    /**
     * @param context
     * @param doit
     * @return
     */
    private final boolean handleEvent(Context context, boolean doit) {
        // Each missing prerequisite (context, workspace, project, Java node, refactorable URL,
        // code editor view) returns false, which leaves the action disabled.
        boolean ret = false;
        
        if ((context == null) || (context.getWorkspace() == null)) {
            return ret;
        }
        
        Project project = context.getProject();
        if (project == null) {
            return ret;
        }
    //获取当前选中的节点
        Node node = context.getNode();
        if (node instanceof JavaNode) {
            JavaNode javaNode = (JavaNode)node;
            URL url = javaNode.getURL();
            if (Util.canRefactor(url)) {
                // View可以获得文本编辑器
                View view = context.getView();
                if (view instanceof CodeEditor) {
                    CodeEditor codeEditor = (CodeEditor)view;
                    // 真的处理上下文
                    ret = handleEvent(context, codeEditor, javaNode, doit);
                }
            }
        }
        
        return ret;
    }
    
    // ------------------------------------------------------------------
    
    /**
     * @param context
     * @param codeEditor
     * @param javaNode
     * @param doit
     * @return
     */
    private boolean handleEvent(Context context, CodeEditor codeEditor, JavaNode javaNode, boolean doit) {
        // Returns false when the project has no JavaManager or when no source element is found at
        // the caret or selection.
        boolean ret = false;
        
        Project project = context.getProject();
        int caretPosition = codeEditor.getCaretPosition();
        JavaManager javaManager = JavaManager.getJavaManager(project);
        if (javaManager == null) {
            return ret;
        }
        
        URL url = javaNode.getURL();
        SourceFile sourceFile = javaManager.getSourceFile(url);
        SourceElement sourceElement;
        int expressionOffset;
        
        // 根据是否有选中文本来进行找值(​得到选中的文本)
        int selectionStart = codeEditor.getSelectionStart();
        // An empty selection has equal ends; in that case the caret position is also handed to
        // whenIntroduce as cursorAt.
        int selectionEnd = codeEditor.getSelectionEnd();
        if (selectionStart == selectionEnd) {
            // nothing selected.  Try the element under the caret first.
            sourceElement = Patch.getElementAt(sourceFile, caretPosition);
            // Passing the caret offset lets getBestExpression widen to a parent expression that
            // starts exactly there.
            expressionOffset = selectionStart;
        }
        else {
            // Determine if all the selected points in the source code are
            // within a common ancestor.
            SourceElement elementAtStart = Patch.getElementAt(sourceFile, selectionStart);
            // Both ends of the selection are resolved so the selection can be mapped onto a single
            // element that spans them.
            SourceElement elementAtEnd = Patch.getElementAt(sourceFile, selectionEnd);
            sourceElement = getCommonParent(elementAtStart, elementAtEnd);
            // When acting, the editor selection is snapped to the whole ancestor, so a selection
            // from inside one operand of a binary expression to inside the other ends up covering
            // the entire expression.
            if (doit && sourceElement != null) {
                //选中文本
                codeEditor.setSelectionStart(sourceElement.getStartOffset());
                codeEditor.setSelectionEnd(sourceElement.getEndOffset());
            }
            // With a real selection, -1 is passed as cursorAt, so getBestExpression compares
            // parent offsets against -1 instead of against a caret position.
            expressionOffset = -1;
        }
        
        if (sourceElement != null) {
            ret = whenIntroduce(context, sourceElement, doit, expressionOffset);
        }
        
        return ret;
    }
    
    /**
     * Finds a common ancestor between two elements.
     */
    private static SourceElement getCommonParent(SourceElement leftElement, SourceElement rightElement) {
        // Stores every ancestor of the left element, itself included, then climbs from the right
        // element and returns the first one already stored; this costs the sum of the two depths.
        // It returns null if either argument is null or if the chains never meet.
        HashSet set = new HashSet();
        SourceElement element = leftElement;
        while(element != null) {
            set.add(element);
            element = element.getParent();
        }
        
        element = rightElement;
        while(element != null) {
            if (set.contains(element)) {
                return element;
            }
            element = element.getParent();
        }
        
        return null;
    }
    
    /**
     * Called only when doit is true and the element has passed the checks in whenIntroduce;
     * subclasses do the actual rewrite here.
     */
    protected abstract void replaceVariable(Context context, SourceVariable sourceVariable);
    
    protected abstract void replaceExpression(Context context, SourceExpression sourceExpression);
    // --------------------------------------------------------------------
    
    protected boolean whenIntroduce(Context context, SourceElement sourceElement, boolean doit, int cursorAt) {
        // An element that has any ancestor of kind 1 is rejected at once, with no message.
        if (Util.getAncestorOfKind(1, sourceElement) != null) {
            return false;
        }      
        
        while(sourceElement != null) {
            // The walk goes outward from the chosen element. The first branch that matches
            // returns, both for probing and for acting, while kinds 19, 6 and 3 stop the walk and
            // lead to the message below.
            int symbolKind = sourceElement.getSymbolKind();
           // 表达式的定义
            if ((46 <= symbolKind) && (symbolKind < 62) &&
                (symbolKind != 51) && (symbolKind != 61)) {
                boolean ret = false;
                
                // Kinds 46 through 61, except 51 and 61, are cast to SourceExpression, possibly
                // widened by getBestExpression, and then accepted or rejected without a message.
                SourceExpression sourceExpression = (SourceExpression)sourceElement;
                SourceExpression bestExpression = getBestExpression(sourceExpression, cursorAt);
                if (isAcceptableExpression(bestExpression)) {
                    ret = true;
                    if (doit) {
                        replaceExpression(context, bestExpression);
                    }
                }
                
                return ret;
            }
            else if (symbolKind == 36) {
                boolean ret = false;
                
                // For this kind, the statement's inner expression is the candidate rather than the
                // statement itself.
                SourceExpressionStatement sourceExpressionStatement = (SourceExpressionStatement)sourceElement;
                SourceExpression sourceExpression = sourceExpressionStatement.getExpression();
                if (isAcceptableExpression(sourceExpression)) {
                    ret = true;
                    if (doit) {
                        replaceExpression(context, sourceExpression);
                    }
                }
                
                return ret;
            }
            else if (symbolKind == 17) {
                // A single local variable is accepted unless the direct parent of its declaration
                // has kind 31 or 38.
                SourceLocalVariable sourceLocalVariable = (SourceLocalVariable)sourceElement;
                
                boolean ret = false;
                if (!declaredInStatement(sourceLocalVariable.getOwningDeclaration())) {
                    ret = true;
                    if (doit) {
                        replaceVariable(context, sourceLocalVariable);
                    }
                }
                
                return ret;
            }
            else if (symbolKind == 18) {
                boolean ret = false;

                SourceLocalVariableDeclaration sourceLocalsDeclaration = (SourceLocalVariableDeclaration)sourceElement;
                List variables = sourceLocalsDeclaration.getVariables();
                // A declaration such as "int a = 1, b = 2;" declares two variables and is
                // rejected, because it is unclear which one to replace; a declaration with one
                // variable must also pass dependsOnStatement.
                if (variables.size() == 1) {
                    if (!dependsOnStatement(sourceLocalsDeclaration)) {
                        ret = true;
                        if (doit) {
                            SourceVariable sourceVariable = (SourceVariable)variables.get(0);
                            replaceVariable(context, sourceVariable);
                        }
                    }
                }
                
                return ret;
            }
            else if (symbolKind == 13) {
                // Formal parameters are accepted with no further checks.
                SourceFormalParameter sourceFormalParameter = (SourceFormalParameter)sourceElement;
                if (doit) {
                    replaceVariable(context, sourceFormalParameter);
                }
                return true;
            }
            else if (symbolKind == 19 ||
                     symbolKind == 6 ||
                     symbolKind == 3) {
                break;
            }
            
            sourceElement = sourceElement.getParent();
        }
        
        // Reached only when the walk stops at one of the stop kinds or runs past the root;
        // rejected expressions and variables return earlier without this dialog.
        if (doit) {
            JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                          RefactoringArb.getString(308));
        }
        return false;
    }
    
    /**
     * 获取更好的表达式
     * @param sourceExpression
     * @param cursorAt
     * @return
     */
    private SourceExpression getBestExpression(SourceExpression sourceExpression, int cursorAt) {
        // Recurses upward while the parent is an expression starting exactly at cursorAt, and
        // returns the outermost acceptable one found. For example, with the caret at the start of
        // a in a.b(), the call expression is tried before a. It falls back to this expression, or
        // to null if that is unacceptable too.
        SourceElement parent = sourceExpression.getParent();
        if (parent.getStartOffset() == cursorAt && parent instanceof SourceExpression) {
            SourceExpression parentExpression = (SourceExpression)parent;
            SourceExpression betterExpression = getBestExpression(parentExpression, cursorAt);
            if (betterExpression != null) {
                return betterExpression;
            }
        }
        
        if (isAcceptableExpression(sourceExpression)) {
            return sourceExpression;
        }
        
        return null;
    }
    
    /**
     * To be accepted, the expression must be non-null and must not use a variable declared in its
     * enclosing statement. Its compiled object must be absent or of a kind other than 3, and its
     * resolved type must be known and not void; an unresolved type is rejected.
     */
    private boolean isAcceptableExpression(SourceExpression sourceExpression) {
        boolean ret = false;
        
        if (sourceExpression != null) {
            if (!dependsOnStatement(sourceExpression)) {
                JavaElement compiledObject = sourceExpression.getCompiledObject();
                if (compiledObject == null || compiledObject.getElementKind() != 3) {
                    // can't be 'void'
                    JavaType resolvedType = sourceExpression.getResolvedType();
                    if (resolvedType != null) {
                        String qualifiedName = resolvedType.getQualifiedName();
                        if (! "void".equals(qualifiedName)) {
                            ret = true;
                        }
                    }
                }
            }
        }
        
        return ret;
    }
    
    /**
     * True only when the declaration's direct parent has symbol kind 31 or 38.
     */
    private boolean declaredInStatement(SourceVariableDeclaration owningDeclaration) {
        boolean ret = false;
        
        SourceElement parent = owningDeclaration.getParent();
        int symbolKind = parent.getSymbolKind();
        switch(symbolKind) {
        case 31:
        case 38:
            ret = true;
            break;
        }
        
        return ret;
    }
    
    private boolean dependsOnStatement(SourceElement sourceElement) {
       
        // Finds the nearest enclosing SourceStatement and, for each kind-57 name inside the
        // element that resolves to a kind-7 element, returns true if that variable is declared
        // inside the statement but outside the element itself. The statement class is loaded once
        // and cached.
        if ( statementClass == null) {
            statementClass = classForName("oracle.javatools.parser.java.v2.model.statement.SourceStatement");
        }
      
        SourceElement statementAncestor = Util.getAncestorOfClass(statementClass, sourceElement);
        
         
        if (statementAncestor != null) {
            List simpleNames = SourceElementAsList.asList(sourceElement, 57);
            for(int i=0; i < simpleNames.size(); i++) {
                SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)simpleNames.get(i);
                JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
                if (resolvedObject != null) {
                    if (resolvedObject.getElementKind() == 7) {
                        SourceVariable sourceVariable = (SourceVariable)resolvedObject.getSourceElement();
                        if (sourceVariable != null) {
                            if (Patch.contains(statementAncestor, sourceVariable)) {
                                if (!Patch.contains(sourceElement, sourceVariable)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    // ------------------------------------------------------------------
    
    static SourceElement getInsertBeforeElement(SourceExpression[] replacableExpressions) {
      //  replacableExpressions 表达式
        SourceElement parent = replacableExpressions[0];
       
        // Requires a non-empty array, since the climb starts from the first expression. It stops
        // at the nearest ancestor of kind 2 that contains every expression and returns that
        // ancestor's earliest child holding any of them; with expressions in its second and fourth
        // children, the second child is returned. Returns null if no such ancestor exists.
        while(parent != null) {
            if (parent.getSymbolKind() == 2) {
                boolean containsAll = true;
                for(int i=1; containsAll && (i < replacableExpressions.length); i++) {
                    SourceExpression replacableExpression = replacableExpressions[i];
                    if (!Patch.contains(parent, replacableExpression)) {
                        containsAll = false;
                    }
                }
                
                if (containsAll) {
                    List children = parent.getChildren();
                    for(int i=0; i < children.size(); i++) {
                        SourceElement insertBefore = (SourceElement)children.get(i);
                        for(int j=0; j < replacableExpressions.length; j++) {
                            SourceExpression replacableExpression = replacableExpressions[j];
                            if (Patch.contains(insertBefore, replacableExpression)) {
                                return insertBefore;
                            }
                        }
                    }
                }
            }
            
            parent = parent.getParent();
        }
        
        return null;
    }
    
    /**
     * True as soon as any kind-57 element in the subtree, the element included, resolves to an
     * element of kind 7; names that do not resolve are skipped.
     */
    static boolean dependsOnLocal(SourceElement sourceElement) {
        List list = SourceElementAsList.asList(sourceElement);
        for (int i=0; i < list.size(); i++) {
            SourceElement childElement = (SourceElement)list.get(i);
            if (childElement.getSymbolKind() == 57) {
                SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)childElement;
                JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
                if (resolvedObject != null) {
                    int elementKind = resolvedObject.getElementKind();
                    if (elementKind == 7) {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * An expression whose parent is an expression statement is returned alone. Any other
     * expression is compared by SourceElementComparator against the rest of its enclosing
     * SourceMethod, and the resulting duplicates are returned.
     */
    static final SourceExpression[] getReplacableExpressions(SourceExpression sourceExpression) {
        SourceExpression[] replacableExpressions;
        
        SourceElement expressionParent = sourceExpression.getParent();
        if (expressionParent instanceof SourceExpressionStatement) {
            replacableExpressions = new SourceExpression[]{ sourceExpression };
        }
        else {
            SourceElementComparator sourceElementComparator = new SourceElementComparator();

           
            if ( sourceMethodClass == null) {

                 sourceMethodClass = classForName("oracle.javatools.parser.java.v2.model.SourceMethod");
            }
               
            
            SourceElement scope = Util.getAncestorOfClass(sourceMethodClass, sourceExpression);
            sourceElementComparator.findDuplicates(sourceExpression, scope);
            replacableExpressions = sourceElementComparator.getDuplicates();
        }
        
        return replacableExpressions;
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need no checked
     * handling.
     */
    private static Class  classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Both are loaded lazily on first use and then shared by all instances.
     */
    private static Class sourceMethodClass;
    private static Class statementClass;
}
