package oracle.security.sso.server.provider;

import oracle.security.sso.server.common.ServerConfig;
import oracle.security.sso.server.common.ServerException;

 /**
  * An interface for a data provider. Data providers must be able to
  * return the SSO Server-wide configuration.
 */
public interface GenericServerConfigProvider extends GenericDataProvider
{

    /**
     * Set the current server configuration for this particular SSO Server instance
     *
     * @param serverConfig  the server configuration to be set;
     * @exception oracle.security.sso.server.common.ServerException
     */
    public void setServerConfig(ServerConfig serverConfig) throws ServerException;
    /**
     * Retrieve the current server configuration for this particular SSO Server
     * instance
     * @return ServerConfig object for this SSO Server instance if this SSO Server instance has not yet beern configured, a null will be returned.
     * @exception oracle.security.sso.server.common.ServerException
    */

    public ServerConfig getServerConfig() throws ServerException;

 /**
   * Is a specified userId an administrator for the SSO Server used in specified portal instance
   *
   * @param userGUID  an identifier for a user being tested to determine if they are an SSO Server administrator.
   * @param portalID a SSO Portal ID in which to obtain the administrator list for this SSO Server instance
   *
   * @returns true if the specified user is an administrator, false otherwise.
   * @exception oracle.security.sso.server.common.ServerException
   */
  public boolean isServerConfigAdministrator(String userGUID, String portalID)
                                                         throws ServerException;

    /**
     * Check whether hosting is enabled for the SSO Server.
     *
     * @return - true if hosting is enabled for this SSO Server
     * @exception oracle.security.sso.server.common.ServerException
    */
    public boolean isHostingEnabled() throws ServerException;

}
