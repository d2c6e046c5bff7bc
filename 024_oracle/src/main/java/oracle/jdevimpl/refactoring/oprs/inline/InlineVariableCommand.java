/*
 * Inlines a local variable: the first doit call runs inline() inside a SourceTransaction on the
 * variable's file, replacing references to the variable with clones of its initializer, and keeps
 * the committed UndoableEdit. Later doit calls replay that edit with redo, and undo reverses it. A
 * successful first run clears the variable and expression references, so from then on the stored
 * edit carries all the state. CMD_ID is resolved once, in the static initializer, from the class
 * name.
 */
package oracle.jdevimpl.refactoring.oprs.inline;

import java.util.ArrayList;

import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.util.Visitor;

public class InlineVariableCommand extends Command {
    /**
     * A null expression means every usage of the variable is inlined; a non-null one limits the
     * change to the usage equal to it.
     */
    public InlineVariableCommand(Context context, SourceLocalVariable sourceLocalVariable, SourceExpression expression) {
        super(CMD_ID, 0);
        
        _sourceLocalVariable = sourceLocalVariable;
        _expression = expression;
        
        setContext(context);
    }
    
    public InlineVariableCommand(Context context, SourceLocalVariable sourceLocalVariable) {
        this(context, sourceLocalVariable, null);
    }
    
    public String getName() {
        return RefactoringArb.getString(309);
    }
    
    public int doit() throws Exception {
        // Only the first successful run computes the edit; after that the fields it needs are
        // null, so every repeat must go through redo.
        if (_undoableEdit == null) {
            _undoableEdit = inline();
            // Null means inline() hit an exception and rolled the transaction back, so nothing
            // changed and the command reports CANCEL.
            if (_undoableEdit == null) {
                return CANCEL;
            }
            _sourceLocalVariable = null;
            _expression = null;
        }
        else {
            _undoableEdit.redo();
        }
        
        return 0;
    }
    
    public int undo() throws Exception {
        // Needs an earlier successful doit, because that is what stores _undoableEdit.
        _undoableEdit.undo();
        
        return 0;
    }
    
    // -------------------------------------------------------------
    
    /**
     * Replaces usages of the local variable with copies of its initializer,
     * either all of them or only the selected expression.
     */
    private UndoableEdit inline() {
        // Returns the committed edit, or null when any step throws.
        UndoableEdit ret = null;
 
        SourceFile owningFile = _sourceLocalVariable.getOwningSourceFile();
        // Every replacement and the removal happen inside one transaction, so commit yields a
        // single UndoableEdit and the catch block can roll back all of it.
        SourceTransaction sourceTransaction = owningFile.beginTransaction();
 
        try {
            final String name = _sourceLocalVariable.getName();
            SourceExpression initializer = _sourceLocalVariable.getInitializer();
            
            ArrayList usages = new ArrayList();
            // Checking the name first skips cheaply; the resolution check then drops names that
            // match textually but resolve to some other declaration.
            Visitor visitor = new Visitor() {
                protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression) {
                    String exprName = sourceSimpleNameExpression.getName();
                    if (name.equals(exprName)) {
                        JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
                        if (resolvedObject.equals(_sourceLocalVariable)) {
                            usages.add(sourceSimpleNameExpression);
                        }
                    }
                }
            };
            // Only the variable's owning block is searched, since that block is its scope.
            SourceBlock scope = _sourceLocalVariable.getOwningBlock();
            visitor.visit(scope);
            
            boolean removeDeclaration;
            if (_expression == null) {
                for (int i=0; i < usages.size(); i++) {
                    SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)usages.get(i);
                    // Each usage gets its own fresh clone of the initializer rather than the
                    // initializer node itself.
                    SourceElement dupExpression = initializer.cloneSelf(owningFile);
                    sourceSimpleNameExpression.replaceSelf(dupExpression);
                }
                removeDeclaration = true;
            }
            else {
                for (int i=0; i < usages.size(); i++) {
                    SourceSimpleNameExpression sourceSimpleNameExpression = (SourceSimpleNameExpression)usages.get(i);
                    if (sourceSimpleNameExpression.equals(_expression)) {
                        SourceElement dupExpression = initializer.cloneSelf(owningFile);
                        sourceSimpleNameExpression.replaceSelf(dupExpression);
                    }
                }
                // The declaration goes only if the variable had exactly one usage: with 1 usage it
                // is replaced and removed, while with 3 usages one is replaced and the declaration
                // stays for the other two.
                removeDeclaration = (usages.size() == 1);
            }
            
            if (removeDeclaration) {
                _sourceLocalVariable.removeSelf();
            }
            ret = sourceTransaction.commit();
        }
        catch(Exception e) {
            // The rollback undoes any partial replacements; ret stays null, which doit turns into
            // CANCEL.
            sourceTransaction.rollback();
            e.printStackTrace();
        }
        
        return ret;
    }
    
    /**
     * Assigned once in the static block below.
     */
    private static final int CMD_ID;
    
    private SourceLocalVariable _sourceLocalVariable;
    private SourceExpression _expression;
    private UndoableEdit _undoableEdit;
    private static Class commandClass;

     /**
      * Turns a ClassNotFoundException into a NoClassDefFoundError.
      */
     static Class  classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

     static {
        
        // The field starts out null when the class initializes, so this lookup runs and the
        // command id is keyed by the class's own name.
        if ( commandClass == null) {
            commandClass = classForName("oracle.jdevimpl.refactoring.oprs.inline.InlineVariableCommand");
        }
       
       
        CMD_ID = Ide.findOrCreateCmdID(commandClass.getName());
    }
    
}
