// Stand-in for the version-operation panel: a table listing the objects of a version operation with their properties.
package oracle.jdeveloper.vcs.vop;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class VersionOperationPanel extends JPanel
{
  private final JTable table = new JTable();

  public VersionOperationPanel()
  {
    super(new BorderLayout());
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  public JTable getTable()
  {
    return table;
  }

  public void installModel(VersionOperationModel model)
  {
    table.setModel(model);
  }
}
