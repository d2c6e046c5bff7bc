package oracle.jdevimpl.webservices.wizard.connection;

/**
 * The settings of a connection to a SOAP server, and the kinds of server and
 * deployment platform a web service is published for.
 */
public class SOAPServerConnectionModel
{
  /** Any kind of SOAP server (a filter that keeps every connection). */
  public static final int ALL_SERVERS = 0;
  /** The application server's SOAP server (it answers the service manager's version call). */
  public static final int ORACLE_IAS_20 = 1;
  /** An Apache SOAP 2.x server. */
  public static final int APACHE_2X = 2;
  /** The J2EE web services platform of the application server. */
  public static final int ORACLE_J2EE_WS = 4;

  private String m_connectionName;
  private String m_soapServletURL;
  private int m_soapServerType = APACHE_2X;
  private String m_username;
  private String m_password;

  public String getConnectionName()
  {
    return m_connectionName;
  }

  public void setConnectionName(String connectionName)
  {
    m_connectionName = connectionName;
  }

  /** The URL of the server's SOAP router servlet. */
  public String getSoapServletURL()
  {
    return m_soapServletURL;
  }

  public void setSoapServletURL(String soapServletURL)
  {
    m_soapServletURL = soapServletURL;
  }

  public int getSOAPServerType()
  {
    return m_soapServerType;
  }

  public void setSOAPServerType(int soapServerType)
  {
    m_soapServerType = soapServerType;
  }

  /** The user of the web server's basic HTTP authentication in front of the SOAP server; null: none. */
  public String getUsername()
  {
    return m_username;
  }

  public void setUsername(String username)
  {
    m_username = username;
  }

  public String getPassword()
  {
    return m_password;
  }

  public void setPassword(String password)
  {
    m_password = password;
  }
}
