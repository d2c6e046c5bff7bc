/*
 * Declares an operation's policy: typed security and reliability configs, made on demand when
 * create is true, and raw policy elements looked up by feature name.
 */
package oracle.adf.model.connection.webservice.api;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientOperationConfig;
import oracle.security.wss.config.SecurityOperationConfigType;

import org.w3c.dom.Element;

/**
 * The security and reliability policy of an operation, as WebServicePortPolicy is for a port.
 */
public interface WebServiceOperationPolicy {
    /**
     * WebServicePolicySerializer registers this type and rebuilds an OperationPolicy for it.
     */
    QName EXTENSION_TYPE =
        new QName("http://xmlns.oracle.com/adf/model/connection/webservice", "operation-policy");

    SecurityOperationConfigType getSecurityConfig(boolean create);

    ReliabilityClientOperationConfig getReliabilityConfig(boolean create);

    Element getPolicy(String feature);

    void setPolicy(String feature, Element policy);

    boolean hasPolicy(String feature);
}
