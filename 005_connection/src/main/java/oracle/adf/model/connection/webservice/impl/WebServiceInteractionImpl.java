/*
 * Serves as a base for interactions bound to one port of a connection's model. It reads and
 * overrides the port's SOAP endpoint address and builds an XML runtime configuration from the
 * policy extensions of the port and its operations. createRuntimeConfig produces a port-info
 * element holding the port's runtime element and an operations list, in which each operation
 * carries its own runtime element. For security and for reliability, a typed config from the
 * policy extension is serialized through one of four shared static serializers; when no typed
 * config is set, the policy's raw element is used instead. Elements owned by another document are
 * imported before being appended.
 */
package oracle.adf.model.connection.webservice.impl;

import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adf.model.connection.webservice.api.WebServiceInteraction;
import oracle.adf.model.connection.webservice.api.WebServiceOperationPolicy;
import oracle.adf.model.connection.webservice.api.WebServicePortPolicy;
import oracle.j2ee.ws.common.mgmt.ConfigException;
import oracle.j2ee.ws.model.soap.SoapPortImpl;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientOperationConfig;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientOperationSerializer;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientPortConfig;
import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientPortSerializer;
import oracle.security.wss.config.SecurityConfigType;
import oracle.security.wss.config.SecurityOperationConfigType;
import oracle.security.wss.interceptors.SecurityOperationSerializer;
import oracle.security.wss.interceptors.SecurityPortSerializer;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapPort;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class WebServiceInteractionImpl 
  implements WebServiceInteraction {

    /**
     * Held in static fields, so one instance of each serializer serves every interaction.
     */
    private static final SecurityPortSerializer SECURITY_PORT_SERIALIZER = 
        new SecurityPortSerializer();
    private static final SecurityOperationSerializer SECURITY_OPERATION_SERIALIZER = 
        new SecurityOperationSerializer();
    private static final ReliabilityClientPortSerializer RELIABILITY_PORT_SERIALIZER = 
        new ReliabilityClientPortSerializer();
    private static final ReliabilityClientOperationSerializer RELIABILITY_OPERATION_SERIALIZER = 
        new ReliabilityClientOperationSerializer();

    /**
     * Fixed at construction. setUrl changes this port object directly, so anything else holding
     * the same port, such as the model it came from, sees the new address.
     */
    private WebServiceConnection mConnection;
    private Port mPort;

    protected WebServiceInteractionImpl(WebServiceConnection connection, 
                                        Port port) {
        mConnection = connection;
        mPort = port;
    }

    protected WebServiceConnection getConnection() {
        return mConnection;
    }

    protected Port getPort() {
        return mPort;
    }
    
    /**
     * Returns the current endpoint URL that is being used for SOAP requests.
     */
    public String getUrl() {
        // Reads the address from the port's SOAP extension.
        return getSoapExt(mPort).getAddressUrl();
    }
    
    /**
     * Overrides the endpoint URL that is being used for SOAP requests.
     */
    public void setUrl(String url) {
        // When the port has no SOAP extension, a new one is registered under
        // SoapPort.EXTENSION_TYPE before the address is set, so a later getUrl returns that
        // address.
        SoapPort sp = getSoapExt(mPort);
        if (sp == null) {
            sp = new SoapPortImpl();
            mPort.addExtension(SoapPort.EXTENSION_TYPE, sp);
        }
        sp.setAddressUrl(url);
    }

    /**
     * Close this interaction.
     */
    public void close() {
    }
    
    protected SoapPort getSoapExt() {
        return getSoapExt(getPort());
    }
    
    /**
     * Casts the extension registered under the SOAP type; null when the port has none.
     */
    protected static SoapPort getSoapExt(Port port) {
        return (SoapPort)port.getExtension(SoapPort.EXTENSION_TYPE);
    }

    /**
     * Resulting shape: port-info, containing runtime and then operations, with one operation
     * element per port operation. Each operation element has a name, optional input and output
     * attributes and a runtime child. The result is not attached to its document.
     */
    protected Element createRuntimeConfig() {
        Document doc = new XMLDocument();
        Element portInfoElt = doc.createElement("port-info");

        // create the port runtime config elt
        Port port = getPort();
        portInfoElt.appendChild(createPortRuntimeConfig(port, doc));

        // create the operations elt
        Element operationsElt = doc.createElement("operations");
        portInfoElt.appendChild(operationsElt);

        // create all the operations elt
        Operation[] operations = port.getOperations();
        for (int i = 0; i < operations.length; i++) {
            Operation operation = operations[i];
            
            Element operationElt = doc.createElement("operation");
            operationElt.setAttribute("name", 
                                       operation.getOperationName());

            // operation names
            String tmp = operation.getInputName();
            // Null or whitespace-only names are left out rather than written as empty attributes.
            if (tmp != null && tmp.trim().length() > 0) {
                operationElt.setAttribute("input", 
                                          tmp);
            }
            tmp = operation.getOutputName();
            if (tmp != null && tmp.trim().length() > 0) {
                operationElt.setAttribute("output", 
                                          tmp);
            }

            // operation runtime config
            operationElt.appendChild(createOperationRuntimeConfig(operation, 
                                                                  doc));

            operationsElt.appendChild(operationElt);
        }

        return portInfoElt;
    }

    /**
     * Security is appended before reliability. Each feature adds at most one element, and the
     * runtime element stays empty when neither feature applies.
     */
    private static Element createPortRuntimeConfig(Port port, Document doc) {
        Element runtimeElt = doc.createElement("runtime");
        
        WebServicePortPolicy policy = (WebServicePortPolicy)port.getExtension(WebServicePortPolicy.EXTENSION_TYPE);

        // security
        Element security = null;
        if (policy != null) {
            try {
                // A typed security config takes precedence over the raw policy element.
                SecurityConfigType securityConfig = policy.getSecurityConfig(false);
                if (securityConfig != null) {
                    security = 
                        SECURITY_PORT_SERIALIZER.convertObjectsToDom(doc, securityConfig);
                } else {
                    // use local policy if it is set
                    security = policy.getPolicy("security");
                }
            } catch (ConfigException e) {
                // A security config that cannot be read must not yield a runtime config without it.
                throw new RuntimeException(e);
            }
        }
        // check if any operation has security config
        if (security == null && hasAnyOperationConfigForFeature(port, 
                                                               "security")) {
            // With no port-level security but some operation that has it, an empty security
            // element is emitted so the port runtime still names the feature.
            security = doc.createElement("security");
        }
        if (security != null) {
            // import it if it belongs to another document
            if (!security.getOwnerDocument().equals(doc))
                security = 
                        (Element)doc.importNode(security, 
                                                true); // deep import
            // DOM appendChild rejects a node owned by another document (WRONG_DOCUMENT_ERR), which
            // is why the node is imported first.
            runtimeElt.appendChild(security);
        }

 
        // reliability
        Element reliability = null;
        if (policy != null) {
            try {
                ReliabilityClientPortConfig reliabilityConfig = policy.getReliabilityConfig(false);
                if (reliabilityConfig != null) {
                    reliability = 
                            RELIABILITY_PORT_SERIALIZER.convertObjectsToDom(doc, 
                                                                            reliabilityConfig);
                } else {
                    // use local policy if it is set
                    reliability = 
                            policy.getPolicy("reliability");
                }
            } catch (ConfigException e) {
                // A reliability config error is only printed. Reliability stays null and can still
                // become an empty element below if some operation has reliability config.
                e.printStackTrace();
            }
        }
        // check if any operation has reliability config
        if (reliability == null && hasAnyOperationConfigForFeature(port, 
                                                                   "reliability")) {
            // Same empty-element fallback as for security.
            reliability = doc.createElement("reliability");
        }
        if (reliability != null) {
            // import it if it belongs to another document
            if (!reliability.getOwnerDocument().equals(doc))
                reliability = 
                        (Element)doc.importNode(reliability, 
                                                true); // deep import
            runtimeElt.appendChild(reliability);
        }

        return runtimeElt;
    }

    /**
     * Recognizes only the feature names security and reliability; any other name returns false.
     * Operations without a policy extension are skipped, and the first match ends the scan.
     */
    private static boolean hasAnyOperationConfigForFeature(Port port, 
                                                           String feature) {
        Operation[] operations = port.getOperations();
        for (int i = 0; i < operations.length; i++) {
            WebServiceOperationPolicy policy = 
                (WebServiceOperationPolicy)operations[i].getExtension(WebServiceOperationPolicy.EXTENSION_TYPE);
            if (policy == null)
                continue;
            if (feature.equals("security")) {
                if (policy.getSecurityConfig(false) != null || 
                    policy.hasPolicy("security"))
                    return true;
            } else if (feature.equals("reliability")) {
                if (policy.getReliabilityConfig(false) != null || 
                    policy.hasPolicy("reliability"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Without a policy extension the operation gets an empty runtime element. Unlike the port,
     * there is no empty-element fallback here.
     */
    private static Element createOperationRuntimeConfig(Operation operation, 
                                                        Document doc) {
        Element runtimeElt = doc.createElement("runtime");

        WebServiceOperationPolicy policy = (WebServiceOperationPolicy)operation.getExtension(WebServiceOperationPolicy.EXTENSION_TYPE);
        if (policy == null)
            return runtimeElt;

        // security

        try {
            Element security = null;
            SecurityOperationConfigType securityConfig = 
                policy.getSecurityConfig(false);
            if (securityConfig != null) {
                security = 
                        SECURITY_OPERATION_SERIALIZER.convertObjectsToDom(doc, 
                                                                          securityConfig);
            } else {
                // use local policy if it is set
                security = 
                        policy.getPolicy("security");
            }
            if (security != null) {
                if (!security.getOwnerDocument().equals(doc))
                    security = (Element)doc.importNode(security, true);
                runtimeElt.appendChild(security);
            }
        } catch (ConfigException e) {
            // A security config error aborts building the whole runtime config, as it does at port
            // level.
            throw new RuntimeException(e);
        }
        
        // reliability

        try {
            Element reliability = null;
            ReliabilityClientOperationConfig reliabilityConfig = 
                policy.getReliabilityConfig(false);
            if (reliabilityConfig != null) {
                reliability = 
                        RELIABILITY_OPERATION_SERIALIZER.convertObjectsToDom(doc, 
                                                                             reliabilityConfig);
            } else {
                // use local policy if it is set
                reliability = 
                        policy.getPolicy("reliability");
            }
            if (reliability != null) {
                if (!reliability.getOwnerDocument().equals(doc))
                    reliability = (Element)doc.importNode(reliability, true);
                runtimeElt.appendChild(reliability);
            }
        } catch (ConfigException e) {
            // Reliability errors are printed, and the security element already appended is kept.
            e.printStackTrace();
        }

        return runtimeElt;
    }
    
}
