package oracle.jdeveloper.webservices.util;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;

public final class MethodSignature {
    /**
     * Result codes of validate; OK means every check passed.
     */
    public static final int OK = 0;
    public static final int INVALID_METHOD_NAME = 1;
    public static final int INVALID_RETURN_TYPE = 2;
    public static final int INVALID_PARAMETER_NAME = 3;
    public static final int INVALID_PARAMETER_TYPE = 4;
    // Parsing states
    private static final int NEED_NAME = 0;
    /**
     * States of the parse state machine; each names the token expected next.
     */
    private static final int NEED_OPEN_BRACKET = 1;
    private static final int MAYBE_NEED_PARAMETER = 2;
    private static final int NEED_PARAMETER = 3;
    private static final int NEED_COMMA_OR_CLOSE_BRACKET = 4;
    private static final int FINISHED_PARSING_PARAMETERS = 5;
    private static final int NEED_RETURN_TYPE = 6;
    private static final int FOUND_RETURN_TYPE = 7;
    // Primitive types
    private static final Set s_primitives = new HashSet();
    static {
        s_primitives.add("boolean");
        s_primitives.add("byte");
        s_primitives.add("char");
        s_primitives.add("double");
        s_primitives.add("float");
        s_primitives.add("int");
        s_primitives.add("long");
        s_primitives.add("short");
        s_primitives.add("void");
    }
    // Member variables
    private int m_modifiers;
    private String m_methodName;
    private String m_returnType;
    private List m_paramTypes;
    private List m_paramNames;

    /**
     * Default empty constructor.
     */
    public MethodSignature()
    {
    }

    /**
     * Convenience constructor for methods that are public.
     * @param methodName
     * @param returnType
     */
    public MethodSignature(String methodName, String returnType)
    {
        clearParams();
        setModifiers(Modifier.PUBLIC);
        setName(methodName);
        setReturnType(returnType);
    }

    /**
     * Constructor for methods with non-default signatures.
     * @param modifiers
     * @param methodName
     * @param returnType
     */
    public MethodSignature(int modifiers, String methodName, String returnType)
    {
        clearParams();
        setModifiers(modifiers);
        setName(methodName);
        setReturnType(returnType);
    }
    
    /**
     * Generate a signature from the given JavaMethod.
     * @param method
     */
    public MethodSignature(JavaMethod method)
    {
        // Modifiers are always PUBLIC, whatever the method declares. An unresolved type falls back
        // to its source-level name, or to "UnknownType" when there is no source element.
        clearParams();
        setModifiers(Modifier.PUBLIC);
        setName(method.getName());
        if (method.getReturnType() != null) {
            setReturnType(method.getReturnType().getQualifiedName());
        } else if (method.isSourceElement()){
            setReturnType(((SourceMethod)method.getSourceElement()).getSourceReturnType().getName());
        } else {
            setReturnType("UnknownType");
        }
        
        // Now parameters
        Collection allParams = method.getParameters();
        Iterator it = allParams.iterator();
        while (it.hasNext()) {
            JavaVariable param = (JavaVariable)it.next();
            if (param.getResolvedType() != null) {
                addParameter(param.getResolvedType().getQualifiedName(), param.getName());
            } else if (param.isSourceElement()) {
                SourceVariable srcParam = (SourceVariable)param.getSourceElement();
                addParameter(srcParam.getSourceType().getName(), srcParam.getName());
            } else {
                addParameter("UnknownType", param.getName());
            }
        }
    }
    
    /**
     * Change the modifiers for this method.
     * @param modifiers New modifiers.
     */
    public void setModifiers(int modifiers)
    {
        m_modifiers = modifiers;
    }

    /**
     * Get the current modifiers for this method.
     *
     * @return int Modifiers.
     */
    public int getModifiers()
    {
        return m_modifiers;
    }

    /**
     * Change the name of this method.
     * @param methodName Name.
     */
    public void setName(String methodName)
    {
        m_methodName = methodName;
    }

    /**
     * Get the current name of this method.
     *
     * @return String Name.
     */
    public String getName()
    {
        return m_methodName;
    }

    /**
     * Change the return type of this method.
     * @param returnType Return type.
     */
    public void setReturnType(String returnType)
    {
        m_returnType = returnType;
    }

