/*
 * Deselect-all action: walks the list model from the last entry to the first and turns every
 * checked box to unchecked. It skips entries without a checkbox and leaves any other tri-state
 * value unchanged. It then refreshes the select-all and deselect-all buttons and repaints the list
 * so the changed cells are drawn.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ide.controls.checkboxlist.CheckBoxListCellData;
import oracle.ide.util.TriStateBoolean;

public final class SPProgramUnitsPanel$3 implements ActionListener {
  public void actionPerformed(ActionEvent e){
    CheckBoxListCellData data;
    
    for( int i = SPProgramUnitsPanel.getListModel(panel).getSize() - 1; i >= 0; i-- ){
      data = ((CheckBoxListCellData)SPProgramUnitsPanel.getListModel(panel).getElementAt( i ));
      if( data.getHasCheckBox() ){
        if( data.getCheckBoxState().equals( TriStateBoolean.TRUE ) )
          data.setCheckBoxState( TriStateBoolean.FALSE );
      }
    }
   
    SPProgramUnitsPanel.updateSelectAllDeselectAllButtons(panel);
    
    SPProgramUnitsPanel.getList(panel).repaint();
  }
  
  final SPProgramUnitsPanel panel;
  
  public SPProgramUnitsPanel$3(final SPProgramUnitsPanel panel) {
    this.panel = panel;
  }
}
