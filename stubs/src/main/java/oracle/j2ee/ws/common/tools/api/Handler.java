// Stand-in for the web-service assembler's handler setting: a SOAP message handler (class, name, init parameters, headers, roles) handed to the generation.
package oracle.j2ee.ws.common.tools.api;

import java.util.Properties;

import javax.xml.namespace.QName;

public class Handler
{
  private String handlerClass;
  private String handlerName;
  private Properties initParams;
  private QName[] soapHeaders;
  private String[] soapRoles;

  public void setHandlerClass(String handlerClass)
  {
    this.handlerClass = handlerClass;
  }


  public void setHandlerName(String handlerName)
  {
    this.handlerName = handlerName;
  }


  public void setInitParams(Properties initParams)
  {
    this.initParams = initParams;
  }


  public void setSoapHeaders(QName[] soapHeaders)
  {
    this.soapHeaders = soapHeaders;
  }


  public void setSoapRoles(String[] soapRoles)
  {
    this.soapRoles = soapRoles;
  }

  public String getHandlerClass()
  {
    return handlerClass;
  }

  public String getHandlerName()
  {
    return handlerName;
  }

  public Properties getInitParams()
  {
    return initParams;
  }

  public QName[] getSoapHeaders()
  {
    return soapHeaders;
  }

  public String[] getSoapRoles()
  {
    return soapRoles;
  }
}
