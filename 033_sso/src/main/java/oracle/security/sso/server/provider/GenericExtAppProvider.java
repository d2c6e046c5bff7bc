package oracle.security.sso.server.provider;

import oracle.security.sso.server.common.ExtAppConfig;
import oracle.security.sso.server.common.ExtAppUserInfo;
import oracle.security.sso.server.common.ServerException;

 /**
  * An interface for a data provider. Data providers must be able to
  * return a list of external applications registered with the SSO
  * server. Each of those external applications must have a name and
  * automatically generate login credentials. They must also have a
  * login redirect URL.
  */

public interface GenericExtAppProvider extends GenericDataProvider
{

  /**
   * Get an external application by its name.
   * 
   * @param appName    the name of the external application to retrieve.
   * @param userGUID   the userid of the user attempting to obtain the application config
   * @return external application obejct. If application cannot be found for this userid,
   * a null value is returned.
   * @throws oracle.security.sso.server.common.ServerException
   */
  public ExtAppConfig getExtApp(String appName, String userGUID) 
                                                            throws ServerException;
  
  /**
   * Add an external application to user's list of configured Applications.
   * 
   * @param extApp  external application object to add to the list.
   * @param adminGuid   the userid of the owner of the application
   * @return appGUID  the guid of the application 
   * @exception oracle.security.sso.server.common.ServerException
   */
  public String addExtApp(ExtAppConfig extApp, String adminGuid) 
                                                           throws ServerException;

  /**
   * Modify an external application's configuration.
   * 
   * @param extApp  external application to be modified.
   * @param adminGuid   the userid of the owner of the application
   * @throws oracle.security.sso.server.common.ServerException
   */
  public void modifyExtApp(ExtAppConfig extApp, String adminGuid) 
                                                           throws ServerException;

  /**
   * Delete an existing external application from the list of applications.
   * 
   * @param appName  name of the external application taht should be deleted.
   * @param adminGuid   the userid of the owner of the application
   * @throws oracle.security.sso.server.common.ServerException
   */
  public void deleteExtApp(String appName, String adminGuid) 
                                                         throws ServerException;

  /**
   * Get a list of external applications configured with the SSO Server.
   * 
   * @param userGUID the userid of the user attempting to obtain the config
   * @return array of external applications. Can return a null if there are
   *         no applications configured or if this particular user has no 
   *         applications configured with the server.
   * @throws oracle.security.sso.server.common.ServerException
   */
  public ExtAppConfig[] getExtApps(String userGUID) 
                                               throws ServerException;
  
  /**
   * Get the information of an external app user
   * 
   * @param extApp - certificate name of the external application
   * @param appGUID - the user's id in the external application
   * @param adminGuid - GUID of the external application administrator. 
   * @throws oracle.security.sso.server.common.ServerException
   */
  public ExtAppUserInfo getExtAppUserInfo(String extApp, String appGUID, String adminGuid) 
  	                                                                     throws ServerException;

  /*
   * Creates an external application user 
   *
   * @param extApp - certificate name of the external application
   * @param userAuthInfo - authentication information for the application user should contain one 
   * of TEXT, SEEDED, DIGCERT, OIDCERT
   * @param appUserGUID the user's id in the external application in encypted format
   * @param adminGuid - GUID of the application administrator  
   */
  
  public void setExtAppUserInfo(String extApp, ExtAppUserInfo userAuthInfo, String appUserGUID,
                                                                           String adminGuid) 
  	                                                                     throws ServerException;
  
  /*
   * Deletes an existing external application user
   *
   * @param extApp - the external application from which the user is being deleted
   * @param appGUID the user's id in the external application 
   * @param adminGuid - adminGuid userid of the administrator.
   */
  
  public void deleteExtAppUserInfo(String extApp, String appGUID, String adminGuid) 
                                                                         throws ServerException;
  
  	  
  /**
   * Is a specified userGUID an administrator for the external application with a particular appGUID
   * 
   * @param userGUID  an identifier for a user being tested to determine if they are an administrator for the application specified.
   * @param appGUID   an identifier for the external application that we are testing.
   * 
   * @returns true if the specified user is an administrator, false otherwise.
   * @throws oracle.security.sso.server.common.ServerException
   */
  public boolean isExtAppAdministrator(String userGUID, String appGUID) 
                                                                        throws ServerException;          
}
