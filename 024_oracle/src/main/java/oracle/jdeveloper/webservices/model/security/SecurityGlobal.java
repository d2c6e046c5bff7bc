/*
 * Combines JAXB's Element marker interface with every security configuration accessor.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface SecurityGlobal extends Element, SecurityConfigType
{
}
