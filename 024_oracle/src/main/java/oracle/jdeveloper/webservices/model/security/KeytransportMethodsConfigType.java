package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the KeytransportMethodsConfigType binding, as KeytransportMethodsConfigTypeImpl keeps it.
 */
public interface KeytransportMethodsConfigType
{
  public List getKeytransportMethod();
}
