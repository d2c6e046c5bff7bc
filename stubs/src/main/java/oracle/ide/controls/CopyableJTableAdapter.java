// Stand-in for the IDE host's table copy adapter: copies the selected cells of a JTable to the clipboard as tab-separated lines.
package oracle.ide.controls;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JTable;

public class CopyableJTableAdapter
{
  private final JTable table;

  public CopyableJTableAdapter(JTable table)
  {
    this.table = table;
  }

  /** Whether some cells are selected. */
  public boolean canCopy()
  {
    return table != null && table.getSelectedRowCount() > 0 && table.getSelectedColumnCount() > 0;
  }

  /** The selected cells, a line a row, the cells of a row separated by tabs. */
  public String getSelectedText()
  {
    StringBuilder sb = new StringBuilder();
    int[] rows = table.getSelectedRows();
    int[] cols = table.getSelectedColumns();
    for (int r = 0; r < rows.length; r++)
    {
      for (int c = 0; c < cols.length; c++)
      {
        if (c > 0)
          sb.append('\t');
        Object v = table.getValueAt(rows[r], cols[c]);
        sb.append(v == null ? "" : v.toString());
      }
      sb.append('\n');
    }
    return sb.toString();
  }

  public void copyToClipboard()
  {
    if (canCopy())
    {
      StringSelection s = new StringSelection(getSelectedText());
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(s, s);
    }
  }
}
