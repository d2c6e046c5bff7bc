package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the namespaces element.
 */
public interface LoggingNamespacesType
{
  public List getNamespace();
}
