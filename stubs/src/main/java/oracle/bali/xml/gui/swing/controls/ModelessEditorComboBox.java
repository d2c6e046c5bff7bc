// Stand-in for the IDE's XML editor widgets: an editable combo box of a modeless editor panel; a chosen value is reported as the property "selectedItem".
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JComboBox;

public class ModelessEditorComboBox extends JComboBox
{
  private Object _committed;

  public ModelessEditorComboBox(Object[] items)
  {
    super(items);
    _committed = getSelectedItem();
    addActionListener(e -> {
      Object old = _committed;
      _committed = getSelectedItem();
      if (old == null ? _committed != null : !old.equals(_committed))
        firePropertyChange("selectedItem", old, _committed);
    });
  }
}
