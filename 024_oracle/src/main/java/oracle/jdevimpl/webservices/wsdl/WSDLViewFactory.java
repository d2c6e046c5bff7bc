/*
 * Hands out a single shared factory and builds views for WSDL models. createView maps each WSDL
 * usage constant to a tree view keyed by the matching section, and the explorer usage to an
 * explorer view. Any other usage goes to the base factory.
 */
package oracle.jdevimpl.webservices.wsdl;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

public class WSDLViewFactory extends XmlViewFactory {
  /**
   * The instance is created on the first call; every later call returns that same object.
   */
  public static WSDLViewFactory getInstance() {
    if (null == _sInstance) {
      _sInstance = new WSDLViewFactory();
    }

    return _sInstance;
  }

  public XmlView createView(XmlModel model, XmlUsage usage) {
    // Usages are compared by reference, so only these exact constant instances select a WSDL view.
    if (Constants.USAGE_BINDING == usage) {
      return new ModelessWSDLTreeView(Constants.KEY_BINDING);
    }

    if (Constants.USAGE_MESSAGE == usage) {
      return new ModelessWSDLTreeView(Constants.KEY_MESSAGE);
    }

    if (Constants.USAGE_PORT_TYPE == usage) {
      return new ModelessWSDLTreeView(Constants.KEY_PORT_TYPE);
    }

    if (Constants.USAGE_SERVICE == usage) {
      return new ModelessWSDLTreeView(Constants.KEY_SERVICE);
    }

    if (XmlUsage.EXPLORER == usage) {
      return new ModelessWSDLExplorerView();
    }

    return super.createView(model, usage);
  }

  private WSDLViewFactory() {
    super();
  }

  private static WSDLViewFactory _sInstance = null;
}
