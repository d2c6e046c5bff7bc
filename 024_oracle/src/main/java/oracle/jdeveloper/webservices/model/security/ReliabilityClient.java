/*
 * Joins javax.xml.bind.Element with ReliabilityClientType into one element type.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface ReliabilityClient extends Element, ReliabilityClientType
{
}
