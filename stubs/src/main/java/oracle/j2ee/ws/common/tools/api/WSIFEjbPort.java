// Stand-in for the web-service assembler's WSIF EJB port setting: a port whose calls go straight to an EJB through JNDI.
package oracle.j2ee.ws.common.tools.api;

public class WSIFEjbPort extends Port
{
  private String bindingName;
  private String className;
  private String jndiProviderURL;
  private String initialContextFactory;
  private String jndiName;

  public void setBindingName(String bindingName)
  {
    this.bindingName = bindingName;
  }

  public String getBindingName()
  {
    return bindingName;
  }

  public void setClassName(String className)
  {
    this.className = className;
  }

  public String getClassName()
  {
    return className;
  }

  public void setJndiProviderURL(String jndiProviderURL)
  {
    this.jndiProviderURL = jndiProviderURL;
  }

  public String getJndiProviderURL()
  {
    return jndiProviderURL;
  }

  public void setInitialContextFactory(String initialContextFactory)
  {
    this.initialContextFactory = initialContextFactory;
  }

  public String getInitialContextFactory()
  {
    return initialContextFactory;
  }

  public void setJndiName(String jndiName)
  {
    this.jndiName = jndiName;
  }

  public String getJndiName()
  {
    return jndiName;
  }
}
