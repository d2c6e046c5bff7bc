package oracle.toplink.workbench.external.meta;

/**
 * provide a consistent interface for Java methods,
 * regardless of where we obtained them;
 * return external type equivalents wherever appropriate
 */
public interface ExternalMethod extends ExternalMember {
    ExternalType[] getExceptionTypes();
    ExternalType[] getParameterTypes();
    /**
     * Return, parameter and exception types all come back as external types.
     */
    ExternalType getReturnType();
}
