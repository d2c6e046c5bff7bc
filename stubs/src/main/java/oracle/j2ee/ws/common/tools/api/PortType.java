// Stand-in for the web-service assembler's port type setting: the implementing class, its service endpoint interface (name and source file), the name and the ports.
package oracle.j2ee.ws.common.tools.api;

public class PortType
{
  private String impl;
  private String sei;
  private String interfaceFile;
  private String name;

  public void setImpl(String impl)
  {
    this.impl = impl;
  }

  public String getImpl()
  {
    return impl;
  }

  public void setSei(String sei)
  {
    this.sei = sei;
  }

  public String getSei()
  {
    return sei;
  }

  public void setInterfaceFile(String interfaceFile)
  {
    this.interfaceFile = interfaceFile;
  }

  public String getInterfaceFile()
  {
    return interfaceFile;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  private final java.util.List ports = new java.util.ArrayList();

  /** Adds the ports (Port) of the port type. */
  public void addPorts(java.util.List ports)
  {
    this.ports.addAll(ports);
  }

  public Port[] getPorts()
  {
    return (Port[]) ports.toArray(new Port[ports.size()]);
  }
}
