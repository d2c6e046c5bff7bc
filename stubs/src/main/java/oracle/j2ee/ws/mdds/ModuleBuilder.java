// Stand-in for the vendor web-service stack's model annotator (oracle.j2ee.ws.mdds.ModuleBuilder): adds SOAP port and operation extensions from the WSDL.
package oracle.j2ee.ws.mdds;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPOperation;

import oracle.j2ee.ws.model.soap.SoapPortImpl;
import oracle.j2ee.ws.wsdl.conn.ConnectionConfig;
import oracle.webservices.mdds.MddsErrorHandler;
import oracle.webservices.mdds.MddsException;
import oracle.webservices.model.Model;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapOperation;
import oracle.webservices.model.soap.SoapPort;

public class ModuleBuilder
{
  private final Definition mDefinition;
  private final Map<String, Object> mProperties;
  private final MddsErrorHandler mHandler;

  public ModuleBuilder(Definition defn, Map<String, Object> properties, MddsErrorHandler handler)
  {
    mDefinition = defn;
    mProperties = properties;
    mHandler = handler;
  }

  /**
   * Gives each port with a SOAP address a SOAP port extension and each of its operations with
   * a SOAP action a SOAP operation extension. Other ports are reported to the error handler.
   */
  public void annotateModel(Model model, ConnectionConfig config) throws MddsException
  {
    Service[] services = model.getServices();
    for (int i = 0; i < services.length; i++)
    {
      javax.wsdl.Service ws = mDefinition.getService(services[i].getName());
      Port[] ports = services[i].getPorts();
      for (int j = 0; j < ports.length; j++)
      {
        javax.wsdl.Port wp = ws == null ? null : ws.getPort(ports[j].getName().getLocalPart());
        SOAPAddress address = wp == null ? null : (SOAPAddress) first(wp.getExtensibilityElements(), SOAPAddress.class);
        if (address == null)
        {
          mHandler.failedToModelPort(ports[j], String.valueOf(ports[j].getName()), "no SOAP address");
          continue;
        }
        SoapPortImpl sp = new SoapPortImpl();
        sp.setAddressUrl(address.getLocationURI());
        ports[j].addExtension(SoapPort.EXTENSION_TYPE, sp);

        Operation[] ops = ports[j].getOperations();
        for (int k = 0; k < ops.length; k++)
        {
          BindingOperation bo = wp.getBinding().getBindingOperation(ops[k].getOperationName(),
                                                                    ops[k].getInputName(),
                                                                    ops[k].getOutputName());
          SOAPOperation so = bo == null ? null : (SOAPOperation) first(bo.getExtensibilityElements(), SOAPOperation.class);
          if (bo == null)
            mHandler.failedToModelOperation(ops[k], String.valueOf(ops[k].getName()), "no binding operation");
          else
            ops[k].addExtension(SoapOperation.EXTENSION_TYPE,
                                new SoapOperation(so != null ? so.getSoapActionURI() : null));
        }
      }
    }
  }

  private static Object first(List l, Class type)
  {
    for (Iterator i = l.iterator(); i.hasNext(); )
    {
      Object o = i.next();
      if (type.isInstance(o))
        return o;
    }
    return null;
  }
}
