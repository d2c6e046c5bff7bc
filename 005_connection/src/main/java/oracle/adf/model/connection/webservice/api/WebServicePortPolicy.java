package oracle.adf.model.connection.webservice.api;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.reliability.interceptor.ReliabilityClientPortConfig;
import oracle.security.wss.config.SecurityConfigType;

import org.w3c.dom.Element;

/**
 * The security and reliability policy of a port: a typed config, or a raw policy element by
 * feature name ("security", "reliability").
 */
public interface WebServicePortPolicy {
    QName EXTENSION_TYPE =
        new QName("http://xmlns.oracle.com/adf/model/connection/webservice", "port-policy");

    /**
     * The typed security config; with create, one is made if there is none.
     */
    SecurityConfigType getSecurityConfig(boolean create);

    ReliabilityClientPortConfig getReliabilityConfig(boolean create);

    Element getPolicy(String feature);

    void setPolicy(String feature, Element policy);

    boolean hasPolicy(String feature);
}
