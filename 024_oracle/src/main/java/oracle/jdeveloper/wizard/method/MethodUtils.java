package oracle.jdeveloper.wizard.method;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.java.legacy.JotNames;

public class MethodUtils
{

    /**
     * Constructor for MethodUtils.
     */
    private MethodUtils()
    {
        super();
    }

    /**
     * Constructs the SourceMethod of a specified JavaMethod.
     * <p>
     * The newly created method has the same name. All formal parameters have the same name and
     * type. All thrown exceptions are identical. The modifiers are the same except the "abstract"
     * and "native" modifiers are removed if set. The body is a call to the superclass'
     * implementation in the case where the specified method is not abstract, or a return statement
     * with an appropriate default initializer in the case where the specified method is abstract.
     */
    public static SourceMethod generateMethod(JavaMethod mthd,
                                              SourceClass implClass, boolean copyJavadoc)
    {
        // The file's factory is used for every node built below, so the new method, its parameters
        // and its imports all belong to the file that owns implClass.
        SourceFile file = implClass.getOwningSourceFile();
        SourceFactory factory = file.getFactory();

        /*
         * here we create the list of formal parameters of the override method.
         */
        Collection parameters = mthd.getParameters();
        // Names already given to earlier parameters, in declaration order. They keep each
        // generated name unique and later become the arguments of the super call.
        List parameterNames = new ArrayList(parameters.size());
        SourceLocalVariable[] formals = new SourceLocalVariable[parameters.size()];
        if (!parameters.isEmpty())
        {
            int index = 0;
            Iterator pIterator = parameters.iterator();
            while (pIterator.hasNext())
            {
                JavaVariable variable = (JavaVariable)pIterator.next();
                // A compiled temporary variable gets no formal parameter and no name in
                // parameterNames.
                if (variable instanceof CompiledTmpVariable)
                    continue; // Skip compiled temporary variables.

                String tName;
                JavaType variableType = variable.getResolvedType();
                // An unresolved type is used by its simplified name as written, and no import is
                // added for it.
                if (variableType == null)
                    tName = variable.getUnresolvedType().getSimplifiedName();
                else
                {
                    // The import is added although the declaration uses the fully qualified name
                    // (see getNameForType).
                    addImport(variableType, file);
                    tName = getNameForType(variableType);
                }

                SourceTypeReference varTypeRef = factory.createType(tName);

                String pName = getParameterName(variable, parameterNames);
                parameterNames.add(pName);

                SourceLocalVariable localVar = factory.createLocalVariable(varTypeRef, pName);
                formals[index++] = localVar;

                // Add extra type parameters.
                addTypeParameters(factory, variableType, varTypeRef);
            }
            if (index < formals.length)
            {
                SourceLocalVariable[] trimmed = new SourceLocalVariable[index];
                System.arraycopy(formals, 0, trimmed, 0, index);
                formals = trimmed;
            }
        }

        /*
         * here we create the list of throws clause types of the override method.
         */
        Collection thrown = mthd.getExceptions();
        SourceTypeReference[] exceptions = new SourceTypeReference[thrown.size()];
        if (!thrown.isEmpty())
        {
            int index = 0;
            Iterator tIterator = thrown.iterator();
            while (tIterator.hasNext())
            {
                JavaType excptnType = (JavaType)tIterator.next();
                // Exception types are written by qualified name, so the import added next is not
                // needed for the declaration to compile.
                SourceTypeReference sourceType = factory.createType(excptnType.getQualifiedName());
                exceptions[index++] = sourceType;
                addImport(excptnType, file);
            }
        }

        /*
         * we start creating the body of the override method which will now call
         * super._method with all of the parameters.
         */
        SourceBlock block = factory.createBlock();
        int mods = mthd.getModifiers();
        boolean isAbstract = Modifier.isAbstract(mods);

        JavaType retType = mthd.getReturnType();
        String retTypeName;
        if (retType != null)
        {
            retTypeName = getNameForType(retType);
            addImport(retType, file);
        }
        else
            retTypeName = mthd.getUnresolvedType().getSimplifiedName();
        boolean methodReturnsVoid = "void".equals(retTypeName);

        if (!isAbstract)
        {
            // A non-abstract method gets a body that delegates to super, passing each parameter by
            // its generated name in order. For a non-void method the call is wrapped in a return
            // statement.
            SourceExpression expr = factory.createExpression("super");
            SourceExpression[] paramExpr = new SourceExpression[parameterNames.size()];
            for (int i = 0; i < parameterNames.size(); i++)
            {
                paramExpr[i] = factory.createExpression((String)parameterNames.get(i));
            }
            SourceListExpression aruments = factory.createArgumentList(paramExpr);

            SourceMethodCallExpression methodCall =
                factory.createMethodCall(expr, mthd.getName(), aruments);
            if (methodReturnsVoid)
            {
                SourceExpressionStatement exprStatement =
                    factory.createExpressionStatement(methodCall);
                exprStatement.addSelf(block);
            }
            else
            {
                SourceReturnStatement sourceReturnStatement = factory.createReturnStatement(methodCall);
                sourceReturnStatement.addSelf(block);
            }
        }
        else if (!methodReturnsVoid)
        {
            SourceExpression retStatement = getDefaultInitializer(factory, retType);
            SourceReturnStatement sourceReturnStatement = factory.createReturnStatement(retStatement);
            sourceReturnStatement.addSelf(block);
        }

        SourceTypeReference returnType = factory.createType(retTypeName);
        String methodName = mthd.getName();
        SourceFormalParameterList formalParameters = factory.createFormalParameterList(formals);
        SourceThrowsClause throwsClause = factory.createThrowsClause(exceptions);
        SourceMethod implSourceMethod =
            factory.createMethod(returnType, methodName, formalParameters, throwsClause, block);
        // The generated method has a body, so abstract and native are cleared. All other modifiers
        // are kept, for example public abstract becomes public.
        implSourceMethod.setModifiers(mods & ~(Modifier.NATIVE | Modifier.ABSTRACT));

        // add the new SourceMethod to the implementation class
        SourceClass implSourceClass = (SourceClass)implClass.getSourceElement();
        // The method is attached before the javadoc is copied, so the cloned comment is added to a
        // method already in the class body.
        implSourceMethod.addSelf(implSourceClass.getSourceBody());

        /*
         * now copy the Interface Method Javadoc.
         */
        if (copyJavadoc)
        {
            try
            {
                // The javadoc is looked up again in the source of the declaring class, by name and
                // parameter types. A declaring class with no SourceClass element copies nothing.
                SourceElement interfaceSourceElement = mthd.getOwningClass().getSourceElement();
                if (interfaceSourceElement instanceof SourceClass)
                {
                    SourceClass interfaceSource = (SourceClass)interfaceSourceElement;
                    JavaMethod javaMethod =
                        interfaceSource.getMethod(mthd.getName(), mthd.getParameterTypes());
                    SourceMethod sourceMethod = (SourceMethod)javaMethod;
                    if (sourceMethod.getDocComment() != null)
                    {
                        SourceDocComment sourceComment =
                            (SourceDocComment)sourceMethod.getDocComment().cloneSelf(file);
                        sourceComment.addSelf(implSourceMethod);
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure while copying is printed and ignored. The method stays in the class
                // without javadoc and is still returned.
                e.printStackTrace();
            }
        }

        return implSourceMethod;
    }

    /**
     * Narrows imports to remove types that are not referenced from the file's source.
     *
     * @param file The file to narrow the imports of.
     */
    public static void narrowImports(SourceFile file)
    {
        // Compiling first refreshes the usage information that isUsed reads.
        file.compile();
        List imports = file.getSourceImports();
        List unusedImports = new ArrayList();
        Iterator i = imports.iterator();
        while (i.hasNext())
        {
            SourceImport impor = (SourceImport)i.next();
            if (!impor.isUsed())
                unusedImports.add(impor);
        }
        // Unused imports are collected first and removed afterwards, so the import list is not
        // changed while it is being iterated.
        imports.removeAll(unusedImports);
    }

    /**
     * Returns the name of a method parameter.
     */
    private static String getParameterName(JavaVariable variable, List paramNames)
    {
        /*
         * we use the variable's name if it exists and is not empty.
         */
        String pName;
        // A parameter name from source is used when it is non-empty. Otherwise a name is derived
        // from the type.
        SourceVariable sourceVariable = (SourceVariable)variable.getSourceElement();
        if (sourceVariable != null)
        {
            String name = sourceVariable.getName();
            if (name.length() == 0)
                pName = getDefaultParamName(variable);
            else
                pName = name;
        }
        else
            pName = getDefaultParamName(variable);

        /*
         * we now ensure that this name is unique in this parameter list. if it is not unique then
         * we append a number and check for uniqueness again.
         */
        if (paramNames.contains(pName))
        {
            int i = 1;
            String s;
            int len = pName.length();
            String prefix;
            // A "_" separator is used for names ending in a digit, so a numbered name does not
            // read as a different number. Only the first attempt omits it. Example: "s" taken
            // gives "s1", then "s2". "arg0" taken gives "arg01", then "arg0_2", then "arg0_3".
            if (Character.isDigit(pName.charAt(len - 1)))
                prefix = pName + "_"; // avoid collision
            else
                prefix = pName;
            for (s = pName + i; paramNames.contains(s); s = prefix + (++i))
            {

            }
            return s;
        }
        else
            return pName;
    }

    /**
     * Returns a default parameter name for the typed variable.
     */
    private static String getDefaultParamName(JavaVariable variable)
    {
        String typeName;
        String paramName;
        JavaType type = variable.getResolvedType();
        if (type == null)
        {
            typeName = variable.getUnresolvedType().getSimplifiedName();
            paramName = shortenParamName(typeName);
        }
        else
        {
            // The erasure is used so type arguments do not end up in the name.
            String qName = type.getTypeErasure().getQualifiedName();
            typeName = shortenParamName(qName);
            // Primitives use their first letter, for example int gives "i" and boolean gives "b".
            if (type.isPrimitive())
                paramName = typeName.substring(0,1);
            else if (type.isArray())
            {
                // An array name is cut at the first bracket. For example "String[]" gives
                // "String".
                int bracket = typeName.indexOf("[");
                if (bracket != -1)
                    paramName = typeName.substring(0, bracket);
                else
                    paramName = typeName.substring(0, 1);
            }
            else
                paramName = typeName;
        }

        // The fallback order is the whole name, then its first character, then "param".
        if (JotNames.isValidIdentifier(paramName))
            return paramName;
        else if (paramName.length() > 1)
        {
            String s = paramName.substring(0, 1);
            if (JotNames.isValidIdentifier(s))
                return s;
        }
        return "param"; // known to be valid
    }

    /**
     * Translates a qualified type name to a short type name.
     *
     * @param qualifiedName The qualified type name to translate.
     * @return The short type name.
     */
    private static String shortenParamName(final String qualifiedName)
    {
        // Requires a non-empty name. A dotted name keeps the part after the last dot with its
        // case, for example "java.util.List" gives "List". A name with no dot gets a lowercased
        // first letter, for example "Foo" gives "foo".
        int lastDot = qualifiedName.lastIndexOf('.');
        if (lastDot != -1)
            return qualifiedName.substring(lastDot + 1);
        else
            return Character.toLowerCase(qualifiedName.charAt(0)) +
                qualifiedName.substring(1);
    }

    /**
     * Tries to add an import to a SourceFile. An import is only added if none exists yet for the
     * type of the specified JavaType. In the case where an import is added, the SourceImport is
     * returned; otherwise null is returned.
     *
     * @param javaType The type to import.
     * @param file The file to which to add the import.
     * @return The added import, or null.
     */
    private static SourceImport addImport(JavaType javaType, SourceFile file)
    {
        // Type variables and wildcards have no importable name.
        if (javaType == null || javaType instanceof JavaTypeVariable ||
              javaType instanceof JavaWildcardType)
            return null;

        JavaType importType;
        if (javaType.isArray())
        {
            JavaType t;
            // A multi-dimensional array is reduced to its innermost component. For example
            // String[][] imports String.
            for (t = javaType; t.isArray(); t = t.getComponentType()) ;
            importType = t;
        }
        else
            importType = javaType;

        if (importType.isPrimitive())
            return null;

        String packageName = "";
        String typeName = importType.getTypeErasure().getQualifiedName();
        int dot = typeName.lastIndexOf('.');
        // With no dot, packageName stays "" and the type only matches a file in the default
        // package. java.lang is imported implicitly.
        if (dot > 0)
        {
            packageName = typeName.substring(0, dot);
            if (packageName.equals("java.lang"))
                return null;
        }

        if (packageName.equals(file.getPackageName()))
            return null;

        int index = 0;
        List imports = file.getSourceImports();
        if (!imports.isEmpty())
        {
            int n = imports.size();
            for (int i = 0; i < n; i++)
            {
                SourceImport anImport = (SourceImport)imports.get(i);
                // Static imports are ignored both for matching and for positioning.
                if (anImport.isStatic())
                    continue;

                String existingName = anImport.getName();
                // An on-demand import of the same package already covers the type.
                if (existingName.endsWith(".*"))
                {
                    existingName = existingName.substring(0, existingName.length() - 2);
                    if (existingName.equals(packageName))
                        return null;
                }
                else if (existingName.equals(typeName))
                {
                    return null;
                }

                // index ends just after the last import that sorts before typeName, keeping a
                // sorted list sorted. Example: with [java.io.File, java.util.List], java.util.Map
                // goes at 2 and java.net.URL goes at 1.
                if (typeName.compareTo(existingName) > 0)
                {
                    index = i + 1;
                }
            }
        }

        SourceImport srcImport = file.getFactory().createImportDeclaration(typeName);
        imports.add(index, srcImport);
        return srcImport;
    }

    /**
     * Adds extra type parameters to a SourceTypeReference. If the specified JavaType has type
     * arguments, then we add them to the SourceTypeReference.
     */
    private static void addTypeParameters(SourceFactory factory, JavaType type,
                                          SourceTypeReference varTypeRef)
    {
        if (type == null)
            return;
        Collection c = type.getActualTypeArguments();
        if (c.size() > 0)
        {
            Iterator cIterator = c.iterator();
            while (cIterator.hasNext())
            {
                JavaType jt = (JavaType)cIterator.next();
                // Type variables and wildcard arguments are skipped. Only concrete arguments are
                // attached, each by its qualified name.
                if (!(jt instanceof JavaTypeVariable) && !(jt instanceof JavaWildcardType))
                {
                    SourceTypeReference typeRef = factory.createType(jt.getQualifiedName());
                    SourceTypeArgument typeArg =
                        factory.createTypeArgument(0, typeRef);
                    typeArg.addSelf(varTypeRef);
                }
            }

            return;
        }
    }

    /**
     * Returns a SourceExpression for the initial value of a variable of a specified type.
     */
    private static SourceExpression getDefaultInitializer(SourceFactory factory, JavaType type)
    {
        String text;
        // An unresolved type (null) gets "null".
        if (type == null)
            text = "null";
        else if (type.isPrimitive())
        {
            if (type.getName().equals("boolean"))
                text = "false";
            else if (type.getName().equals("byte"))
                text = "0";
            else if (type.getName().equals("char"))
                text = "0";
            else if (type.getName().equals("short"))
                text = "0";
            else if (type.getName().equals("int"))
                text = "0";
            else if (type.getName().equals("long"))
                text = "0l";
            else if (type.getName().equals("float"))
                text = "0.0f";
            else if (type.getName().equals("double"))
                text = "0.0";
            else
                throw new IllegalArgumentException();
        }
        else if (type.isArray())
            text = "new " + getNameForReturn(type.getComponentType()) + "[0]";
        else if ("java.util.List".equals(type.getQualifiedName()))
            text = "java.util.Collections.EMPTY_LIST";
        else if ("java.util.Set".equals(type.getQualifiedName()))
            text = "java.util.Collections.EMPTY_SET";
        else if ("java.util.Map".equals(type.getQualifiedName()))
            text = "java.util.Collections.EMPTY_MAP";
        else
            text = "null";

        return factory.createExpression(text);
    }

    /**
     * Returns a string representing the name of a type, suitable for use in a return statement.
     */
    private static String getNameForReturn(JavaType type)
    {
        // Each nested dimension adds "[0]" after the component name. Together with the outer "[0]"
        // this builds a valid array creation.
        if (type.isArray())
            return (getNameForReturn(type.getComponentType()) + "[0]");
        else
            return type.getTypeErasure().getName();
    }

    /**
     * Returns a string representing the name of a type, suitable for use in a method or variable
     * declaration.
     */
    private static String getNameForType(JavaType type)
    {
        // Example: int[][] gives "int[][]". A parameterized element type is erased, so
        // List<String>[] gives "java.util.List[]".
        String arr = "";
        JavaType t = type;
        while (t.isArray())
        {
            t = t.getComponentType();
            arr = arr + "[]";
        }
        return t.getTypeErasure().getQualifiedName() + arr;
    }

}
