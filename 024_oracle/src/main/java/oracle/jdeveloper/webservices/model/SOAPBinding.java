package oracle.jdeveloper.webservices.model;

import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Output;
import javax.wsdl.extensions.ElementExtensible;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;

/**
 * A <code>SOAPBinding</code> extends a <code>Binding</code> by
 * adding SOAP-specific information. That information includes:
 * <ul>
 * <li>SOAP version</li>
 * <li>default style</li>
 * <li>default input use</li>
 * <li>default output use</li>
 * <li>whether document-literal messages should be wrapped</li>
 * </ul>
 */
public class SOAPBinding extends Binding
{
    public static final String BD_SOAP_VERSION = "BD_SOAP_VERSION";
    public static final String BD_DEFAULT_SOAP_STYLE = "BD_DEFAULT_SOAP_STYLE";
    public static final String BD_DEFAULT_SOAP_INPUT_USE = "BD_DEFAULT_SOAP_INPUT_USE";
    public static final String BD_DEFAULT_SOAP_OUTPUT_USE = "BD_DEFAULT_SOAP_OUTPUT_USE";
    public static final String BD_DEFAULT_DOCUMENT_WRAPPED = "BD_DEFAULT_DOCUMENT_WRAPPED";

    /**
     * Constant for a SOAP binding with "rpc" style.
     */
    public static final int STYLE_RPC = 0;

    /**
     * Constant for a SOAP binding with "document" style.
     */
    public static final int STYLE_DOCUMENT = 1;

    /**
     * Constant for a SOAP binding with "encoded" use.
     */
    public static final int USE_ENCODED = 0;

    /**
     * Constant for a SOAP binding with "literal" use.
     */
    public static final int USE_LITERAL = 1;

    /**
     * Constant for the SOAP 1.1 version.
     */
    public static final String VERSION_1_1 = "1.1";

    /**
     * Constant for the SOAP 1.2 version.
     */
    public static final String VERSION_1_2 = "1.2";

    private static final String SOAP_1_1_URI = "http://schemas.xmlsoap.org/soap/http";

    private static final String SOAP_1_2_URI = "http://www.w3.org/2002/06/soap/bindings/HTTP/";

    private static Validator s_validator;

    /**
     * Constructs a newly allocated  <code>SOAPBinding</code> that belongs to
     * the parent portType.
     *
     * @param portType The portType to which this binding belongs. The
     *                 portType is immutable.
     */
    public SOAPBinding(PortType portType) 
    {
        super(portType);
    }

    /**
     * Constructs that contains the values provided in the storage object.
     *
     * @param storage The initial property values for this object.
     */
    public SOAPBinding(HashStructure storage) 
    {
        super(storage);
    }

