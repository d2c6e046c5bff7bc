package oracle.jdeveloper.deploy.sp;

import oracle.jdevimpl.deploy.res.UtilArb;

/**
 * This is a container of static utility methods that deal with Java class
 * names.
 */
class JavaTypes
{
    /**
     * Prevents this class from being instantiated.
     */
    private JavaTypes()
    {
    }

    /**
     * Returns a Java method return or argument type given a Class object for
     * that type.
     * <p>
     * <pre>  class --->            get method type</pre>
     * <pre>  int.class             int</pre>
     * <pre>  void.class            void</pre>
     * <pre>  int[][][].class       int[][][]</pre>
     * <pre>  String[][][].class    java.lang.String[][][]</pre>
     *
     * @param clas the method (or argument) type passed as a Class object
     * @return a string representation of the method type or argument type
     */
    public static String toDisplayName(Class clas)
    {
        // To handle arrays, take the base (non-array) class object
        int arrayLevels = 0;
        // Peel off the array dimensions. For example, String[][].class gives arrayLevels 2 and the
        // base class String.
        while (clas.isArray())
        {
            arrayLevels++;
            clas = clas.getComponentType();
        }
        // Display the base type
        StringBuffer sb = new StringBuffer(128);
        if (clas.isPrimitive())
        {
            if (clas == Integer.TYPE)
                sb.append("int");
            else if (clas == Character.TYPE)
                sb.append("char");
            else if (clas == Boolean.TYPE)
                sb.append("boolean");
            else if (clas == Long.TYPE)
                sb.append("long");
            else if (clas == Byte.TYPE)
                sb.append("byte");
            else if (clas == Short.TYPE)
                sb.append("short");
            else if (clas == Float.TYPE)
                sb.append("float");
            else if (clas == Double.TYPE)
                sb.append("double");
            else if (clas == Void.TYPE)
                sb.append("void");
            else
                throw new IllegalArgumentException(UtilArb.getString(UtilArb.JAVA_TYPES_UNKNOWN_PRIMITIVE_TYPE));
        }
        else
            sb.append(clas.getName());
        // Display the arrays
        for (int i = 0;  i < arrayLevels;  i++)
            sb.append("[]");
        // Non-primitive base types use Class.getName, so a nested class keeps its '$'. For
        // example, Map.Entry[] is shown as java.util.Map$Entry[].
        return sb.toString();
    }

    /**
     * Returns a Class object for the specified fully qualified Java class
     * name (e.g. "java.lang.String").
     *
     * @param name the fully qualified Java class name; must not be null
     * @return a Class object corresponding to the name; never null
     * @throws NoClassDefFoundError if no class with that name can be found
     */
    static Class classForName(String name)
    {
        try
        {
            // Loads through the caller's class loader and initializes the class.
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // The checked exception becomes an Error so callers need no throws clause. Only the
            // message is carried over, not the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
