package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Panel for the Data panel of the Monitors option category.
 */
public final class MonitorsWindowDataSettingsPanel
    extends DefaultTraversablePanel {

  private DataPanelSettingsPanel dataPanel;
  private JLabel spacerLabel;

  /**
   * Creates the child components; it must run before the constructor lays them out.
   */
  void initializeFields() {
    dataPanel = new DataPanelSettingsPanel();
    spacerLabel = new JLabel();
  }

  /**
   * Builds the panel.
   */
  public MonitorsWindowDataSettingsPanel() {
    super();

    initializeFields();

    HelpSystem.getHelpSystem().registerTopic(this,
                                         "f1_deb_monitorwindowsettingspanel_html");

    setLayout(new GridBagLayout());

    // The actual control panels.
    spacerLabel.setEnabled(false);
    // One constraints object is reused for every row. GridBagLayout clones constraints (insets
    // included) on add, so later changes do not affect rows already added.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(0, 5, 0, 5);
    add(dataPanel.makeChooseColumnsPanel(null), constraints);
    ++constraints.gridy;
    // Only the first row sits flush at the top; each later row gets an 8 pixel gap above it.
    constraints.insets.top = 8;
    add(dataPanel.makeSortPanel(null), constraints);
    ++constraints.gridy;
    add(dataPanel.makeShowPanel(null), constraints);
    ++constraints.gridy;
    add(dataPanel.makeHidePanel(null), constraints);

    // Glue panel to control the size of other panels.
    ++constraints.gridy;
    // The spacer absorbs all extra height so the option panels stay at the top.
    constraints.weighty = 1.0;
    add(spacerLabel, constraints);
  }
  
  /**
   * Called when the panel becomes visible
   * @param tc traversable context
   */
  public void onEntry(TraversableContext tc) {
    MonitorsWindowSettings settings;

    // Expects the traversal context to hold a MonitorsWindowSettings under KEY_SETTINGS; the cast
    // fails otherwise.
    settings = (MonitorsWindowSettings)tc.find(MonitorsWindowSettings.KEY_SETTINGS);
    dataPanel.onEntry(settings.getDataPanelSettings());
  }

  /**
   * Called when the panel becomes invisible
   * @param tc traversable context
   * @throws TraversalException in case of failure
   */
  public void onExit(TraversableContext tc) throws TraversalException {
    MonitorsWindowSettings settings;

    settings = (MonitorsWindowSettings)tc.find(MonitorsWindowSettings.KEY_SETTINGS);
    // Writes the panel state back into the same live Data settings object that onEntry read.
    dataPanel.onExit(settings.getDataPanelSettings());
  }
}