    /**
     * Reverse engineers a SOAP binding using the WSDL definitions.
     */
    public SOAPBinding(WebService owner,
                       javax.wsdl.Binding binding,
                       javax.wsdl.extensions.soap.SOAPBinding soapBinding)
    {
        // The port type is looked up in the owner by the WSDL port type's qualified name, so the
        // owner must already hold that port type.
        super(owner.getPortType(binding.getPortType().getQName()));
        setName(binding.getQName());
        // An explicit style on soap:binding wins. Any value other than "rpc" is treated as
        // document.
        if (soapBinding.getStyle() == null) {
            // look at operations to determine appropriate default style
            int style = -1;
            List bops = binding.getBindingOperations();
            // The scan stops at the first binding operation that yields "rpc" or "document", and
            // later operations are not consulted. If none does, the style falls back to document.
            for (int i = 0; style < 0 && i < bops.size(); i++) {
                BindingOperation bop = (BindingOperation)binding.getBindingOperations().get(i);
                List bopExts = bop.getExtensibilityElements();
                for (int k = 0; style < 0 && k < bopExts.size(); k++) {
                    Object next = bopExts.get(k);
                    if (next instanceof SOAPOperation &&
                        ((SOAPOperation)next).getStyle() != null) {
                        String opStyle = ((SOAPOperation)next).getStyle();
                        if (opStyle.equals("rpc")) {
                            style = SOAPBinding.STYLE_RPC;
                        }
                        else if (opStyle.equals("document")) {
                            style = SOAPBinding.STYLE_DOCUMENT;
                        }
                    }
                }
            }
            if (style > -1) {
                setDefaultStyle(style);
            }
            else {
                setDefaultStyle(SOAPBinding.STYLE_DOCUMENT);
            }
        }
        else if (soapBinding.getStyle().equals("rpc")) {
            setDefaultStyle(SOAPBinding.STYLE_RPC);
        }
        else {
            setDefaultStyle(SOAPBinding.STYLE_DOCUMENT);
        }
        // One use value serves as the default for both input and output. Operations are scanned in
        // order, input before output. The first input or output whose soap:body gives "encoded" or
        // "literal" decides, and other use values are skipped.
        int use = -1;
        List bops = binding.getBindingOperations();
        for (int i = 0; use < 0 && i < bops.size(); i++) {
            BindingOperation bop = (BindingOperation)binding.getBindingOperations().get(i);
            // look at Body extensibility elements for use
            ElementExtensible[] inout =
              new ElementExtensible[] { bop.getBindingInput(), bop.getBindingOutput() };
            for (int j = 0; use < 0 && j < inout.length; j++) {
                if (inout[j] != null) {
                    List extEls = inout[j].getExtensibilityElements();
                    // This inner loop does not stop on a match. When one input or output carries
                    // several soap:body elements, the last recognised one wins.
                    for (int k = 0; k < extEls.size(); k++) {
                        Object next = extEls.get(k);
                        if (next instanceof SOAPBody) {
                            SOAPBody body = (SOAPBody)next;
                            String bodyuse = body.getUse();
                            if (bodyuse.equals("encoded")) {
                                use = USE_ENCODED;
                            }
                            else if (bodyuse.equals("literal")) {
                                use = USE_LITERAL;
                            }
                        }
                    }
                }
            }
        }
        // default to USE_LITERAL
        if (use < 0) { use = USE_LITERAL; }
        setDefaultInputUse(use);
        setDefaultOutputUse(use);
        // if document-literal and some operation's response has
        // a message without a "parameters" part, set
        // the default document wrapped flag to false
        if (getDefaultStyle() == SOAPBinding.STYLE_DOCUMENT &&
            use == USE_LITERAL) {
            List ops = binding.getPortType().getOperations();
            for (int i = 0; i < ops.size(); i++) {
                javax.wsdl.Operation op = (javax.wsdl.Operation)ops.get(i);
                // operations without output are skipped
                Output output = op.getOutput();
                if (output != null && output.getMessage() != null) {
                    Map parts = output.getMessage().getParts();
                    if (!parts.containsKey("parameters")) {
                        // turn flag off and finish
                        setDefaultDocumentWrapped(false);
                        break;
                    }
                }
            }
        }

        // The transport URI must match exactly. Any other value leaves the version unset, so
        // getVersion reports 1.1.
        if (soapBinding.getTransportURI().equals(SOAP_1_1_URI)) {
            setVersion(VERSION_1_1);
        }
        else if (soapBinding.getTransportURI().equals(SOAP_1_2_URI)) {
            setVersion(VERSION_1_2);
        }

        // This runs last, so the binding-wide defaults above are already in place; each matching
        // operation binding then stores its own values from the WSDL. Matching is by operation
        // name, so every operation binding sharing that name is updated. The cast relies on
        // operation bindings being created through newOperationBinding.
        List bdOpsInWSDL = binding.getBindingOperations();
        List opBdsInSvc = getOperationBindings();
        for (int i = 0; i < bdOpsInWSDL.size(); i++) {
            BindingOperation bdOpInWSDL = (BindingOperation)bdOpsInWSDL.get(i);
            for (int j = 0; j < opBdsInSvc.size(); j++) {
                SOAPOperationBinding opBdInSvc = 
                    (SOAPOperationBinding)opBdsInSvc.get(j);
                if (bdOpInWSDL.getName().equals(opBdInSvc.getOperation().getName())) {
                    opBdInSvc.updateFromWSDL(bdOpInWSDL);
                }
            }
        }
    }

    /**
     * Sets the SOAP version for this SOAP binding.
     *
     * @param version Must be VERSION_1_1 or VERSION_1_2
     */
    public void setVersion(String version)
    {
        // The version must not be null. The change is measured against the stored value before it
        // is overwritten, so renaming and notification happen only on a real change.
        boolean changed = !version.equals(getVersion());
        m_storage.putString(BD_SOAP_VERSION, version);
        if (changed)
        {
            // Only a binding whose name is still marked as derived is renamed. DEFAULT_NAME is
            // written as true after setName so the name keeps following later version changes,
            // whatever setName records.
            if (m_storage.getBoolean("DEFAULT_NAME"))
            {
                setName(deriveBindingName());
                m_storage.putBoolean("DEFAULT_NAME", true);
            }
            objectChanged(WebService.CHG_PROP_CHANGE);
        }
    }

    /**
     * Returns the SOAP version for this SOAP binding.
     *
     * @return VERSION_1_1 or VERSION_1_2
     */
    public String getVersion()
    {
        // Without a stored version the binding is SOAP 1.1.
        return m_storage.getString(BD_SOAP_VERSION, VERSION_1_1);
    }

    /**
     * Sets the default style for SOAP operations bindings associated with
     * this binding.
     *
     * @param style Must be either SOAPBinding.STYLE_RPC or
     *              SOAPBinding.STYLE_DOCUMENT.
     * @see SOAPOperationBinding#setStyle(int)
     * @see #setDefaultDocumentWrapped(boolean)
     */
    public void setDefaultStyle(int style)
    {
        // This notifies only when the value differs from the resolved current one. The value is
        // stored either way, which turns a built-in default into an explicit value.
        boolean changed = style != getDefaultStyle();
        m_storage.putInt(BD_DEFAULT_SOAP_STYLE, style);
        if (changed)
        {
            objectChanged(WebService.CHG_PROP_CHANGE);
        }
    }

