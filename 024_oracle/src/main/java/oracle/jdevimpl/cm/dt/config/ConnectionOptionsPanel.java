/*
 * Shows two preference checkboxes backed by the ConnectionOptions object, which both methods look
 * up in the traversal context under the same key. onEntry copies the stored flags into the boxes,
 * and onExit writes the boxes back.
 */
package oracle.jdevimpl.cm.dt.config;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * The database connections' preferences page: whether date and time values typed into the table
 * editors are checked, and whether PL/SQL is compiled with debug information ("ConnectionOptions").
 */
public final class ConnectionOptionsPanel extends DefaultTraversablePanel
{
  /**
   * The checkbox texts are fixed strings, not resource lookups.
   */
  private final JCheckBox _validateDateTime = new JCheckBox("Validate date and time values");
  private final JCheckBox _plsqlDebugInfo = new JCheckBox("Generate PL/SQL debug information");

  public ConnectionOptionsPanel()
  {
    JPanel boxes = new JPanel(new GridLayout(2, 1));
    boxes.add(_validateDateTime);
    boxes.add(_plsqlDebugInfo);
    add(boxes);
  }

  public void onEntry(TraversableContext tc)
  {
    // Assumes the context holds a ConnectionOptions under this key.
    ConnectionOptions opts = (ConnectionOptions)tc.find("ConnectionOptions");
    _validateDateTime.setSelected(opts.isValidateDateTime());
    _plsqlDebugInfo.setSelected(opts.isGeneratePlSqlDebugInfo());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    ConnectionOptions opts = (ConnectionOptions)tc.find("ConnectionOptions");
    // The settings change only on exit, not when a box is clicked.
    opts.setValidateDateTime(_validateDateTime.isSelected());
    opts.setGeneratePlSqlDebugInfo(_plsqlDebugInfo.isSelected());
  }
}
