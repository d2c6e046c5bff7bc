/*
 * Joins the JAXB Element marker to the port security configuration content.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface SecurityPort
                extends Element, SecurityConfigType {}
