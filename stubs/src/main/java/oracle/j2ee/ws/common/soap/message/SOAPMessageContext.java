// Stand-in for the vendor web-service stack's SOAP message context (oracle.j2ee.ws.common.soap.message.SOAPMessageContext).
package oracle.j2ee.ws.common.soap.message;

import java.util.HashMap;
import java.util.Map;

import javax.xml.soap.SOAPMessage;

public class SOAPMessageContext
{
  private SOAPMessage mMessage;
  private final Map<String, Object> mProperties = new HashMap<String, Object>();

  public SOAPMessage getMessage()
  {
    return mMessage;
  }

  public void setMessage(SOAPMessage message)
  {
    mMessage = message;
  }

  public void setProperty(String name, Object value)
  {
    mProperties.put(name, value);
  }

  public Object getProperty(String name)
  {
    return mProperties.get(name);
  }
}