    /**
     * Get the current return type.
     *
     * @return String Return type.
     */
    public String getReturnType()
    {
        return m_returnType;
    }

    /**
     * Add a parameter type. Must be called in the correct order.
     * @param paramType
     * @param paramName
     */
    public void addParameter(String paramType, String paramName)
    {
        // Types and names are kept in parallel lists; index i of each describes parameter i, so
        // calls must follow parameter order.
        m_paramTypes.add(paramType);
        m_paramNames.add(paramName);
    }

    /**
     * Set parameter types.
     * @param paramTypes
     */
    public void setParamTypes(String[] paramTypes)
    {
        // Arrays.asList gives a fixed-size list backed by the caller's array. Later addParameter
        // calls throw UnsupportedOperationException, and writes to the array show through.
        m_paramTypes = Arrays.asList(paramTypes);
    }

    /**
     * Get the current parameter types.
     *
     * @return String[] Parameter types.
     */
    public String[] getParamTypes()
    {
        return (String[])m_paramTypes.toArray(new String[ m_paramTypes.size() ]);
    }

    /**
     * Set parameter names.
     * @param paramNames
     */
    public void setParamNames(String[] paramNames)
    {
        // Same fixed-size, array-backed list as setParamTypes. Types and names are not checked for
        // equal length.
        m_paramNames = Arrays.asList(paramNames);
    }

    /**
     * Get the current parameter names.
     *
     * @return String[] Current parameter names.
     */
    public String[] getParamNames()
    {
        return (String[])m_paramNames.toArray(new String[ m_paramNames.size() ]);
    }

    /**
     * Clear the parameter arrays.
     */
    public void clearParams()
    {
        // The no-argument constructor leaves both lists null. This method or the array setters
        // must run before parameters are added, read or printed.
        m_paramTypes = new ArrayList();
        m_paramNames = new ArrayList();
    }

    /**
     * Get the String representation of this signature. No modifiers shown.
     *
     * @return String String representation of this signature.
     */
    public String toString()
    {
        // For example, name "blah" with types String and int and return type String gives
        // "blah(String, int) : String", the same form parse reads.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getName() + "(");
        String[] paramTypes = getParamTypes();
        for (int i = 0; i < paramTypes.length; i++) {
            if (i > 0)
                buffer.append(", ");
            buffer.append(paramTypes[i]);
        }
        buffer.append(") : " + getReturnType());
        return buffer.toString();
    }

    /**
     * Search this classes methods for a matching method signature.
     * @param searchClass Class to search.
     * @return JavaMethod Found method, or null if no match.
     */
    public JavaMethod findMethod(JavaClass searchClass)
    {
        // Methods are reduced first, so that of several methods sharing a subsignature only the
        // first in getMethods order is kept. The first kept method that matches this signature is
        // returned, or null if none does.
        Collection allMethods = searchClass.getMethods();
        // First of all, filter out non-overriding duplicates
        ArrayList filteredMethods = new ArrayList();
        Iterator allIterator = allMethods.iterator();
        while (allIterator.hasNext())
        {
            JavaMethod thing = (JavaMethod)allIterator.next();
            if (!containsOverride(filteredMethods, thing))
                filteredMethods.add(thing);
        }
        Iterator it = filteredMethods.iterator();
        while (it.hasNext())
        {
            JavaMethod next = (JavaMethod)it.next();
            if (matchesJavaMethod(next))
                return next;
        }
        return null;
    }

    /**
     * Find the java class that declares the method matching this signature.
     * @param searchClass
     * @return
     */
    public JavaClass getDeclaringClass(JavaClass searchClass) {
        JavaMethod methodFound = findMethod(searchClass);
        if (methodFound != null)
            return methodFound.getOwningClass();
        else
            return null;
    }

