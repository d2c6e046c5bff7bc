/*
 * Joins javax.xml.bind.Element with RootPortInfoType into one element type.
 */
package oracle.jdeveloper.webservices.model.security;

import javax.xml.bind.Element;

public interface PortInfo extends Element,RootPortInfoType
{
}
