package oracle.jdeveloper.webservices.model;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;

/**
 * A <code>SOAPHeader</code> is a model object that identifies a
 * SOAP header that is sent or received when invoking or being
 * invoked by a Web service operation. Header elements must be
 * unique per operation.
 */
public class SOAPHeader extends CoreHashStructureModel
{
    /**
     * Storage key for the element type of this header block.
     */
    public static final String HD_ELEMENT_TYPE = "HD_ELEMENT_TYPE";

    private static Validator s_validator;

    /**
     * The owner is held only in memory, not in storage; getHeaders sets it when rebuilding headers
     * from storage.
     */
    private SOAPOperationBinding m_owner;

    /**
     * Constructs a newly allocated <code>SOAPHeader</code> that belongs
     * to an operation binding.
     *
     * @param storage Initializing storage object
     */
    public SOAPHeader(HashStructure storage)
    {
        super(storage);
    }

    /**
     * Constructs a newly allocated <code>SOAPHeader</code> identified
     * by the provided element type.
     *
     * @param elementType Type of the header element
     */
    public SOAPHeader(QName elementType) {
        setElementType(elementType);
    }

    /**
     *
     * Sets the qualified element name of the SOAP header.
     *
     * @param elementType Type of the SOAP header
     * @see #getElementType()
     */
    public void setElementType(QName elementType) {
        // The element type is stored as QName.toString(), "{namespace}local", and read back with
        // QName.valueOf, so any prefix is lost in the round trip. elementType must not be null.
        m_storage.putString(HD_ELEMENT_TYPE, elementType.toString());
    }

    /**
     * Returns the element name of the SOAP header.
     *
     * @return Type of the SOAP header
     * @see #setElementType(QName)
     */
    public QName getElementType() {
        return QName.valueOf(m_storage.getString(HD_ELEMENT_TYPE));
    }

    /**
     * Sets the operation binding that owns this header element.
     *
     * @param owner Owning operation binding
     */
    protected void setOwner(SOAPOperationBinding owner) {
        m_owner = owner;
    }

    /**
     * Returns the operation binding that owns this header element.
     *
     * @return Owning operation binding
     */
    public SOAPOperationBinding getOwner() {
        return m_owner;
    }

    /**
     * Returns the validator for this object.
     */
    protected Validator getDefaultValidator()
    {
        if (s_validator == null)
        {
            s_validator = new SOAPHeaderValidator();
        }
        return s_validator;
    }

    /**
     * Returns whether the header element-type properties are equal.
     *
     * @param other Header element to compare against.
     * @return The result of the equality test.
     */
    public boolean equals(Object other) 
    {
        // Two headers are equal when their element types are equal, which is what lets addHeader
        // reject a second header for the same element. hashCode uses the same value to stay
        // consistent.
        if (!(other instanceof SOAPHeader)) 
        {
            return false;
        }
        else 
        {
            return ((SOAPHeader)other).getElementType().
                equals(getElementType());
        }
    }

    /**
     * Returns a hash code for the header.
     *
     * @return Hash code for the header.
     */
    public int hashCode() {
        return getElementType().hashCode();
    }
}
