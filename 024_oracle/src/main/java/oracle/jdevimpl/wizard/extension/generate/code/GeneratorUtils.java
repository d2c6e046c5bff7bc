/*
 * Builds Java source through the parser's source model: each helper gets the SourceFactory from
 * the given SourceFile, turns text or ready-made expressions into model elements, and adds them to
 * a class's field list, a block's code elements or the file's import names. Text-based overloads
 * parse their text into an expression and then delegate to the expression-based overload, so both
 * paths create and add the element in one place. Elements are added with List.add, so the order of
 * calls sets the order of the generated members and statements. Nesting is built by creating a
 * block, passing it to an if helper and filling it through further calls.
 */
package oracle.jdevimpl.wizard.extension.generate.code;

import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/**
 * Code generation utility methods.
 *
 */
public class GeneratorUtils
{
    /**
     * Add a new field to the class.
     * 
     * @param file Generated source file that will contain this field.
     * @param cls Class to which the field is added.
     * @param type   Field type.
     * @param name   Field name.
     * @param modifiers Field modifiers.
     * @param initText Field default/initial value.
     */
    public static void addField(final SourceFile file, final SourceClass cls, final String type, final String name,
                                final int modifiers, final String initText) 
    {
        // The factory comes from the target file, so the type, initializer and declaration are all
        // built by that file's model.
        final SourceFactory factory = file.getFactory();
        final SourceTypeReference varType = factory.createType(type);
        SourceExpression initExpr = null;

        // Null and empty text both mean no initializer, so "" yields a plain declaration such as
        // "private Icon _icon;".
        if (initText != null && initText.length() > 0) 
        {
            initExpr = factory.createExpressionFromText(initText);
        }
        // The factory overload is chosen by whether an initializer exists, since there is no
        // single call that accepts a null initializer here.
        final SourceFieldDeclaration field = initExpr == null ? factory.createFieldDeclaration(varType, name) : factory.createFieldDeclaration(varType, name, initExpr);
        // Modifiers are an int bit set, for example Modifier.PRIVATE, or several flags combined
        // with a bitwise or.
        field.setModifiers(modifiers);

        // The field joins the class by being added to its declaration list; no name check is made,
        // so adding the same name twice gives two declarations.
        final List fields = cls.getSourceFieldDeclarations();
        fields.add(field);
    }
    
    public static void addLineComment(final SourceFile file, final SourceBlock block, final String commentText ) 
    {   
    }

    public static void addLineComment(final SourceFile file, final SourceClassBody block, final String commentText) 
    {   
    }

    public static void addBlankLine(final SourceFile file, final SourceBlock block) 
    {   
    }

    /**
     * Add a return statement for the specified method.
     * 
     * @param file Generated source file that will contain this statement.
     * @param block Method body.
     * @param stmtText Return expression text.
     */
    public static void addReturn(final SourceFile file, final SourceBlock block, final String stmtText) 
    {
        final SourceFactory factory = file.getFactory();
        // The whole statement is built as text and parsed, so stmtText "_icon" becomes "return
        // _icon;". A null stmtText is appended by StringBuffer as "null", giving "return null;",
        // and "" gives "return ;".
        final SourceStatement returnStmt = factory.createStatementFromText(new StringBuffer().append("return ").append(stmtText).append(";").toString());
        final List codeElements = block.getCodeElements();
        codeElements.add(returnStmt);
    }

    /**
     * Add a class import to the generated source file.
     * 
     * @param file Generated source file that will contain this import.
     * @param importName Full qualified name of the Java class.
     */
    public static void addImport(final SourceFile file, final String importName)
    {
        // The name goes straight into the file's import list, with no check for an existing entry.
        file.getSourceImportNames().add(importName);
    }

    public static void addLocalVariableDeclaration(final SourceFile file, final SourceBlock block, final String type, final String name,
                                                   final String initText) 
    {
        final SourceFactory factory = file.getFactory();
        SourceExpression initExpr = null;

        // Same empty-text rule as addField; the delegate then picks the declaration form without
        // an initializer when initExpr is null.
        if (initText != null && initText.length() > 0) 
        {
            initExpr = factory.createExpressionFromText(initText);
        }
        addLocalVariableDeclaration(file, block, type, name, initExpr);
    }

    /**
     * Only creates the variable element; it is not added to any block, so the caller must place
     * it.
     */
    public static SourceLocalVariable createLocalVariable(final SourceFile file, final String type, final String name) 
    {
        final SourceFactory factory = file.getFactory();
        final SourceTypeReference varType = factory.createType(type);
        final SourceLocalVariable variable = factory.createLocalVariable(varType, name);

        return variable;
    }

    public static void addLocalVariableDeclaration(final SourceFile file, final SourceBlock block, final String type, final String name,
                                                   final SourceExpression initExpr) 
    {
        final SourceFactory factory = file.getFactory();
        final SourceTypeReference varType = factory.createType(type);
        // A null initExpr selects the declaration without initializer, for example "java.net.URL
        // url;".
        final SourceElement decl = initExpr == null ? factory.createLocalVariableDeclaration(varType, name) : factory.createLocalVariableDeclaration(varType, name, initExpr);
        final List codeElements = block.getCodeElements();
    
        codeElements.add(decl);
    }
    // methods
    public static SourceExpression createMethodCall(final SourceFile file, final String lhs, final String methodName, final String[] args) 
    {
        final StringBuffer methodBuffer = new StringBuffer();
        // A null or empty lhs gives an unqualified call. Example: lhs "obj", methodName "run",
        // args {"a", "b"} builds "obj.run(a, b)".
        if (lhs != null && lhs.length() > 0) 
        {
            methodBuffer.append(lhs);
            methodBuffer.append('.');
        }
        methodBuffer.append(methodName);
        methodBuffer.append('(');
        
        // Null args count as zero arguments, giving "run()". The spacer starts empty, so a comma
        // is written only before the second and later arguments.
        final int count = args == null ? 0 : args.length;
        String spacer = "";
        
        for (int i = 0; i < count; i++) 
        {
            methodBuffer.append(spacer);
            methodBuffer.append(args[i]);
            spacer = ", ";
        }
        methodBuffer.append(')');

        final String methodText = methodBuffer.toString();
        final SourceFactory factory = file.getFactory();
        // The argument strings are parsed as part of the call text, so each must be valid
        // expression source.
        final SourceExpression callExpr = factory.createExpressionFromText(methodText);

        return callExpr;
    }

