/*
 * Converts a port's JAX-RPC extension to and from one empty element whose two optional attributes
 * hold the service and interface class names. The element's namespace and name come from the type
 * passed in.
 */
package oracle.adf.model.connection.webservice.impl;

import javax.xml.namespace.QName;

import oracle.adf.model.connection.webservice.api.JaxRpcPort;
import oracle.webservices.model.ExtensionSerializer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stores a port's JAX-RPC extension as &lt;jaxrpc-port service-class=".." interface-class=".."/&gt;.
 */
public class JaxRpcSerializer implements ExtensionSerializer {
    public static final QName EXTENSION_TYPE =
        new QName("http://xmlns.oracle.com/adf/model/connection/webservice", "jaxrpc-port");

    public QName[] getExtensionTypes() {
        return new QName[] { EXTENSION_TYPE };
    }

    public Element serialize(QName type, Object extension, Document doc) {
        // The extension must implement JaxRpcPort; otherwise this cast throws ClassCastException.
        JaxRpcPort port = (JaxRpcPort) extension;
        Element e = doc.createElementNS(type.getNamespaceURI(), type.getLocalPart());
        // Null names are left out rather than written as empty attributes, and deserialize leaves
        // absent attributes null, so nulls survive a round trip.
        if (port.getServiceClassName() != null)
            e.setAttribute("service-class", port.getServiceClassName());
        if (port.getInterfaceClassName() != null)
            e.setAttribute("interface-class", port.getInterfaceClassName());
        return e;
    }

    public Object deserialize(QName type, Element e) {
        JaxRpcPortImpl port = new JaxRpcPortImpl();
        if (e.hasAttribute("service-class"))
            port.setServiceClassName(e.getAttribute("service-class"));
        if (e.hasAttribute("interface-class"))
            port.setInterfaceClassName(e.getAttribute("interface-class"));
        return port;
    }
}
