package oracle.jdevimpl.webservices.wizard.publish;

import oracle.ide.model.Project;

/**
 * The settings the publish wizards gather for a web service of the earlier
 * JAX-RPC kind: the platform and kind of service, its identity, URI, target
 * namespace and SOAP servlet. A backup of the settings lets a wizard be
 * cancelled.
 */
public abstract class BasePublishModel
{
  private int m_deployPlatform;
  private int m_webServiceType;
  private String m_guid;
  private String m_targetNamespace;
  private String m_webServiceURI;
  private String m_soapServletURL;
  private Project m_targetProject;

  /** The settings as they were at makeBackup; the subclass makes it a model of its own kind. */
  protected BasePublishModel m_backup;

  public int getDeployPlatform()
  {
    return m_deployPlatform;
  }

  public void setDeployPlatform(int deployPlatform)
  {
    m_deployPlatform = deployPlatform;
  }

  public int getWebServiceType()
  {
    return m_webServiceType;
  }

  public void setWebServiceType(int webServiceType)
  {
    m_webServiceType = webServiceType;
  }

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }

  public String getTargetNamespace()
  {
    return m_targetNamespace;
  }

  public void setTargetNamespace(String targetNamespace)
  {
    m_targetNamespace = targetNamespace;
  }

  public String getWebServiceURI()
  {
    return m_webServiceURI;
  }

  public void setWebServiceURI(String webServiceURI)
  {
    m_webServiceURI = webServiceURI;
  }

  public String getSOAPServletURL()
  {
    return m_soapServletURL;
  }

  public void setSOAPServletURL(String soapServletURL)
  {
    m_soapServletURL = soapServletURL;
  }

  public Project getTargetProject()
  {
    return m_targetProject;
  }

  public void setTargetProject(Project targetProject)
  {
    m_targetProject = targetProject;
  }

  /**
   * Copies these settings into m_backup, which the subclass has made.
   */
  public void makeBackup()
  {
    m_backup.setDeployPlatform(getDeployPlatform());
    m_backup.setWebServiceType(getWebServiceType());
    m_backup.setGUID(getGUID());
    m_backup.setTargetNamespace(getTargetNamespace());
    m_backup.setWebServiceURI(getWebServiceURI());
    m_backup.setSOAPServletURL(getSOAPServletURL());
    m_backup.setTargetProject(getTargetProject());
  }

  /**
   * Takes back the settings kept by makeBackup.
   */
  public void restoreBackup()
  {
    setDeployPlatform(m_backup.getDeployPlatform());
    setWebServiceType(m_backup.getWebServiceType());
    setGUID(m_backup.getGUID());
    setTargetNamespace(m_backup.getTargetNamespace());
    setWebServiceURI(m_backup.getWebServiceURI());
    setSOAPServletURL(m_backup.getSOAPServletURL());
    setTargetProject(m_backup.getTargetProject());
  }
}
