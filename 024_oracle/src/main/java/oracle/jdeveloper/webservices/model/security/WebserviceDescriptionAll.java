/*
 * Declares four boolean switches for a web service description, covering WSDL and test-page
 * exposure and the handling of imports, plus its WSDL file view.
 */
package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the WebserviceDescriptionAll binding, as WebserviceDescriptionAllImpl keeps it.
 */
public interface WebserviceDescriptionAll
{
  public void setExposeWsdl(boolean exposeWsdl);
  public boolean isExposeWsdl();
  public void setExposeTestpage(boolean exposeTestpage);
  public boolean isExposeTestpage();
  public void setResolveRelativeImports(boolean resolveRelativeImports);
  public boolean isResolveRelativeImports();
  public void setDownloadExternalImports(boolean downloadExternalImports);
  public boolean isDownloadExternalImports();
  /**
   * The fully qualified parameter type and the short return type name refer to the same WsdlFile
   * in this package.
   */
  public void setWsdlFile(oracle.jdeveloper.webservices.model.security.WsdlFile wsdlFile);
  public WsdlFile getWsdlFile();
}