    /**
     * Compare this signature with a JavaMethod instance.
     * @param javaMethod Method to compare with.
     * @return boolean <b>true</b> if match made, <b>false</b> otherwise.
     */
    public boolean matchesJavaMethod(JavaMethod javaMethod) {
        // Simple names are resolved against the method's owning class. A method whose return type
        // or any parameter type is unresolved (null) never matches, even though the JavaMethod
        // constructor falls back to source names in that case.
        JavaClass ctxClass = javaMethod.getOwningClass();

        if (!javaMethod.getName().equals(m_methodName))
            return false; // Bail
        JavaType rtnType = javaMethod.getReturnType();
        if ((rtnType == null) || !typesMatch(rtnType.getQualifiedName(), m_returnType, ctxClass)) {
            return false;
        }
        String[] myParams = getParamTypes();
        JavaType[] compParams = javaMethod.getParameterTypes();
        if (myParams.length != compParams.length)
            return false; // Bail
        // Parameters are compared position by position. Walking from the end changes only the
        // order of the checks.
        for (int i = myParams.length - 1; i >= 0; i--)
        {
            if ((compParams[i] == null) 
                || !typesMatch(myParams[i], compParams[i].getQualifiedName(), ctxClass)) {
                return false; // Bail
            }
        }
        return true;
    }

