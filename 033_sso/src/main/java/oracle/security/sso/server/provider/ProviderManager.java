package oracle.security.sso.server.provider;

 /**
  * ProviderManager hands out the data provider instances.
  * This class cannot be instantiated.
 */

public class ProviderManager
{
  // Provider instance
  static DataBaseProvider     m_provider = new DataBaseProvider();

  // Class Constructor should be private
  private ProviderManager ()
  {
  }

  /**
   * Deliver the external application provider instance
   */
  public static GenericExtAppProvider getExtAppProvider()
  {
    return m_provider;
  }

  /**
   * Deliver the partner application data provider instance
   */
  public static GenericPartnerAppProvider getPartnerAppProvider()
  {
    return m_provider;
  }

  /**
   * Deliver the server configuration data provider instance
   */
  public static GenericServerConfigProvider getServerConfigProvider()
  {
    return m_provider;
  }

}
