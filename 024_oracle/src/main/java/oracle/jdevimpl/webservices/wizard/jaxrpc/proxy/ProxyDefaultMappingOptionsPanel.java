package oracle.jdevimpl.webservices.wizard.jaxrpc.proxy;

import oracle.ide.model.Project;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.DefaultMappingOptionsPanel;

public class ProxyDefaultMappingOptionsPanel extends DefaultMappingOptionsPanel {

  /**
   * The title and description come from resource strings; the description text is built by filling
   * entry 746 into the pattern at entry 747.
   */
  public ProxyDefaultMappingOptionsPanel() {
    super(WebServicesArb.getString(WebServicesArb.PROXY_PACKAGE_HINT_LABEL),
          WebServicesArb.format(WebServicesArb.DEFAULT_PROXY_PACKAGE, WebServicesArb.getString(WebServicesArb.MYPACKAGE)));
  }


  /**
   * Provide access to the model. Sub-classes should override this
   * method to provide their Model class.
   */
  protected WSDLToJavaProperties getWSDLToJavaProperties() {
    return getModel().getWSDLToJavaProperties();
  }


  /**
   * Returns the target project of the proxy model.
   */
  protected Project getTargetProject() {
    return getModel().getTargetProject();
  }

  private WebServiceProxy getModel() {
    // The proxy model is kept in the wizard context under the WebServiceProxy class name. Any
    // other object stored under that key fails the cast.
    return (WebServiceProxy)m_context.get(WebServiceProxy.class.getName());
  }
}
