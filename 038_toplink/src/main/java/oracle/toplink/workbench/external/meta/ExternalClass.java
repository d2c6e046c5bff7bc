package oracle.toplink.workbench.external.meta;

/**
 * provide a consistent interface for Java classes,
 * regardless of where we obtained them;
 * return external type equivalents wherever appropriate
 */
public interface ExternalClass {
    /**
     * Types are returned as ExternalType rather than java.lang.Class, so callers need no loader
     * able to load them.
     */
    ExternalType[] getDeclaredClasses();
    ExternalConstructor[] getDeclaredConstructors();
    ExternalField[] getDeclaredFields();
    ExternalMethod[] getDeclaredMethods();
    ExternalType getDeclaringClass();
    ExternalType[] getInterfaces();
    int getModifiers();
    String getName();
    ExternalType getSuperclass();
    boolean isInterface();
    boolean isPrimitive();
}
