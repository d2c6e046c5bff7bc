package oracle.security.sso.server.provider;

import oracle.security.sso.server.common.PartnerAppConfig;
import oracle.security.sso.server.common.ServerException;

 /**
  * An interface for a data provider. Data providers must be able to
  * return a list of partner applications registered with the SSO
  * server.
  */
public interface GenericPartnerAppProvider extends GenericDataProvider
{
  /**
   * Add a partner application's configuration information.
   * 
   * @param pc   partner application to be added
   * @exception oracle.security.sso.server.common.ServerException
   */
  public String addPartnerConfiguration(PartnerAppConfig pc) throws ServerException;

  /**
   * Modify partner application's configuration information.
   * 
   * @param pc   partner application to be modified.
   * @exception oracle.security.sso.server.common.ServerException
   */
  public void modifyPartnerConfiguration(PartnerAppConfig pc) throws ServerException;

  /**
   * Delete an existing partner app's configuration information.
   * 
   * @param appId SiteId of the partner application to be deleted.
   * @exception oracle.security.sso.server.common.ServerException
   */
  public void deletePartnerConfiguration(String appId) throws ServerException;
  
  /**
   * Get a list of partner applications configured with the SSO Server.
   * 
   * @return array of partner applications. Can return a null if there are
   *         no partner applications configured.
   * @exception oracle.security.sso.server.common.ServerException
   */
  public PartnerAppConfig[] getPartnerApps() throws ServerException;
  
 /**
   * Get a partner application configured with the SSO Server.
   * 
   * @param appId SiteId of the partner application
   * @return PartnerApp application. Can return a null if there is no such application.
   * @exception oracle.security.sso.server.common.ServerException
   */
  public PartnerAppConfig getPartnerApp(String appId) throws ServerException;
  
  /**
   * Is a specified userId an administrator for the specified partner application
   * 
   * @param userGUID  an identifier for a user being tested to determine if they are an administrator for the application specified.
   * @param appGUID   an identifier for the partner application that we are testing.
   * 
   * @returns true if the specified user is an administrator, false otherwise.
   * @exception oracle.security.sso.server.common.ServerException
   */
  public boolean isPartnerAppAdministrator(String userGUID, String appGUID) 
                                                         throws ServerException;          
}
