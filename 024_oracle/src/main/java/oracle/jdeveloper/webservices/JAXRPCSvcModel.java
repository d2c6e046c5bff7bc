package oracle.jdeveloper.webservices;

import java.net.URI;
import java.net.URL;

import oracle.ide.model.Project;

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
  /** getType() of a service that sends and receives JMS messages. */
  public static final int TYPE_JMS   = 3;

  private final boolean m_newModel;
  private String m_guid;
  private String m_uri;
  private URL m_wsdlFileLocation;
  private int m_servicePlatform;
  private String m_targetNamespace;
  private URL m_endpoint;
  private Project m_targetProject;

  /**
   * A model; newModel tells a service not published yet from one read back.
   */
  protected JAXRPCSvcModel(boolean newModel)
  {
    m_newModel = newModel;
  }

  public boolean isNewModel()
  {
    return m_newModel;
  }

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

  /**
   * The platform the service is published for (one of PlatformUtils' values).
   */
  public int getServicePlatform()
  {
    return m_servicePlatform;
  }

  public void setServicePlatform(int servicePlatform)
  {
    m_servicePlatform = servicePlatform;
  }

  public String getTargetNamespaceString()
  {
    return m_targetNamespace;
  }

  public void setTargetNamespaceString(String targetNamespace)
  {
    m_targetNamespace = targetNamespace;
  }

  /**
   * The address the service is reached at.
   */
  public URL getEndpoint()
  {
    return m_endpoint;
  }

  public void setEndpoint(URL endpoint)
  {
    m_endpoint = endpoint;
  }

  public Project getTargetProject()
  {
    return m_targetProject;
  }

  public void setTargetProject(Project targetProject)
  {
    m_targetProject = targetProject;
  }
}
