/*
 * Shared base for source generators that adds an executeCommand method to a parsed class. The body
 * of that method is chosen by the model's invocation action index, and every variant ends by
 * returning true. Helpers from GeneratorUtils add the imports, local declarations and call
 * statements that make up each variant.
 */
package oracle.jdevimpl.wizard.extension.generate.code;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.model.Model;

public class BaseGenerator extends GeneratorUtils {

    // name of method that implements the action behavior of a command
    static final String EXECUTE_METHOD_NAME = "executeCommand";

    /**
     * Looks up localized text by index and inserts it into the block as a line comment.
     */
    protected static void addArbLineComment( SourceFile file, SourceBlock block, int arbIndex ) 
    {
        String commentText = ExtensionArb.getString(arbIndex);
        addLineComment(file, block, commentText);
    }

    /**
     * If the class already has an executeCommand method, that method is returned as it is, so
     * repeated calls never add a duplicate and never change an existing body.
     */
    protected SourceMethod addExecuteMethod( SourceFile file, SourceClass cls, Model model )
    {
        SourceMethod executeMethod = cls.getSourceMethod( EXECUTE_METHOD_NAME, null );
        if (executeMethod != null)
            return executeMethod;      
    
        SourceFactory factory = file.getFactory();
        
        SourceBlock block = factory.createBlock();
        executeMethod = factory.createMethod(factory.createType((byte)0), EXECUTE_METHOD_NAME, 
                                             null, null, block );
        executeMethod.setModifiers(2);                                      
        // The method is added before its body is filled; statements are appended afterwards
        // through the same block object that was passed to createMethod.
        cls.getDeclaredMethods().add(executeMethod);
    
        // Index 1 logs a message to the log page, 2 shows an information dialog, 3 starts an
        // external process, and any other value gets only a placeholder comment.
        switch ( model.getInvocationActionIndex() )
        {
            case 1:
            {
                addImport( file, "oracle.ide.Ide" );
                addImport( file, "oracle.ide.log.LogPage" );
                addImport( file, "oracle.ide.log.LogManager" );
                addLocalVariableDeclaration( file, block, "java.lang.String", "message", ExtensionArb.getString(161) );
                // Produces code like: LogPage logPage = LogManager.getLogManager().getMsgPage();
                // followed by logPage.log(message);
                addLocalVariableDeclaration( file, block, "LogPage", "logPage", "LogManager.getLogManager().getMsgPage()"  );
                String[] args = new String[] { "message" };
                addMethodCallStatement( file, block, "logPage", "log", args );
            }
            break;
            case 2:
            {
                addImport( file, "oracle.ide.Ide" );
                addImport( file, "oracle.javatools.dialogs.MessageDialog" );
                addLocalVariableDeclaration( file, block, "java.lang.String", "message", ExtensionArb.getString(162) );
                // The third argument is wrapped in double quotes to become a string literal in the
                // generated call, whereas message is passed as a variable name.
                String[] args = new String[] { "Ide.getMainWindow()", "message", "\"" + ExtensionArb.getString(164) + "\"", "null" };
                addMethodCallStatement( file, block, "MessageDialog", "information", args );
            }
            break;
            case 3:
            {
                addImport( file, "oracle.ide.runner.SimpleProcess" );
                // The initializer is an array literal, so the generated line reads String[] args =
                // { "notepad.exe"};
                addLocalVariableDeclaration( file, block, "java.lang.String[]", "args", "{ \"notepad.exe\"}" );
                addLocalVariableDeclaration( file, block, "SimpleProcess", "simpleProcess", "new SimpleProcess(args)" );
                // A null argument array yields a call with no arguments: simpleProcess.exec().
                addMethodCallStatement( file, block, "simpleProcess", "exec", (String[])null );  
            }
            break;
            default:
                addArbLineComment( file, block, 163 );
        }
    
        // Added after the switch, so every variant ends with return true.
        addReturn( file, block, "true" );
    
        return executeMethod;

    }
}