    /**
     * Returns the default style for SOAP operation bindings associated with
     * this binding.
     *
     * @return Either SOAPBinding.STYLE_RPC or SOAPBinding.STYLE_DOCUMENT.
     */
    public int getDefaultStyle()
    {
        return m_storage.getInt(BD_DEFAULT_SOAP_STYLE, STYLE_DOCUMENT);
    }

    /**
     * Sets the default input use for SOAP operations bindings associated with
     * this binding.
     *
     * @param inputUse Must be either SOAPBinding.USE_ENCODED or
     *                 SOAPBinding.USE_LITERAL.
     * @see SOAPOperationBinding#setInputUse(int)
     */
    public void setDefaultInputUse(int inputUse)
    {
        boolean changed = inputUse != getDefaultInputUse();
        m_storage.putInt(BD_DEFAULT_SOAP_INPUT_USE, inputUse);
        if (changed)
        {
            objectChanged(WebService.CHG_PROP_CHANGE);
        }
    }

    /**
     * Returns the default input use for SOAP operation bindings associated with
     * this binding.
     *
     * @return Either SOAPBinding.USE_ENCODED or SOAPBinding.USE_LITERAL.
     */
    public int getDefaultInputUse()
    {
        return m_storage.getInt(BD_DEFAULT_SOAP_INPUT_USE, USE_LITERAL);
    }

    /**
     * Sets the default output use for SOAP operations bindings associated with
     * this binding.
     *
     * @param outputUse Must be either SOAPBinding.USE_ENCODED or
     *                 SOAPBinding.USE_LITERAL.
     * @see SOAPOperationBinding#setOutputUse(int)
     */
    public void setDefaultOutputUse(int outputUse)
    {
        boolean changed = outputUse != getDefaultOutputUse();
        m_storage.putInt(BD_DEFAULT_SOAP_OUTPUT_USE, outputUse);
        if (changed)
        {
            objectChanged(WebService.CHG_PROP_CHANGE);
        }
    }

    /**
     * Returns the default output use for SOAP operation bindings associated with
     * this binding.
     *
     * @return Either SOAPBinding.USE_ENCODED or SOAPBinding.USE_LITERAL.
     */
    public int getDefaultOutputUse()
    {
        return m_storage.getInt(BD_DEFAULT_SOAP_OUTPUT_USE, USE_LITERAL);
    }

    /**
     * Sets the default document wrapped flag for SOAP operation bindings associated
     * this binding object.
     *
     * @param defaultDocumentWrapped Flag indicating whether operations are wrapped.
     * @see SOAPOperationBinding#setDocumentWrapped(boolean)
     * @see #setDefaultStyle(int)
     */
    public void setDefaultDocumentWrapped(boolean defaultDocumentWrapped)
    {
        boolean changed = defaultDocumentWrapped != isDefaultDocumentWrapped();
        m_storage.putBoolean(BD_DEFAULT_DOCUMENT_WRAPPED, defaultDocumentWrapped);
        if (changed)
        {
            objectChanged(WebService.CHG_PROP_CHANGE);
        }
    }

    /**
     * Indicates whether SOAP operation bindings associated with this binding
     * are wrapped.
     *
     * @return Flag indicating whether operations are wrapped.
     * @see #getDefaultStyle()
     */
    public boolean isDefaultDocumentWrapped()
    {
        // A binding counts as wrapped until the flag is cleared.
        return m_storage.getBoolean(BD_DEFAULT_DOCUMENT_WRAPPED, true);
    }

    /**
     * Returns the validator for this object.
     */
    protected Validator getDefaultValidator()
    {
        // One validator instance is shared by all SOAP bindings and is created on first use.
        if (s_validator == null)
        {
            s_validator = new SOAPBindingValidator();
        }
        return s_validator;
    }

    /**
     * Derives a default qualified name for this binding object using
     * the properties of this binding as well as the properties of
     * parent objects.
     *
     * @return a unique qualified name.
     */
    public QName deriveBindingName()
    {
        // The name is the port type's local name plus a version suffix, in namespace
        // "USE_OWNER_TNS". Port type "Quote" gives "QuoteSoapHttp" for 1.1 and "QuoteSoap12Http"
        // for any other version. Without a port type only the suffix remains.
        String prefix =
          getPortType() == null ? "" : getPortType().getName().getLocalPart();
        String postfix =
          getVersion().equals(VERSION_1_1) ? "SoapHttp" : "Soap12Http"; 
        return new QName("USE_OWNER_TNS", prefix + postfix);
    }

    /**
     * Returns a new operation binding for this binding using this
     * binding as the parent.
     *
     * @param operation Operation of operation binding. The operation
     *                  is immutable.
     * @return new operation binding.
     */
    public OperationBinding newOperationBinding(Operation operation)
    {
        // Operation bindings created here are SOAPOperationBinding; the constructor's sync loop
        // and SOAPBindingValidator cast to that type.
        return new SOAPOperationBinding(this, operation);
    }
}
