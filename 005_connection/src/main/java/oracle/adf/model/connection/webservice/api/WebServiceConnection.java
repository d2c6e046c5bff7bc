/*
 * Declares a JNDI-referenceable connection to a WSDL-described web service: its model and default
 * service, its credentials, and factories for SAAJ interactions per operation and JAX-RPC
 * interactions per port.
 */
package oracle.adf.model.connection.webservice.api;

import java.net.URL;

import javax.naming.Name;
import javax.naming.Referenceable;
import javax.xml.namespace.QName;

import oracle.webservices.model.Model;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;

/**
 * A connection to a web service described by a WSDL document and its service model.
 */
public interface WebServiceConnection extends Referenceable {
    Name getJndiName();

    URL getWsdlUrl();

    Model getModel();

    Service getDefaultService();

    /**
     * The default service is set by qualified name but read back as a model Service.
     */
    void setDefaultService(QName defaultService);

    SaajInteraction getSaajInteraction(Operation operation);

    JaxRpcInteraction getJaxRpcInteraction(Port port);

    JaxRpcInteraction getJaxRpcInteraction(QName serviceName, QName bindingName);

    JaxRpcInteraction getJaxRpcInteraction(QName serviceName, String protocol);

    void close();

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);
}
