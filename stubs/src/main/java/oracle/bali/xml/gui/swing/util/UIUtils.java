// Stand-in for the IDE's XML editor widgets: layout helpers of its dialogs and panels.
package oracle.bali.xml.gui.swing.util;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public final class UIUtils
{
  private UIUtils()
  {
  }

  /** A container laying out what is added as rows of a label and its field (the field widened). */
  public static Container createLabelFieldContainer()
  {
    return new JPanel(new GridBagLayout())
    {
      protected void addImpl(java.awt.Component comp, Object constraints, int index)
      {
        int n = getComponentCount();
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = n % 2;
        c.gridy = n / 2;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 0, 2, 5);
        c.fill = c.gridx == 1 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        c.weightx = c.gridx == 1 ? 1.0 : 0.0;
        super.addImpl(comp, c, index);
      }
    };
  }

  // the property tables of the inspector panels

  /** Sets up a table of a panel: an edit ends when the table loses focus, rows fill the height. */
  public static void initializeJTable(javax.swing.JTable table)
  {
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    table.setFillsViewportHeight(true);
  }

  /** The table is closing: an edit in progress is dropped. */
  public static void diposeJTable(javax.swing.JTable table)
  {
    if (table.isEditing())
      table.getCellEditor().cancelCellEditing();
  }
}
