/*
 * Feeds the wizard's finish page with the proxy model's ports, each turned into a display
 * descriptor. A descriptor's label combines the port's class name and endpoint, and its operations
 * are listed by their string form. The model is read from the shared traversable context under the
 * WebServiceProxy class name.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.proxy;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.webservices.model.proxy.ProxyOperation;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.MethodPreviewPanel;

public class ProxyMethodPreviewPanel extends MethodPreviewPanel {
  public ProxyMethodPreviewPanel() {
    super(WebServicesArb.getString(WebServicesArb.PROXY_WIZARD_FINISH_TITLE),
          WebServicesArb.getString(WebServicesArb.PROXY_WIZARD_FINISH_DESC));
  }


  /**
   * Return a list of OperationContainerDescriptor objects that make
   * up the traversable model.
   */
  protected List getOperationContainers() {
    WebServiceProxy model = (WebServiceProxy)m_context.get(WebServiceProxy.class.getName());
    List ports = model.getPorts();
    // Builds one descriptor per port, in the model's port order; an empty port list gives an empty
    // list.
    List descriptors = new ArrayList(ports.size());
    for(int i = 0; i < ports.size(); i++)
      descriptors.add(new PortDescriptor((ProxyPort)ports.get(i)));
    return descriptors;
  }

  /**
   * All labels are computed once in the constructor, so later changes to a port do not show in a
   * descriptor that already exists.
   */
  private class PortDescriptor implements MethodPreviewPanel.OperationContainerDescriptor {
    public PortDescriptor(ProxyPort port) {
      URL portEndpoint = port.getEndpoint();
      // A port with no endpoint still gets a label, with an empty string in the endpoint position.
      String portEndpointString = (portEndpoint == null)?"":portEndpoint.toExternalForm();
      m_portTypeLabel = WebServicesArb.format(WebServicesArb.INTERFACE_PREFIX,
                                              port.getClassName(),
                                              portEndpointString);
      List operations = port.getOperations();
      m_operationLabels = new ArrayList(operations.size());
      // Each operation gives one label, in order; a port with three operations yields three
      // labels.
      for(int i = 0; i < operations.size(); i++)
        m_operationLabels.add(((ProxyOperation)operations.get(i)).toString());
    }

    public String getLabel() {
      return m_portTypeLabel;
    }

    public List getOperationLabels() {
      return m_operationLabels;
    }

    private String m_portTypeLabel;
    private List m_operationLabels;
  }
}
