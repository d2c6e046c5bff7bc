package oracle.toplink.workbench.external.meta.classloader;

import oracle.toplink.workbench.external.meta.ExternalClass;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.external.meta.ExternalType;

/**
 * A type of the {@link DefaultExternalClassRepository}, named as Java names
 * classes ("java.lang.String", "int", "[[I"). Its class is loaded the first
 * time it is asked for.
 */
final class DefaultExternalType
    implements ExternalType
{
    private final String name;
    private final DefaultExternalClassRepository repository;
    private DefaultExternalClass externalClass;

    DefaultExternalType(String name, DefaultExternalClassRepository repository) {
        super();
        this.name = name;
        this.repository = repository;
    }

    /**
     * The number of array dimensions: 2 for "[[I", 0 for a class.
     */
    public int getArrayDepth() {
        int depth = 0;
        while ((depth < this.name.length()) && (this.name.charAt(depth) == '[')) {
            depth++;
        }
        return depth;
    }

    /**
     * The name as it is written in source: "int[][]" for "[[I".
     */
    public String getDescription() {
        StringBuffer sb = new StringBuffer(this.getElementTypeName());
        for (int i = this.getArrayDepth(); i-- > 0;) {
            sb.append("[]");
        }
        return sb.toString();
    }

    /**
     * The name of the type of the array's elements ("int" for "[[I",
     * "java.lang.String" for "[Ljava.lang.String;"); a class's own name.
     */
    public String getElementTypeName() {
        int depth = this.getArrayDepth();
        if (depth == 0) {
            return this.name;
        }
        String code = this.name.substring(depth);
        switch (code.charAt(0)) {
            case 'Z': return "boolean";
            case 'B': return "byte";
            case 'C': return "char";
            case 'D': return "double";
            case 'F': return "float";
            case 'I': return "int";
            case 'J': return "long";
            case 'S': return "short";
            case 'V': return "void";
            default: return code.substring(1, code.length() - 1);
        }
    }

    public synchronized ExternalClass getExternalClass() throws ExternalClassNotFoundException {
        if (this.externalClass == null) {
            this.externalClass = new DefaultExternalClass(this.name, this);
        }
        return this.externalClass;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Whether the compiler made the type's class; false when the class cannot
     * be loaded.
     */
    public boolean isSynthetic() {
        try {
            return this.loadClass(this.name).isSynthetic();
        } catch (ExternalClassNotFoundException ex) {
            return false;
        }
    }

    ExternalType externalTypeFor(Class javaClass) {
        return this.repository.getExternalType(javaClass.getName());
    }

    /**
     * Loads the named class through the repository's class loader, without
     * initializing it; primitive names give the primitive classes.
     */
    Class loadClass(String className) throws ExternalClassNotFoundException {
        Class primitive = primitiveClassNamed(className);
        if (primitive != null) {
            return primitive;
        }
        try {
            return Class.forName(className, false, this.repository.getClassLoader());
        } catch (ClassNotFoundException ex) {
            throw new ExternalClassNotFoundException(className, ex);
        } catch (LinkageError ex) {
            throw new ExternalClassNotFoundException(className, ex);
        }
    }

    private static Class primitiveClassNamed(String name) {
        Class[] primitives = {boolean.class, byte.class, char.class, double.class, float.class, int.class, long.class, short.class, void.class};
        for (int i = 0; i < primitives.length; i++) {
            if (primitives[i].getName().equals(name)) {
                return primitives[i];
            }
        }
        return null;
    }

    public String toString() {
        return "DefaultExternalType(" + this.name + ')';
    }
}
