/*
 * Implements the introduce-local-variable refactoring: it decides whether the action applies, asks
 * the user for type, name and options through a dialog, then rewrites the source file.
 * whenIntroduce offers the action only for elements inside a method and otherwise defers to the
 * superclass. replaceExpression collects the dialog's answers and passes them to
 * doIntroduceVariable, which makes all edits in one transaction that is committed on success or
 * aborted on any exception. A static field caches a reflectively loaded class across calls, and
 * selecting a variable rather than an expression only shows an information message.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

public final class
IntroduceVariableController extends IntroduceController
{
    /**
     * Filled in lazily by whenIntroduce on its first call and reused afterwards, so the reflective
     * lookup normally runs once.
     */
    private static Class sourceMemberClass;

    /**
     * Only allows introducing a local variable when the element lies
     * inside a method.
     */
    protected boolean 
    whenIntroduce(Context context, SourceElement sourceElement, boolean doit, int lastModCount)
    {
        boolean ret = false;
        Class memberClass = sourceMemberClass;
        if(memberClass == null)
        {
            // Loads the member type by name; classForName turns a missing class into a
            // NoClassDefFoundError rather than returning null.
            memberClass = IntroduceVariableController.classForName("oracle.javatools.parser.java.v2.model.SourceMember");
            sourceMemberClass = memberClass;
        }
        // Finds the nearest enclosing member; for an element inside a field initializer this is
        // not a SourceMethod, so the result stays false.
        Object enclosingMember = Util.getAncestorOfClass(memberClass, sourceElement);
        if((enclosingMember instanceof SourceMethod))
            ret = super.whenIntroduce(context, sourceElement, doit, lastModCount);
        return ret;
    }
    
    protected final void
    replaceExpression(Context figureContext, SourceExpression expression)
    {
        // Every occurrence that could be swapped for the new variable; the dialog uses their count
        // to decide whether to offer its replace-all checkbox.
        SourceExpression[] replacableExpressions = getReplacableExpressions(expression);
        IntroduceVariableDialog dialog = new IntroduceLocalVariableDialog(figureContext, expression,
                                                                          replacableExpressions);
        dialog.setValidTypesFromExpression(expression);
        // Nothing is changed when the dialog is cancelled.
        if (dialog.runDialog() == true)
        {
            boolean isFinal = dialog.isFinal();
            String fqTypeName = dialog.getSelectedTypeName();
            String variableName = dialog.getVariableName();
            SourceExpression[] expressions;
            // Without replace-all only the selected expression is rewritten, even when the file
            // holds other identical occurrences.
            if (dialog.isReplaceAll() == true)
            {
                expressions = replacableExpressions;
            }
            else
            {
                expressions = new SourceExpression[] { expression };
            }
            
            doIntroduceVariable(figureContext, isFinal, fqTypeName, variableName, expressions);
        }
    }

    protected final void
    replaceVariable(Context figureContext, SourceVariable element)
    {
        JOptionPane.showMessageDialog(Ide.getMainWindow(), RefactoringArb.getString(288));
    }

    /**
     * Does the actual work of changing code to substitute a new variable.
     */
    private static void 
    doIntroduceVariable(Context context,
                        boolean isFinal,
                        String typeName,
                        String variableName,
                        SourceExpression[] replacableExpressions)
    {
        RefactoringCommandSupport refactor = new RefactoringCommandSupport();
        
        try
        {
            // caret stays -1 and codeEditor stays null when the view is not a code editor.
            int caret = -1;
            View view = context.getView();
            CodeEditor codeEditor = null;
            if(view instanceof CodeEditor)
            {
                codeEditor = (CodeEditor) view;
                caret = codeEditor.getCaretPosition();
            }
            
            SourceExpression selectedExpression = replacableExpressions[0];  // arbitrary choice.
            SourceFile file = selectedExpression.getOwningSourceFile();
            refactor.beginTransaction(file);

            SourceFactory factory = file.getFactory();
            
            SourceLocalVariableDeclaration localVariableDeclaration;
            // The initializer is a copy made before any replacement, so it still holds the
            // original expression text after the occurrences are swapped for the variable name.
            SourceExpression initializer = (SourceExpression) (selectedExpression.cloneSelf(file));
            // 16 is the final modifier
            localVariableDeclaration = 
                factory.createLocalVariableDeclaration((isFinal == true)?16:0,
                                                       factory.createType(typeName), 
                                                       variableName, initializer);

            // Decides between two edit shapes: an expression used as a whole statement, such as a
            // call on its own line, becomes the declaration itself; any other expression gets a
            // declaration inserted before it and a name reference in its place.
            SourceElement parent = selectedExpression.getParent();
            if (!(parent instanceof SourceExpressionStatement))
            {
                // not part of an expression statement: declare the variable
                // before the expressions and replace each one by its name.
                SourceElement insertAt = getInsertBeforeElement(replacableExpressions);
                localVariableDeclaration.addSelfBefore(insertAt);

                for (int i = 0; i < replacableExpressions.length; i++)
                {
                    SourceExpression expr = replacableExpressions[i];
                    // A new name node is created for each occurrence, because one node cannot be
                    // placed at several positions in the tree.
                    SourceSimpleNameExpression nameExpression = factory.createSimpleNameExpression(variableName);

                    // Moves the caret onto the name that replaces the expression holding it, so
                    // the caret does not end up in text that is being removed.
                    if (Patch.contains(expr, caret))
                    {
                        refactor.repositionCaret(codeEditor, nameExpression, true);
                    }
                    
                    expr.replaceSelf(nameExpression);
                }
            }
            else
            {
                // the expression forms a whole statement: replace the statement by the declaration
                if(Patch.contains(parent, caret))
                {
                    refactor.repositionCaret(codeEditor, localVariableDeclaration, true);
                }

                parent.replaceSelf(localVariableDeclaration);
            }

            // Applies all the edits as one change; nothing made since beginTransaction is kept if
            // an exception occurs first.
            refactor.commit(context, RefactoringArb.getString(289));
        }
        catch(Exception e)
        {        
            e.printStackTrace();
            // Discards the partial edits, so a failure midway through the loop does not leave only
            // some occurrences replaced.
            refactor.abort();
            JOptionPane.showMessageDialog(Ide.getMainWindow(), e.toString(), RefactoringArb.getString(289), JOptionPane.ERROR_MESSAGE);
        }     
    }
    
    static Class classForName(String className)
    {
        Class retCls = null;
        try
        {
            retCls = Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // Rethrows as an Error, which callers need not declare or catch.
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return retCls;
    }
}
