package oracle.jdevimpl.webservices.wsdl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//--------------------------------------------------------------------------------------------------
public final class ModelessWSDLEditorGui$2
implements ActionListener
{
  public ModelessWSDLEditorGui$2( ModelessWSDLEditorGui gui )
  {
    this.gui = gui;
  }
  
  public void actionPerformed( ActionEvent e )
  {
    // The panel is hidden and the tree panels removed before the reverse flag flips, because
    // adding them back reads that flag to choose the order.
    ModelessWSDLEditorGui.ra$_panel(gui).setVisible( false );
    ModelessWSDLEditorGui.mav$removeWSDLTreePanels(gui);
    ModelessWSDLEditorGui.ra$m_allContentPanel(gui).repaint();
    
    // Now change orientation state of reverse
    ModelessWSDLEditorGui.wa$reverse(gui, !ModelessWSDLEditorGui.ra$reverse(gui) );
    
    // Now add panels back in opposite order
    ModelessWSDLEditorGui.mav$addWSDLTreePanels(gui);
    
    // The panel is shown only after the panels are re-added in the new order.
    ModelessWSDLEditorGui.ra$_panel(gui).setVisible( true );
  }
  
  //------------------------------------------------------------------------------------------------
  final ModelessWSDLEditorGui gui;
}
//--------------------------------------------------------------------------------------------------
