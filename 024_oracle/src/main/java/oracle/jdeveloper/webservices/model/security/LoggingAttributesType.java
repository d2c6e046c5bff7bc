package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the attributes element. As the attributes of its logging message, it is also the map of its attribute children by their name attributes (item and getLength count them).
 */
public interface LoggingAttributesType extends org.w3c.dom.NamedNodeMap
{
  public List getAttribute();
}
