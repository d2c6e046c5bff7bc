/*
 * Action listener that reverses the layout of the tree panels in a ModelessWSDLEditorGui. It hides
 * the main panel, removes the tree panels, flips the reverse flag, adds the panels back, and then
 * shows the panel again.
 */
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
    // Hiding the panel first keeps the half-rebuilt layout off screen while panels are removed and
    // added.
    ModelessWSDLEditorGui.getPanel(gui).setVisible( false );
    ModelessWSDLEditorGui.removeWSDLTreePanels(gui);
    ModelessWSDLEditorGui.getAllContentPanel(gui).repaint();
    
    // Now change orientation state of reverse
    ModelessWSDLEditorGui.setReverse(gui, !ModelessWSDLEditorGui.isReverse(gui) );
    
    // Now add panels back in opposite order
    ModelessWSDLEditorGui.addWSDLTreePanels(gui);
    
    ModelessWSDLEditorGui.getPanel(gui).setVisible( true );
  }
  
  //------------------------------------------------------------------------------------------------
  final ModelessWSDLEditorGui gui;
}
//--------------------------------------------------------------------------------------------------
