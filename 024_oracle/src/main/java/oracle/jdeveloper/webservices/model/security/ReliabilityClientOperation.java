/*
 * Joins javax.xml.bind.Element with ReliabilityClientOperationType into one element type.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface ReliabilityClientOperation extends Element, ReliabilityClientOperationType
{
}
