package oracle.jdeveloper.webservices.model.security;

import java.util.List;

/**
 * The typed view of the oracle-webservices element.
 */
public interface OracleWebservicesType extends OracleWebservicesAll
{
  public List getWebserviceDescription();
}
