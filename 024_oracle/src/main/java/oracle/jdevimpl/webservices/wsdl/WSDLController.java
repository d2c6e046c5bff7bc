/*
 * Editor controller for the WSDL editor usage. It reports an active XML GUI only when the IDE view
 * hosts a ModelessWSDLEditorGui, and in that case it returns the XML context's active GUI.
 */
package oracle.jdevimpl.webservices.wsdl;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.XmlEditorController;
import oracle.bali.xml.gui.jdev.XmlGuiHostedJDevView;
import oracle.ide.Context;
import oracle.ide.view.View;

public class WSDLController extends XmlEditorController
{
  public WSDLController()
  {
    super(Constants.USAGE_EDITOR);
  }

  protected XmlGui getXmlGuiIfActive( Context ideContext )
  {
    View ideView = getJDevView( ideContext );
    
    if ( ideView instanceof XmlGuiHostedJDevView )
    {
      XmlGui ideViewGui = ((XmlGuiHostedJDevView)ideView).getCurrentXmlGui();
      
      if ( ideViewGui instanceof ModelessWSDLEditorGui )
      {
        // Retrieve the currently active editor GUI
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext( ideContext );
        // The result is the context's active GUI, which need not be the hosted ideViewGui.
        return xmlContext.getActiveGui();
      }
    }
    
    // Any other view type or hosted GUI yields null.
    return null;
  }
}
