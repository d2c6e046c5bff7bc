/*
 * Edits BreakpointsWindowSettings column visibility with one checkbox per column. onEntry finds
 * the settings in the traversal context and ticks each box from the visibility array. onExit
 * builds a fresh array from the boxes and stores it through setColumnVisible. Box 0 is disabled
 * and forced ticked on entry, so it is always saved as true.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * The Breakpoints window preferences page: which of its columns show (the description column
 * always does).
 */
public final class BreakpointsWindowSettingsPanel extends DefaultTraversablePanel
{
  /**
   * Indexed like the settings' visibility array. The constructor reads entries 0 to
   * BreakpointsWindow.NUMBER_OF_COLUMNS minus one, so that count may not exceed these ten.
   */
  private static final String[] COLUMN_NAMES =
    { "Description", "Type", "Status", "Scope", "Group", "Condition", "Thread", "Pass Count", "Action", "Instance Filters" };

  private final JCheckBox[] columnCheckBoxes = new JCheckBox[BreakpointsWindow.NUMBER_OF_COLUMNS];

  public BreakpointsWindowSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_breakpointssettings_html");
    setLayout(new GridBagLayout());
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, giving each component its own row. The
    // same constraints object is reused, and only gridy advances.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 2, 5), 0, 0);
    add(new JLabel("Columns:"), gbc);
    for (int i = 0; i < columnCheckBoxes.length; i++)
    {
      columnCheckBoxes[i] = new JCheckBox(COLUMN_NAMES[i]);
      gbc.gridy++;
      add(columnCheckBoxes[i], gbc);
    }
    columnCheckBoxes[0].setEnabled(false);
    gbc.gridy++;
    gbc.weighty = 1.0;
    // An empty label with weighty 1.0 takes the spare height, keeping the boxes at the top.
    add(new JLabel(), gbc);
  }

  public void onEntry(TraversableContext context)
  {
    BreakpointsWindowSettings settings =
      (BreakpointsWindowSettings) context.find(BreakpointsWindowSettings.KEY_SETTINGS);
    boolean[] visible = settings.getColumnVisible();
    for (int i = 0; i < columnCheckBoxes.length; i++)
      columnCheckBoxes[i].setSelected(i == 0 || visible[i]);
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    BreakpointsWindowSettings settings =
      (BreakpointsWindowSettings) context.find(BreakpointsWindowSettings.KEY_SETTINGS);
    boolean[] visible = new boolean[columnCheckBoxes.length];
    for (int i = 0; i < visible.length; i++)
      visible[i] = columnCheckBoxes[i].isSelected();
    // setColumnVisible copies this fresh array into the settings' own array.
    settings.setColumnVisible(visible);
  }
}
