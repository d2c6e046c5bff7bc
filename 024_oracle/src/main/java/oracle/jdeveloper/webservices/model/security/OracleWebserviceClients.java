/*
 * Combines the JAXB Element marker with OracleWebserviceClientsType.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface OracleWebserviceClients  extends Element,OracleWebserviceClientsType {
}
