package oracle.toplink.workbench.external.meta;

/**
 * provide a consistent interface for Java fields,
 * regardless of where we obtained them;
 * return external type equivalents wherever appropriate
 */
public interface ExternalField extends ExternalMember {
    /**
     * The field's declared type, returned as an external type rather than a class.
     */
    ExternalType getType();
}
