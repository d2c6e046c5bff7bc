package oracle.jdeveloper.webservices.model;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;

/**
 * This class represents a binding for WSIF.
 */
public class WSIFBinding extends Binding {
    /**
     * One validator shared by every WSIFBinding, created on the first request.
     */
    private static Validator s_validator;

    /**
     * Constructs a WSIF binding using the given <code>PortType</code>.
     *
     * @param portType The port type.
     */
    public WSIFBinding(PortType portType) {
        super(portType);
    }

    /**
     * Constructs a new <code>WSIFBinding</code> with optional storage
     *
     * @param storage optional storage structure for this node.
     *
     */
    public WSIFBinding(HashStructure storage) {
        super(storage);
    }

    protected Validator getDefaultValidator() {
        if(s_validator == null) {
            s_validator = new BindingValidator();
        }

        return s_validator;
    }

    /**
     * Creates an instance of <code>OperationBinding</code> using the given
     * <code>Operation</code>.
     *
     * @param operation The operation.
     *
     * @return The <code>OperationBinding</code>.
     */
    public OperationBinding newOperationBinding(Operation operation) {
        return new OperationBinding(this, operation);
    }

    /**
     * Derive the name of a WSIF binding from the <code>PortType</code> currently
     * associated with this binding.  The name will be based on the port type
     * currently associated with this binding, but with <em>WSIF</em> appended
     * to the name of the port type.  If this binding is newly created and has
     * not been given a <code>PortType</code> yet, this method will just return
     * the name <em>WSIF</em> in the USE_OWNER_TNS namespace until the
     * <code>PortType</code> has been set.
     *
     * @return The derived <code>QName</code>.
     */
    protected QName deriveBindingName() {
        // Port type "Foo" gives local name "FooWSIF". Without a port type it is just "WSIF". The
        // namespace is always the "USE_OWNER_TNS" marker.
        String prefix = ((getPortType() == null) ? "" : getPortType().getName().getLocalPart());

        return new QName("USE_OWNER_TNS",
                                prefix + "WSIF");
    }
}
