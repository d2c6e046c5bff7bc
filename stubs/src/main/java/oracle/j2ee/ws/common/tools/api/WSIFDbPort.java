// Stand-in for the web-service assembler's WSIF database port setting: a port whose calls go straight to the PL/SQL wrapper class through a data source.
package oracle.j2ee.ws.common.tools.api;

public class WSIFDbPort extends Port
{
  private String bindingName;
  private String className;
  private String dataSource;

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

  public void setDataSource(String dataSource)
  {
    this.dataSource = dataSource;
  }

  public String getDataSource()
  {
    return dataSource;
  }
}
