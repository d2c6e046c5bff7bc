package oracle.security.sso.server.provider;

import java.util.Properties;

import oracle.security.sso.server.common.ServerException;

 /**
  * An interface for a data provider generic. Data providers must be able to
  * fetch configuration details - this is the common place where data providers
  * can be reconfigured from.
  */
public interface GenericDataProvider 
{
  /**
   * Initialize the data provider from configuraiton object
   *
   * @param props - the configuration object.
   * @throws oracle.security.sso.server.common.ServerException
   */
  public void init(Properties props)  throws ServerException;
}
