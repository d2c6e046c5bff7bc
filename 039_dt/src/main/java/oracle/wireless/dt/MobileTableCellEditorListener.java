/*
 * Ends the editor's current edit on every action event from its combo box, so picking an entry
 * commits the edit at once.
 */
package oracle.wireless.dt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class for passing along events from the MobileTableCellEditor's 
 * JComboBox
 */
final public class MobileTableCellEditorListener implements ActionListener {
    final MobileTableCellEditor editor;
    
    public void actionPerformed(ActionEvent e) {
      editor.fireEditingStopped();
      }

    public MobileTableCellEditorListener(MobileTableCellEditor mCellEditor) {
      super();
        this.editor = mCellEditor;
    }
    

}
