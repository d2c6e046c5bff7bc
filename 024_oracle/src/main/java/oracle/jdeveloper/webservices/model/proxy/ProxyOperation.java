package oracle.jdeveloper.webservices.model.proxy;

import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.PropertyGroupOwner;
import oracle.jdeveloper.webservices.model.PropertyGroupOwnerValidator;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.java.JavaOperation;

/**
 * An operation from a web service proxy
 * 
 */
public class ProxyOperation extends PropertyGroupOwner
{
    /**
     * Shared by all operations and created on first use.
     */
    private static Validator s_validator;
    private ProxyPort        m_port;
    private JavaOperation    m_source;

    /**
    * Creates a ProxyOperation instance, associated with a specific store
    *
    * @param storage
    * @param port
    * @param wsOp
    */
    ProxyOperation(HashStructure storage, ProxyPort port, JavaOperation wsOp)
    {
        super(storage);
        m_port = port;
        m_source = wsOp;
    }

    /**
     * Creates a ProxyOperation instance
     *
     * @param port
     * @param wsOp
     */
    ProxyOperation(ProxyPort port, JavaOperation wsOp)
    {
        // No storage is passed to the superclass here, unlike the other constructor.
        m_port = port;
        m_source = wsOp;
    }

    /**
     * Returns the store associated with this object
     *
     * @return the store
     */
    HashStructure getStorage()
    {
        return m_storage;
    }

    /**
     * Returns the java name of this operation
     *
     * @return The operation name
     */
    public String getName()
    {
        // Name, return type, parameters and exceptions all come from m_source, which must be
        // non-null for them. toString alone falls back when it is null.
        return m_source.getJavaName();
    }

    /**
     * Returns the java return type of this operation
     *
     * @return The return type
     */
    public String getReturnType()
    {
        return m_source.getJavaReturnType();
    }

    /**
     * Returns a list containing the java parameters of this operation
     *
     * @return The list of params
     */
    public List getParameters()
    {
        return m_source.getJavaParameters();
    }

    /**
     * Returns the java exceptions of this operation
     * 
     * @return A list of the operation's exceptions
     */
    public List getExceptions()
    {
        return m_source.getJavaExceptions();
    }

    /**
     * Returns the proxy port associated with this operation
     *
     * @return The proxy port
     */
    public ProxyPort getPort()
    {
        return m_port;
    }

    /**
     * @inheritDoc
     */
    protected Validator getDefaultValidator()
    {
        if (s_validator == null) {
            s_validator = new PropertyGroupOwnerValidator(null);
        }

        return s_validator;
    }

    public String toString()
    {
        if (m_source != null) {
            return m_source.toString();
        }
        return super.toString();
    }
}
