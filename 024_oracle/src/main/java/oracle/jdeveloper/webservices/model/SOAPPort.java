package oracle.jdeveloper.webservices.model;

import java.net.URL;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * This class models a SOAP port in a WSDL document.
 */
public class SOAPPort extends Port {
    /**
     * Storage key under which the port's URL is kept in its HashStructure.
     */
    private static final String URL = "URL";

    /**
     * Constructs a new, uninitialized port.
     */
    public SOAPPort() {
    }

    /**
     * Constructs a new port with the indicated <code>name</code>.
     *
     * @param name The name of the new port.
     */
    public SOAPPort(String name) {
        super(name);
    }

    /**
     * Constructs a new <code>SOAPPort</code> with optional storage
     *
     * @param storage optional storage structure for this node.
     */
    public SOAPPort(HashStructure storage) {
        super(storage);
    }

    /**
     * Returns the <code>URL</code> for accessing this port.
     *
     * @return The <code>URL</code> for accessing this port.
     */
    public URL getURL() {
        return m_storage.getURL(URL);
    }

    /**
     * Sets the <code>URL</code> for accessing this port in the WSDL document.
     *
     * @param url The <code>URL</code> for accessing this port.
     */
    public void setURL(URL url) {
        // The URL is written to storage before listeners are told, so a listener that reads getURL
        // sees the new value.
        m_storage.putURL(URL, url);

        objectChanged(WebService.CHG_PROP_CHANGE);
    }

    /**
     * A SOAP port accepts only a SOAPBinding. Any other binding type is rejected before the
     * superclass stores it, so getBinding on a SOAPPort only ever returns a SOAPBinding set
     * through here.
     */
    public void setBinding(Binding binding) {
        if(!(binding instanceof SOAPBinding)) {
            throw new IllegalArgumentException(ModelArb.format(ModelArb.PORT_CANNOT_EXPOSE_THIS_BINDING,
                                                               getClass().getName(),
                                                               binding.getClass().getName()));
        }

        super.setBinding(binding);
    }
}
