/*
 * Joins the JAXB Element marker to the security operation configuration content.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface SecurityOperation
                extends Element, SecurityOperationConfigType {}
