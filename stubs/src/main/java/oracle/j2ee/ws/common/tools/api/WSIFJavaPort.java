// Stand-in for the web-service assembler's WSIF Java port setting: a port whose calls go straight to a Java class.
package oracle.j2ee.ws.common.tools.api;

public class WSIFJavaPort extends Port
{
  private String bindingName;
  private String className;
  private String classLoader;
  private String classPath;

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

  public void setClassLoader(String classLoader)
  {
    this.classLoader = classLoader;
  }

  public String getClassLoader()
  {
    return classLoader;
  }

  public void setClassPath(String classPath)
  {
    this.classPath = classPath;
  }

  public String getClassPath()
  {
    return classPath;
  }
}
