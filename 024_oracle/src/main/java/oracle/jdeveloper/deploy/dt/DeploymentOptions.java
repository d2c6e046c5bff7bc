package oracle.jdeveloper.deploy.dt;

import java.net.URL;

/**
 * The IDE-wide deployment options, kept in the IDE settings under "deployment-options": whether
 * projects are compiled before deploying, where profiles write their archives, the heap size of
 * the deployment client, the embedded server's home, whether data sources are deployed.
 */
public class DeploymentOptions
{
  private boolean _compileBeforeDeploy = true;
  private URL _deployOutputURL;
  private String _deployOutputFolder = "deploy";
  private Integer _defaultDeployHeapSize;

  public boolean isCompileBeforeDeploy()
  {
    return _compileBeforeDeploy;
  }

  public void setCompileBeforeDeploy(boolean compileBeforeDeploy)
  {
    _compileBeforeDeploy = compileBeforeDeploy;
  }

  /** A directory all profiles write to, or null to write under each project's output folder. */
  public URL getDeployOutputURL()
  {
    return _deployOutputURL;
  }

  public void setDeployOutputURL(URL deployOutputURL)
  {
    _deployOutputURL = deployOutputURL;
  }

  /** The folder, relative to a project's directory, its profiles write to. */
  public String getDeployOutputFolder()
  {
    return _deployOutputFolder;
  }

  public void setDeployOutputFolder(String deployOutputFolder)
  {
    _deployOutputFolder = deployOutputFolder;
  }

  public Integer getDefaultDeployHeapSize()
  {
    return _defaultDeployHeapSize;
  }

  public void setDefaultDeployHeapSize(Integer defaultDeployHeapSize)
  {
    _defaultDeployHeapSize = defaultDeployHeapSize;
  }

  private boolean _forceJarRewrite;

  /** Whether archives are rewritten even when their contents have not changed. */
  public boolean isForceJarRewrite()
  {
    return _forceJarRewrite;
  }

  public void setForceJarRewrite(boolean forceJarRewrite)
  {
    _forceJarRewrite = forceJarRewrite;
  }

  private java.io.File _oc4jHome;

  /** The embedded server's home directory, or null for the default under the IDE's home. */
  public java.io.File getOc4jHome()
  {
    return _oc4jHome;
  }

  public void setOc4jHome(java.io.File oc4jHome)
  {
    _oc4jHome = oc4jHome;
  }

  private boolean _includeDataSources = true;

  /** Whether the project's data sources are written into what it deploys. */
  public boolean isIncludeDataSources()
  {
    return _includeDataSources;
  }

  private boolean _autoUpdateWebXmlEjbRefs;

  /** Whether saving a WAR profile's settings writes the EJB references of web.xml anew. */
  public boolean isAutoUpdateWebXmlEjbRefs()
  {
    return _autoUpdateWebXmlEjbRefs;
  }

  public void setAutoUpdateWebXmlEjbRefs(boolean autoUpdateWebXmlEjbRefs)
  {
    _autoUpdateWebXmlEjbRefs = autoUpdateWebXmlEjbRefs;
  }
}