    /**
     * Compares signature by string representation.
     * @param o2
     * @return
     */
    public boolean equals(Object o2) {
        // Equality is by toString text, so modifiers and parameter names do not count. "String"
        // and "java.lang.String" are unequal here, though typesMatch accepts them.
        if (!(o2 instanceof MethodSignature)) {
            return false;
        }
        return toString().equals(o2.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Do the signatures of the two methods match?
     * @param comp Given method signature to compare.
     * @return boolean <b>true</b> if they match, other wise
     *                 <b>false</b>.
     */
    public boolean signaturesEqual(MethodSignature comp, JavaClass ctxClass)
    {
        // Same rules as matchesJavaMethod, but between two signatures. Parameter names and
        // modifiers are ignored.
        if (comp == null)
            return false;
        if (!m_methodName.equals(comp.getName()))
            return false;
        if (!typesMatch(m_returnType, comp.getReturnType(), ctxClass))
            return false;
        String[] myParams = getParamTypes();
        String[] compParams = comp.getParamTypes();
        if (myParams.length != compParams.length)
            return false;
        for (int i = myParams.length - 1; i >= 0; i--)
        {
            if (!typesMatch(myParams[i], compParams[i], ctxClass))
                return false;
        }
        return true;
    }

    /**
     * Determine whether two types match, given java class context.
     * @param type1
     * @param type2
     * @param ctxClass
     * @return
     */
    public boolean typesMatch(String type1, String type2, JavaClass ctxClass) {
        // Two types match if they are equal after resolvePrimitives. They also match if one is a
        // simple name that qualifies to the other through the context class's package, an import
        // of its source file, or java.lang. For example, in a class of package mypackage1, "Bean"
        // matches "mypackage1.Bean" and "String" matches "java.lang.String". Two differing
        // qualified names never match.
        String resolvedType1 = JAXRPCJavaModel.resolvePrimitives(type1);
        String resolvedType2 = JAXRPCJavaModel.resolvePrimitives(type2);
        if (!resolvedType1.equals(resolvedType2)) {
            // First it may be the case that the class should be fully qualified
            String intType1, intType2;
            // Swap so that, when exactly one name is qualified, intType1 is the simple name to
            // qualify and intType2 is the target.
            if ((type1.indexOf('.') != -1) && (type2.indexOf('.') == -1)) {
                intType2 = type1;
                intType1 = type2;
            } else {
                intType1 = type1;
                intType2 = type2;
            }
            // Make sure at least one has no package
            if (intType1.indexOf('.') == -1) {
                String qualType1 = tryClassInSamePackage(ctxClass, intType1);
                if (qualType1.equals(intType2)) {
                    return true;
                }
                // Now we proceed to check against import statements
                String[] imported = tryImportedClasses(ctxClass, intType1);
                for (int i = 0; i < imported.length; i++) {
                    if (imported[i].equals(intType2)) {
                        return true;
                    }
                }
                qualType1 = tryJavaLangClass(intType1);
                return qualType1.equals(intType2);
            } else {
                // Cant both have package...
                return false;
            }
        }
        return true;
    }

    /**
     * Validate the method.
     * @return 0 if valid, or a constant in this class
     *         which indicates the error type.
     */
    public int validate(JavaClass ctxClass, JavaManager mgr)
    {
        // Checks stop at the first failure: method name, return type, then each parameter's name
        // and type in order. The type list must be at least as long as the name list, since it is
        // indexed by the name count.
        if (!IdeUtil.isJavaIdentifier(m_methodName))
            return INVALID_METHOD_NAME;
        if (!isValidType(m_returnType))
            return INVALID_RETURN_TYPE;
        if (!typeExists(ctxClass, mgr, m_returnType))
            return INVALID_RETURN_TYPE;
        for (int i = 0; i < m_paramNames.size(); i++)
        {
            String paramName = (String)m_paramNames.get(i);
            String paramType = (String)m_paramTypes.get(i);
            if (!IdeUtil.isJavaIdentifier(paramName))
                return INVALID_PARAMETER_NAME;
            if (!isValidType(paramType))
                return INVALID_PARAMETER_TYPE;
            if (!typeExists(ctxClass, mgr, paramType))
                return INVALID_PARAMETER_TYPE;
        }
        return OK;
    }

    /** 
     * Find whether the type exists in the given context.
     * @param ctxClass
     * @param mgr
     * @param type
     * @return
     */
    private boolean typeExists(JavaClass ctxClass, JavaManager mgr, String type) {
        // First, check this as a qualified type
        if (mgr.getClass(type) != null) {
            // Lookup order is the name as given, then the context class's package, then the import
            // candidates, then java.lang. The first hit succeeds.
            return true;
        }
        // Now check as a class in the same package
        if (mgr.getClass(tryClassInSamePackage(ctxClass, type)) != null) {
            return true;
        }
        // Now check the imports
        String[] candidates = tryImportedClasses(ctxClass, type);
        for (int i = 0; i < candidates.length; i++) {
            if (mgr.getClass(candidates[i]) != null) {
                return true;
            }
        }
        // Finally, check as a java.lang class
        if (mgr.getClass(tryJavaLangClass(type)) != null) {
            return true;
        }
        return false;
    }

    /** 
     * Try to return a qualified class name for the given type,
     * assuming that it is in the given classes package.
     * @param ctxClass
     * @param type
     * @return
     */
    private String tryClassInSamePackage(JavaClass ctxClass, String type) {
        // Without a package the simple name is returned unchanged, so callers compare or look up
        // the name as written.
        if (ctxClass.getPackage() != null) {
            // Check in same package
            StringBuffer qualType = new StringBuffer();
            qualType.append(ctxClass.getPackage());
            qualType.append('.');
            qualType.append(type);
            return qualType.toString();
        } else {
            return type;
        }
    }

    /**
     * Try to return any possible external import which point to classes with
     * the given name.
     * @param ctxClass
     * @param type
     * @return
     */
    private String[] tryImportedClasses(JavaClass ctxClass, String type) {
        // Candidates come only from classes with source; any other class gives an empty array. A
        // single-type import contributes only when its last segment is the type, but every
        // on-demand import contributes. For "List", both java.util.* and java.util.List give
        // "java.util.List", so the array can hold several names, duplicates included.
        List candidates = new ArrayList();
        if (ctxClass.isSourceElement()) {
            SourceClass srcClass = (SourceClass)ctxClass.getSourceElement();
            List imports = srcClass.getOwningSourceFile().getSourceImports();
            for (int i = 0; i < imports.size(); i++) {
                SourceImport imp = (SourceImport)imports.get(i);
                String impName = imp.getName();
                if (impName.endsWith(new StringBuffer().append(".")
                        .append(type).toString())
                        || impName.endsWith(".*")) {
                    // Cutting at the last dot drops either ".*" or ".Type", leaving the package
                    // prefix.
                    String pkg = impName.substring(0, impName.lastIndexOf('.'));
                    candidates.add(new StringBuffer().append(pkg).append(".")
                            .append(type).toString());
                }
            }
        }
        return (String[])candidates.toArray(new String[candidates.size()]);
    }

    /**
     * Add the java.lang package qualifier to the given type, and return.
     * @param type
     */
    private String tryJavaLangClass(String type) {
        return new StringBuffer().append("java.lang.").append(type)
                .toString();
    }

    /**
     * Is there a method with the same subsignature as the candidate?
     * @param filteredMethods Current filtered methods.
     * @param subject
     * @return boolean
     */
    private boolean containsOverride(ArrayList filteredMethods, JavaMethod subject)
    {
        // Names are compared first, so hasSubsignatureOf runs only on same-named methods.
        String name = subject.getName();
        Iterator iterator = filteredMethods.iterator();
        while (iterator.hasNext())
        {
            JavaMethod thing = (JavaMethod)iterator.next();
            if (name.equals(thing.getName()))
            {
                if (subject.hasSubsignatureOf(thing))
                    return true;
            }
        }
        return false;
    }

    public static void main(String[] args)
    {
        parse("blah(String, int, int) : String");
        parse("blah() : int");
        parse("blah(mypackage1.Bean) : mypackage1.Bean");
        parse("blah(mypackage1.Bean, int) : mypackage1.Bean");
    }

    /**
     * Return a new method signature by parsing the given
     * string. Return null if the parsing fails.
     * @param sig Signature to parse.
     * @return MethodSignature Method signature, or null.
     */
    public static MethodSignature parse(String sig) {
        // Name
        String methodName   = null;
        // Param Types
        List parameters     = new ArrayList();
        // Return Type
        String returnType   = null;
        // The status
        StringTokenizer st  = new StringTokenizer(sig.trim(), "(),:", true);
        // Delimiters are returned as tokens, so "blah(String, int) : String" yields blah ( String
        // , int ) : String. Whitespace-only tokens are skipped. Parsing succeeds only when it ends
        // in FINISHED_PARSING_PARAMETERS or FOUND_RETURN_TYPE; in the first case the result's
        // return type is null. Any token after the return type fails the parse.
        int state           = NEED_NAME;
        // Iterate over
        while (st.hasMoreElements()) {
            String next = st.nextToken().trim();
            if (next.length() == 0)
                continue;
            if (state == NEED_NAME) {
                if (IdeUtil.isJavaIdentifier(next)) {
                    methodName = next;
                    state = NEED_OPEN_BRACKET;
                } else {
                    return null; // Bail
                }
            } else if (state == NEED_OPEN_BRACKET) {
                if (next.equals("(")) {
                    state = MAYBE_NEED_PARAMETER;
                } else {
                    return null; // Bail
                }
            } else if (state == MAYBE_NEED_PARAMETER) {
                if (next.equals(")")) {
                    state = FINISHED_PARSING_PARAMETERS;
                } else {
                    if (isValidType(next)) {
                        parameters.add(next);
                        state = NEED_COMMA_OR_CLOSE_BRACKET;
                    } else {
                        return null; // Bail
                    }
                }
            } else if (state == NEED_PARAMETER) {
                if (isValidType(next)) {
                    parameters.add(next);
                    state = NEED_COMMA_OR_CLOSE_BRACKET;
                } else {
                    return null; // Bail
                }
            } else if (state == NEED_COMMA_OR_CLOSE_BRACKET) {
                if (next.equals(",")) {
                    state = NEED_PARAMETER;
                } else if (next.equals(")")) {
                    state = FINISHED_PARSING_PARAMETERS;
                } else {
                    return null; // Bail
                }
            } else if (state == FINISHED_PARSING_PARAMETERS) {
               if (next.equals(":")) {
                   state = NEED_RETURN_TYPE;
               } else {
                    return null; // Bail
               }
            } else if (state == NEED_RETURN_TYPE) {
                if (isValidType(next)) {
                    returnType = next;
                    state = FOUND_RETURN_TYPE;
                } else {
                    return null; // Bail
                }
            } else if (state == FOUND_RETURN_TYPE) {
                return null; // There was more stuff than allowed
            }
        }
        if ((state != FOUND_RETURN_TYPE) && (state != FINISHED_PARSING_PARAMETERS)) {
            return null; // Wrong ending state
        } else {
            MethodSignature meth = new MethodSignature(methodName, returnType);
            for (int i = 0; i < parameters.size(); i++) {
                // Parsed signatures carry no parameter names, so parameters are named p1, p2, and
                // so on by position.
                meth.addParameter((String)parameters.get(i), new StringBuffer().append("p").append(String.valueOf(i + 1)).toString());
            }
            return meth;
        }
    }

    /**
     * Check if the type is valid when looking as code.
     * @param  name String to check.
     * @return boolean <b>true</b> if the type is valid,
     *                 <b>false</b> otherwise.
     */
    private static boolean isValidType(String name)
    {
        // One trailing "[]" is stripped, so "String[]" is checked as "String".
        if (name.endsWith("[]"))
            name = name.substring(0, name.length() - 2);
        return s_primitives.contains(name) || JotNames.isValidClassName(name);
    }

}
