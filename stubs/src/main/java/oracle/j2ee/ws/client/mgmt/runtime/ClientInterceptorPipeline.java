// Stand-in for the vendor web-service stack's client interceptor pipeline (oracle.j2ee.ws.client.mgmt.runtime.ClientInterceptorPipeline): plain stand-in, no interceptors run.
package oracle.j2ee.ws.client.mgmt.runtime;

import java.util.Map;

import javax.xml.rpc.handler.HandlerInfo;

import oracle.j2ee.ws.common.soap.message.SOAPMessageContext;

public class ClientInterceptorPipeline
{
  private Map mConfig;

  public void init(HandlerInfo info)
  {
    mConfig = info.getHandlerConfig();
  }

  public boolean handleRequest(SOAPMessageContext ctx)
  {
    return true;
  }

  public boolean handleResponse(SOAPMessageContext ctx)
  {
    return true;
  }

  public boolean handleFault(SOAPMessageContext ctx)
  {
    return true;
  }
}
