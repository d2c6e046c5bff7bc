/*
 * Shows why a program unit cannot be published. When the panel has a selected list entry, its user
 * object is taken as a ProgramUnit and its why-not text is shown in a dialog over the list. With
 * no selection, nothing happens.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.jdeveloper.webservices.util.ProgramUnit;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;

public final class SPProgramUnitsPanel$2 implements ActionListener {
  public void actionPerformed(ActionEvent e){
    if( SPProgramUnitsPanel.getSelected(panel) != null ){
      ProgramUnit pUnit = (ProgramUnit) SPProgramUnitsPanel.getSelected(panel).getUserObject();
      MessageDialog.showMessageDialog( SPProgramUnitsPanel.getList(panel), WebServicesArb.getString(WebServicesArb.WHY_NOT_TITLE ),
        pUnit.getWhyNotReason() );
    }
  }
  
  final SPProgramUnitsPanel panel;
  
  public SPProgramUnitsPanel$2(final SPProgramUnitsPanel panel) {
    this.panel = panel;
  }
}
