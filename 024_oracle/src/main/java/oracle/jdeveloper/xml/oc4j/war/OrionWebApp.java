/*
 * Accessors of one descriptor element: lists of classpath entries and of context-param, MIME,
 * resource-ref, env-entry, security-role and EJB-ref mappings, a nested standard web application,
 * JAZN web settings and plain attributes, each read or written through the descriptor's binding.
 */
package oracle.jdeveloper.xml.oc4j.war;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface OrionWebApp
{
  public ElementList getClasspath();
  public Classpath createClasspath();
  public ElementList getContextParamMappings();
  public ElementList getMimeMappings();
  public ElementList getResourceRefMappings();
  public ElementList getEnvEntryMappings();
  public ElementList getSecurityRoleMappings();
  public SecurityRoleMapping createSecurityRoleMapping();
  public ElementList getEjbRefMappings();
  /**
   * The standard web application model from the j2ee war package, not the website package's
   * WebApp.
   */
  public WebApp getWebApp();
  public void setWebApp(WebApp value);
  public WebApp createWebApp();
  public JaznWebApp getJaznWebApp();
  public void setJaznWebApp(JaznWebApp value);
  public String getDeploymentVersion();
  public void setDeploymentVersion(String value);
  /**
   * From here on, most attributes have only a setter, so this interface gives no way to read them
   * back.
   */
  public void setDevelopment(Boolean value);
  public void setJspCacheDirectory(String value);
  public void setJspCacheTlds(Boolean value);
  public void setJspTaglibLocations(String value);
  public void setServletWebdir(String value);
  public String getSourceDirectory();
  public void setTemporaryDirectory(String value);
}
