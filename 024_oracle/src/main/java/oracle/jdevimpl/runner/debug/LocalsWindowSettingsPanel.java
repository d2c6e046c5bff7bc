/*
 * Provides the options page for the locals window. The constructor stacks rows in one
 * GridBagLayout column: the data panel's column chooser, then sort, show and hide sections that
 * each wrap one check box, then a filler. onEntry loads the controls from the LocalsWindowSettings
 * found under KEY_SETTINGS in the traversable context, and onExit writes them back into that same
 * object.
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

public final class LocalsWindowSettingsPanel extends DefaultTraversablePanel {

  private DataPanelSettingsPanel dataPanel;
  private JCheckBox sortVarsByNameCheckBox;
  private JCheckBox showStaticFolderCheckBox;
  private JCheckBox hideOutOfScopeVarsCheckBox;
  private JLabel     spacerLabel;

  public LocalsWindowSettingsPanel() {
    // Runs first because the resource, layout and add calls below use the check boxes and data
    // panel it creates.
    initFields();
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_datawindowsettingspanel_html");
    setLayout(new GridBagLayout());
    ResourceUtils.resButton(sortVarsByNameCheckBox, DbgArb.getString(759));
    ResourceUtils.resButton(showStaticFolderCheckBox, DbgArb.getString(765));
    ResourceUtils.resButton(hideOutOfScopeVarsCheckBox, DbgArb.getString(763));
    spacerLabel.setEnabled(false);
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component fills its row; weightx
    // 1.0 stretches it horizontally.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0);
    add(dataPanel.makeChooseColumnsPanel(null), gbc);
    // Each later section moves one row down, and the top inset of 8 sets it apart from the column
    // chooser, which keeps an inset of 0.
    gbc.gridy++;
    gbc.insets.top = 8;
    add(dataPanel.makeSortPanel(sortVarsByNameCheckBox), gbc);
    gbc.gridy++;
    add(dataPanel.makeShowPanel(showStaticFolderCheckBox), gbc);
    gbc.gridy++;
    add(dataPanel.makeHidePanel(hideOutOfScopeVarsCheckBox), gbc);
    gbc.gridy++;
    // Only the filler gets vertical weight, so it takes all spare height and keeps the sections
    // packed at the top.
    gbc.weighty = 1.0;
    add(spacerLabel, gbc);
  }

  void initFields() {
    dataPanel = new DataPanelSettingsPanel();
    sortVarsByNameCheckBox = new JCheckBox();
    showStaticFolderCheckBox = new JCheckBox();
    hideOutOfScopeVarsCheckBox = new JCheckBox();
    spacerLabel = new JLabel();
  }

  /**
   * The cast assumes the context holds a LocalsWindowSettings under KEY_SETTINGS.
   */
  public void onEntry(TraversableContext context) {
    LocalsWindowSettings lwso =
      (LocalsWindowSettings)context.find(LocalsWindowSettings.KEY_SETTINGS);
    dataPanel.onEntry(lwso.getDataPanelSettings());
    sortVarsByNameCheckBox.setSelected(lwso.isSortVarsByName());
    showStaticFolderCheckBox.setSelected(lwso.isShowStaticFolder());
    hideOutOfScopeVarsCheckBox.setSelected(lwso.isHideOutOfScopeVars());
  }

  public void onExit(TraversableContext context) throws TraversalException {
    LocalsWindowSettings lwso =
      (LocalsWindowSettings)context.find(LocalsWindowSettings.KEY_SETTINGS);
    // The data panel writes its part straight into the nested object returned by the getter, so no
    // separate set call is needed.
    dataPanel.onExit(lwso.getDataPanelSettings());
    lwso.setSortVarsByName(sortVarsByNameCheckBox.isSelected());
    lwso.setShowStaticFolder(showStaticFolderCheckBox.isSelected());
    lwso.setHideOutOfScopeVars(hideOutOfScopeVarsCheckBox.isSelected());
  }
}
