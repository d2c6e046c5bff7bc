/*
 * Binds the common WSDL selection page to a web service proxy model. Each hook the base panel
 * calls reads from or writes to the WebServiceProxy stored in the traversable context under its
 * class name. The panel always asks for a default WSDL to be selected. It treats making the WSDL
 * local as optional, and the model records that choice through setMakeLocal and getMakeLocal.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.proxy;

import java.net.URI;
import java.net.URL;

import javax.wsdl.WSDLException;

import oracle.ide.model.Project;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.SpecifyWSDLPanel;

public class ProxySpecifyWSDLPanel extends SpecifyWSDLPanel{

  public ProxySpecifyWSDLPanel() {
    super(WebServicesArb.getString(WebServicesArb.PROXY_CHOOSE_WSDL_HINT_LABEL));
  }


  /**
   * Return true if the WSDL is fixed.
   */
  protected boolean isFixedWSDL() {
    return getModel().isFixedWSDL();
  }


  protected boolean shouldSelectDefaultWSDL() {
    return true;
  }

  /**
   * Returns the target project of the proxy model.
   */
  protected Project getTargetProject() {
    return getModel().getTargetProject();
  }


  /**
   * Returns the WSDL URL.
   */
  protected URL getWSDLURL() {
    return getModel().getWSDLURL();
  }


  protected boolean isMakeLocalOptional() {
    return true;
  }


  protected void setMakeLocal(boolean makeLocal) {
    getModel().setMakeLocal(makeLocal);
  }


  protected boolean getMakeLocal() {
    return getModel().getMakeLocal();
  }


  protected void setDescription(URL wsdlURL,
                                URL mappingURL,
                                URI serviceName) throws WebServiceException,
                                                        WSDLException {
    // Hands the chosen WSDL, mapping and service name to the model; a WebServiceException or
    // WSDLException from the model reaches the base panel unchanged.
    getModel().setDescription(wsdlURL, mappingURL, serviceName);
  }


  /**
   * Validate the model.
   *
   * @param properties The model properties to validate.
   */
  protected void validate(String[] properties) throws WebServiceException {
    // The second argument is fixed to false for every validation run from this page.
    getModel().validate(properties, false);
  }


  /**
   * Returns the model properties to validate.
   */
  protected String[] getPropertiesToValidate() {
    // Each call builds a fresh array, so a caller may change it without affecting later calls.
    return new String[] {"PROXY_WSDL_URL", "PROXY_MAPPING_URL",
                         "PROXY_SERVICE_NAME", "PROXY_PORTS",
                         "NAME"};

  }


  protected WSDLToJavaProperties getWSDLToJavaProperties() {
    return getModel().getWSDLToJavaProperties();
  }

  private WebServiceProxy getModel() {
    return (WebServiceProxy)m_context.get(WebServiceProxy.class.getName());
  }

}
