/*
 * Combines the JAXB Element marker with OracleWebservicesType.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface OracleWebservices  extends Element,OracleWebservicesType {
}
