// Stand-in for the top-down web service wizard's WSDL page (its package holds no file of the code base; kept beside the model classes it uses): the service of the WSDL document the Java service is made from, its optional mapping file; the service takes the document's namespace and the chosen service's name, port and port type.
package oracle.jdevimpl.webservices.wizard.jaxrpc.topdown;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.wsdl.Definition;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyWSDLPanel;

public class TDSpecifyWSDLPanel extends SpecifyWSDLPanel
{
  public TDSpecifyWSDLPanel()
  {
    super(WebServicesArb.getString(WebServicesArb.TD_CHOOSE_WSDL_HINT_LABEL));
  }

  protected boolean isFixedWSDL()
  {
    return false;
  }

  protected boolean shouldSelectDefaultWSDL()
  {
    return true;
  }

  protected Project getTargetProject()
  {
    return getModel().getTargetProject();
  }

  protected URL getWSDLURL()
  {
    return getModel().getURI() == null ? null : getModel().getWSDLFile();
  }

  /** The document is always copied into the project. */
  protected boolean isMakeLocalOptional()
  {
    return false;
  }

  protected void setMakeLocal(boolean makeLocal)
  {
  }

  protected boolean getMakeLocal()
  {
    return true;
  }

  /**
   * The service is made from the document's service serviceName (namespace#name): its name and
   * namespace, and its first port with the port type of the port's binding.
   */
  protected void setDescription(URL wsdlURL, URL mappingURL, URI serviceName)
    throws WebServiceException, WSDLException
  {
    if (serviceName == null)
      throw new WebServiceException(WebServicesArb.getString(WebServicesArb.WSDL_IS_NOT_CONCRETE_TITLE));
    Definition def = CachedWSDLReader.getReader().readWSDL(wsdlURL.toExternalForm());
    QName name = new QName(serviceName.getScheme() + ":" + serviceName.getSchemeSpecificPart(),
                           serviceName.getFragment());
    Service service = def.getService(name);
    if (service == null || service.getPorts().isEmpty())
      throw new WebServiceException(WebServicesArb.getString(WebServicesArb.WSDL_IS_NOT_CONCRETE_TITLE));
    javax.wsdl.Port port = (javax.wsdl.Port) service.getPorts().values().iterator().next();
    JavaWebService model = getModel();
    try
    {
      model.setURI(new URI(name.getLocalPart()));
      model.setTargetNamespace(new URI(def.getTargetNamespace()));
    }
    catch (URISyntaxException e)
    {
      throw new WebServiceException(e.getMessage());
    }
    model.setWSDLLocation(wsdlURL);
    if (mappingURL != null)
      model.setMappingFile(mappingURL);
    if (model.getPropertyGroup(WSDLToJavaProperties.GROUP_NAME) == null)
      model.setPropertyGroup(WSDLToJavaProperties.GROUP_NAME, new WSDLToJavaProperties(true, true, true));
    model.getDefaultPortType().setName(port.getBinding().getPortType().getQName());
    model.getDefaultPort().setName(port.getName());
  }

  /**
   * Going on, the model also takes the names the default mapping options page proposes, so Finish
   * here generates the service Finish on that page does.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    super.onExit(context);
    if (context.getDirection() != 2)
    {
      TDDefaultMappingOptionsPanel options = new TDDefaultMappingOptionsPanel();
      options.onEntry(context);
      options.onExit(context);
    }
  }

  protected void validate(String[] properties) throws WebServiceException
  {
    getModel().validate(properties, false);
  }

  protected String[] getPropertiesToValidate()
  {
    return new String[] { "WS_TARGET_NAMESPACE", "WS_URI" };
  }

  private JavaWebService getModel()
  {
    return (JavaWebService) m_context.get(WebService.class.getName());
  }
}
