package oracle.toplink.workbench.external.meta;

/**
 * provide a consistent interface for Java constructors,
 * regardless of where we obtained them;
 * return external type equivalents wherever appropriate
 */
public interface ExternalConstructor extends ExternalMember {
    /**
     * Exception and parameter types are returned as external types, not classes.
     */
    ExternalType[] getExceptionTypes();
    ExternalType[] getParameterTypes();
}
