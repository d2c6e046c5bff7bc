package oracle.jdevimpl.webservices.wsdl;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * Creates an appropriate Gui for an appropriate Usage.
 *
 */
public class WSDLGuiFactory extends JDevXmlGuiFactory
{
  /**
   * Singleton access to the GuiFactory for this project.
   *
   * @return singleton of this GuiFactory
   */
  public static WSDLGuiFactory getWSDLGuiFactory()
  {
    // Created on first call and reused afterwards.
    if (_sInstance == null)
    {
      _sInstance = new WSDLGuiFactory();
    }

    return _sInstance;
  }


  /**
   * Create and return an instance of the appropriate XmlGui for the provided
   * XmlView and XmlUsage.
   *
   * @return an XmlGui for the XmlView and XmlUsage
   * @param view the XmlView that contains the Xml that the XmlGui is to
   * represent
   * @param usage the XmlUsage that the XmlGui is to represent
   */
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
       
    // Usages are compared by identity, so only these exact constants select the GUIs below.
    // Binding, message, port type and service all share the tree GUI.
    if (Constants.USAGE_EDITOR == usage) 
    {
       return new ModelessWSDLEditorGui(view);
    }
    
    if (Constants.USAGE_BINDING == usage) 
    {
       return new ModelessWSDLTreeGui(view);
    }

    if (Constants.USAGE_MESSAGE == usage) 
    {
       return new ModelessWSDLTreeGui(view);
    }

    if( Constants.USAGE_PORT_TYPE == usage) 
    {
      return new ModelessWSDLTreeGui(view);
    }
    
    if( Constants.USAGE_SERVICE == usage) 
    {
      return new ModelessWSDLTreeGui(view);
    }
    
    // Inspector usages are compared with equals, and both kinds of property inspector get the WSDL
    // inspector.
    if ((XmlUsage.PROPERTY_INSPECTOR.equals(usage)) ||
        (XmlUsage.XML_CODE_PROPERTY_INSPECTOR.equals(usage)))
    {
      return new WSDLInspectorGui(view);
    }


    // Any other usage falls back to the default factory.
    return super.createGui(view, usage);
  }


  /**
   * Private, so getWSDLGuiFactory is the only way to obtain an instance.
   */
  private WSDLGuiFactory()
  {
  }


  //----------------------------- CLASS VARIABLES ----------------------------
  private static WSDLGuiFactory _sInstance = null;
}
