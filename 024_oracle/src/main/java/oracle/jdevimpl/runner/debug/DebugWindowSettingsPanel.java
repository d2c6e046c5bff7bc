/*
 * Lets the user edit four debugger display settings through check boxes on a preferences page.
 * onEntry copies the DebugWindowSettings found in the traversal context under KEY_SETTINGS into
 * the boxes, and onExit writes the boxes back into the settings found there. The panel holds no
 * other state, so edits reach the settings only when the page is left.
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
import oracle.ide.util.ResourceUtils;

/**
 * The Debugger preferences page: the debugger windows' context menus on the main menu, the debugger toolbar in the log window, value tool tips in the code editor, and the data filters.
 */
public final class DebugWindowSettingsPanel extends DefaultTraversablePanel
{
  private final JCheckBox contextMenusCheckBox = new JCheckBox();
  private final JCheckBox toolbarCheckBox = new JCheckBox();
  private final JCheckBox toolTipCheckBox = new JCheckBox();
  private final JCheckBox useFiltersCheckBox = new JCheckBox();

  public DebugWindowSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_debuggersettings_html");
    setLayout(new GridBagLayout());
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each box fills a whole row; this one
    // constraints object is reused, and each gridy++ moves the next component one row down.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    ResourceUtils.resButton(contextMenusCheckBox, "Show Debugger Context Menus in the Main Menu");
    add(contextMenusCheckBox, gbc);
    gbc.gridy++;
    ResourceUtils.resButton(toolbarCheckBox, "Show the Debugger Toolbar in the Log Window");
    add(toolbarCheckBox, gbc);
    gbc.gridy++;
    ResourceUtils.resButton(toolTipCheckBox, "Show Values in Code Editor Tool Tips");
    add(toolTipCheckBox, gbc);
    gbc.gridy++;
    ResourceUtils.resButton(useFiltersCheckBox, "Use Data Filters");
    add(useFiltersCheckBox, gbc);
    gbc.gridy++;
    // The empty label in the last row takes all spare height (weighty 1.0), so the boxes stay
    // packed at the top instead of spreading over the page.
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  public void onEntry(TraversableContext context)
  {
    // The cast requires the context to hold a DebugWindowSettings under this key.
    DebugWindowSettings settings = (DebugWindowSettings) context.find(DebugWindowSettings.KEY_SETTINGS);
    contextMenusCheckBox.setSelected(settings.isContextMenusOnMainMenu());
    toolbarCheckBox.setSelected(settings.isShowToolbarInLogWindow());
    toolTipCheckBox.setSelected(settings.isShowToolTipInCodeEditor());
    useFiltersCheckBox.setSelected(settings.isUseFilters());
  }

  /**
   * All four values are written back, whether or not the user changed them.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    DebugWindowSettings settings = (DebugWindowSettings) context.find(DebugWindowSettings.KEY_SETTINGS);
    settings.setContextMenusOnMainMenu(contextMenusCheckBox.isSelected());
    settings.setShowToolbarInLogWindow(toolbarCheckBox.isSelected());
    settings.setShowToolTipInCodeEditor(toolTipCheckBox.isSelected());
    settings.setUseFilters(useFiltersCheckBox.isSelected());
  }
}
