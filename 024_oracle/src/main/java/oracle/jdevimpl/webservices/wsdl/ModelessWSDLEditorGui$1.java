/*
 * Action listener for the multi-highlight check box of a ModelessWSDLEditorGui; each click swaps
 * the box's crow's-foot icon, flips the GUI's multi-highlight flag, and then reruns the GUI's
 * selection handling.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import oracle.jdevimpl.webservices.wsdl.controls.swing.WSDLHeadingContainer;

//--------------------------------------------------------------------------------------------------
public final class ModelessWSDLEditorGui$1
implements ActionListener
{
  public ModelessWSDLEditorGui$1( ModelessWSDLEditorGui gui, JCheckBox multiHighlightCb )
  {
    this.multiHighlightCb = multiHighlightCb;
    this.gui = gui;
  }
  
  //------------------------------------------------------------------------------------------------
  public void actionPerformed( ActionEvent e )
  {
    // The icon is picked from the flag's value before it is flipped. If highlighting was off, the
    // enabled icon is shown because the mode is about to turn on.
    multiHighlightCb.setIcon( ( !ModelessWSDLEditorGui.isMultiHighlight(gui) ) ? 
                                WSDLHeadingContainer._sEnabledCrowsFoot :
                                WSDLHeadingContainer._sDisabledCrowsFoot );
    ModelessWSDLEditorGui.setMultiHighlight(gui, !ModelessWSDLEditorGui.isMultiHighlight(gui) );
    // This runs after the flag update, so the current selection is handled again under the new
    // highlight mode.
    ModelessWSDLEditorGui.handleSelectionChanged(gui);
  }
  
  private final JCheckBox multiHighlightCb;
  final ModelessWSDLEditorGui gui;
}
//--------------------------------------------------------------------------------------------------
