// Stand-in for the top-down web service wizard's last page (its package holds no file of the code base; kept beside the model classes it uses): the implementation class and interface Finish generates, with the operations of the document's port type.
package oracle.jdevimpl.webservices.wizard.jaxrpc.topdown;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.wsdl.WSDLException;

import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.java.JavaPortType;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.MethodPreviewPanel;

public class TDMethodPreviewPanel extends MethodPreviewPanel
{
  public TDMethodPreviewPanel()
  {
    super(WebServicesArb.getString(WebServicesArb.TD_WIZARD_FINISH_TITLE), WebServicesArb.getString(WebServicesArb.TD_WIZARD_FINISH_DESC));
  }

  protected List getOperationContainers()
  {
    JavaWebService model = (JavaWebService) m_context.get(WebService.class.getName());
    final JavaPortType pt = model.getDefaultPortType();
    final List operations = new ArrayList();
    try
    {
      PortType wsdlPortType = CachedWSDLReader.getReader().readWSDL(model.getWSDLFile().toExternalForm())
                                .getPortType(pt.getName());
      if (wsdlPortType != null)
        for (Iterator it = wsdlPortType.getOperations().iterator(); it.hasNext(); )
          operations.add(((Operation) it.next()).getName());
    }
    catch (WSDLException e)
    {
      operations.add(e.getMessage());
    }
    List containers = new ArrayList();
    containers.add(new MethodPreviewPanel.OperationContainerDescriptor()
    {
      public String getLabel()
      {
        return WebServicesArb.format(WebServicesArb.TD_PORT_TYPE_DESC, pt.getClassName(), pt.getServiceInterface());
      }

      public List getOperationLabels()
      {
        return operations;
      }
    });
    return containers;
  }
}
