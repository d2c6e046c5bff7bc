package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the operations element.
 */
public interface ClientOperationsType
{
  public List getOperation();
}
