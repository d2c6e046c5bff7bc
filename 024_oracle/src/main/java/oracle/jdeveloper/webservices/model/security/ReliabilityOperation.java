/*
 * Combines the JAXB Element marker with the server-side operation reliability type.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface ReliabilityOperation extends Element, ReliabilityServerOperationType
{
}
