// Stand-in for the web-service assembler's EJB port setting: a SOAP port whose implementation is an EJB of an EJB JAR.
package oracle.j2ee.ws.common.tools.api;

import java.io.File;

public class EjbPort extends Port
{
  private final SoapPort soapPort;
  private final String ejbName;
  private final File ejbJar;

  public EjbPort(SoapPort soapPort, String ejbName, File ejbJar)
  {
    setName(soapPort.getName());
    setHandlers(soapPort.getHandlers());
    this.soapPort = soapPort;
    this.ejbName = ejbName;
    this.ejbJar = ejbJar;
  }

  public SoapPort getSoapPort()
  {
    return soapPort;
  }

  public String getEjbName()
  {
    return ejbName;
  }

  public File getEjbJar()
  {
    return ejbJar;
  }
}