    public static SourceExpression createMethodCall(final SourceFile file, final String lhs, final String methodName, final SourceExpression[] args) 
    {
        final SourceFactory factory = file.getFactory();
        // Unlike the string overload, only null means no qualifier here; an empty lhs is passed on
        // as a name.
        final SourceExpression lhsExpr = lhs == null ? null : factory.createSimpleNameExpression(lhs);
        final SourceListExpression exprList = factory.createExpressionList(args);
        final SourceExpression callExpr = factory.createMethodCall(lhsExpr, methodName, exprList);

        return callExpr;
    }

    public static void addMethodCallStatement(final SourceFile file, final SourceBlock block, final String lhs,
                                              final String methodName, final String[] args) 
    {
        // Callers passing no arguments must cast null to String[], as WizardGenerator does,
        // because a bare null matches both array overloads and would not compile.
        final SourceExpression callExpr = createMethodCall(file, lhs, methodName, args);

        addExpressionStatement(file, block, callExpr);
    }
    
    public static void addMethodCallStatement(final SourceFile file, final SourceBlock block, final String lhs,
                                              final String methodName, final SourceExpression[] args) 
    {
        final SourceExpression callExpr = createMethodCall(file, lhs, methodName, args);

        addExpressionStatement(file, block, callExpr);
    }
    // statements
    public static void addAssignStatement(final SourceFile file, final SourceBlock block, final String lhsName, final String rhsText) 
    {
        final SourceFactory factory = file.getFactory();
        // Only the right-hand side is parsed as an expression; the target is used as a simple name
        // by the overload below.
        final SourceExpression rhsExpr = factory.createExpressionFromText(rhsText);
        
        addAssignStatement(file, block, lhsName, rhsExpr);
    }

    public static void addAssignStatement(final SourceFile file, final SourceBlock block, final String lhsName, final SourceExpression rhsExpr) 
    {
        final SourceFactory factory = file.getFactory();
        final SourceExpression lhsExpr = factory.createSimpleNameExpression(lhsName);
        // 33 is the parser's operator code for a plain "=" assignment
        final SourceExpression assignExpr = factory.createAssignment(33, lhsExpr, rhsExpr);
        
        // Wrapping the assignment as an expression statement makes "_icon = new ImageIcon(url)"
        // appear as "_icon = new ImageIcon(url);".
        addExpressionStatement(file, block, assignExpr);
    }

    public static void addExpressionStatement(final SourceFile file, final SourceBlock block, final String exprText) 
    {
        final SourceFactory factory = file.getFactory();
        final SourceExpression expr = factory.createExpressionFromText(exprText);

        addExpressionStatement(file, block, expr);
    }
    
    public static void addExpressionStatement(final SourceFile file, final SourceBlock block, final SourceExpression expr) 
    {
        final SourceFactory factory = file.getFactory();
        // An expression is not itself a statement, so it is wrapped before being added; the call
        // "run()" ends up as "run();".
        final SourceElement stmt = factory.createExpressionStatement(expr);
        final List codeElements = block.getCodeElements();

        codeElements.add(stmt);
    }

    public static void addIfStatement(final SourceFile file, final SourceBlock block,
                                      final String condition, final SourceBlock ifBlock) 
    {
        final SourceFactory factory = file.getFactory();
        final SourceExpression condExpr = factory.createExpressionFromText(condition);
        // The given block is wrapped in a block statement to serve as the then-branch; no else
        // branch is produced.
        final SourceStatement ifStmt = factory.createIfStatement(condExpr, factory.createBlockStatement(ifBlock));
        final List codeElements = block.getCodeElements();
        
        codeElements.add(ifStmt);
    }
    
    public static void addIfElseStatement(final SourceFile file, final SourceBlock block,
                                          final String condition, final SourceBlock ifBlock, 
                                          final SourceBlock elseBlock) 
    {
        final SourceFactory factory = file.getFactory();
        final SourceExpression condExpr = factory.createExpressionFromText(condition);
        // Both branches are wrapped the same way, so each appears in braces under the condition
        // parsed from text.
        final SourceStatement ifStmt = factory.createIfElseStatement(condExpr, factory.createBlockStatement(ifBlock), factory.createBlockStatement(elseBlock));
        final List codeElements = block.getCodeElements();
    
        codeElements.add(ifStmt);
    }
    // parameter
    /**
     * Get a reference to the method invocation parameter at the specified index.
     * 
     * @param method Method containing the parameter.
     * @param index 0-based parameter index.
     * 
     * @return Parameter, or <code>null</code> if the method has no parameter at that index.
     */
    public static SourceVariable getMethodParameter(final SourceMethod method, final int index) 
    {
        final List parameters = method.getSourceParameters();
        
        // An index at or past the parameter count returns null. A negative index passes this test
        // and then makes get throw IndexOutOfBoundsException.
        if (parameters.size() > index) 
        {
            return (SourceVariable)parameters.get(index);
        }
        return null;
    }
}
