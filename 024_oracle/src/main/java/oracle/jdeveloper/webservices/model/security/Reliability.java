/*
 * Joins javax.xml.bind.Element with ReliabilityServerType into one element type.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface Reliability extends Element,ReliabilityServerType
{
}
