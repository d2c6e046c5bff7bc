package oracle.jdeveloper.webservices;

import java.net.URI;
import java.net.URL;

/**
 * The model of a web service of the earlier JAX-RPC kind, kept in a web
 * services container: its identity (GUID), its URI and its WSDL document.
 */
public abstract class JAXRPCSvcModel
{
  /** getType() of a service published from a Java class. */
  public static final int TYPE_JAVA  = 1;
  /** getType() of a service published from a PL/SQL package. */
  public static final int TYPE_PLSQL = 2;

  private String m_guid;
  private String m_uri;
  private URL m_wsdlFileLocation;

  /**
   * TYPE_JAVA or TYPE_PLSQL.
   */
  public abstract int getType();

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }

  /**
   * The service URI as written.
   */
  public String getURIString()
  {
    return m_uri;
  }

  public URI getURI()
  {
    return m_uri == null ? null : URI.create(m_uri);
  }

  public void setURIString(String uri)
  {
    m_uri = uri;
  }

  public URL getWSDLFileLocation()
  {
    return m_wsdlFileLocation;
  }

  public void setWSDLFileLocation(URL wsdlFileLocation)
  {
    m_wsdlFileLocation = wsdlFileLocation;
  }
}
