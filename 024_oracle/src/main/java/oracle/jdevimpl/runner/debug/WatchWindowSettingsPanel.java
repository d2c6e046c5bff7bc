/*
 * Options page that stacks the column, sort, show and hide sub-panels, all built by one
 * DataPanelSettingsPanel, in a single GridBagLayout column with a spacer below. onEntry and onExit
 * both fetch the WatchWindowSettings stored under KEY_SETTINGS in the traversal context, which
 * must be present. They hand its DataPanelSettings to the data panel to load and to store.
 */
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
 * Top level panel aggregating the various sub-panels
 */
public final class WatchWindowSettingsPanel extends DefaultTraversablePanel
{
  private DataPanelSettingsPanel dataPanel;
  private JLabel spacerLabel;

  void initFields()
  {
    dataPanel = new DataPanelSettingsPanel();
    spacerLabel = new JLabel();
  }


  public WatchWindowSettingsPanel()
  {
    // Must run before any layout code, which uses both fields.
    initFields();

    HelpSystem.getHelpSystem().registerTopic(this,"f1_deb_watchwinsetpanel_html");

    this.setLayout(new GridBagLayout());

    spacerLabel.setEnabled(false);

    // A grid width of 0 is GridBagConstraints.REMAINDER, so each sub-panel takes a whole row, and
    // weight 1.0 lets it stretch horizontally.
    GridBagConstraints gbc =
      new GridBagConstraints( 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                              GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5),
                              0, 0);


    // Add the choose column panel
    this.add(dataPanel.makeChooseColumnsPanel(null), gbc);
    gbc.gridy++;
    // The same constraints object is reused, so this top inset applies to every row after the
    // first.
    gbc.insets.top = 8;

    // Add the sort panel
    this.add(dataPanel.makeSortPanel(null), gbc);
    gbc.gridy++;

    // Add the show panel
    this.add(dataPanel.makeShowPanel(null),gbc);
    gbc.gridy++;

    // Add the hide panel
    this.add(dataPanel.makeHidePanel(null), gbc);
    gbc.gridy++;

    // Only the spacer takes extra height, which keeps the sub-panels packed at the top.
    gbc.weighty = 1.0;
    this.add( spacerLabel, gbc);
  }


  public void onEntry(TraversableContext tc )
  {
    WatchWindowSettings settings =
      (WatchWindowSettings)tc.find(WatchWindowSettings.KEY_SETTINGS);
    dataPanel.onEntry(settings.getDataPanelSettings());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    WatchWindowSettings settings =
      (WatchWindowSettings)tc.find(WatchWindowSettings.KEY_SETTINGS);
    dataPanel.onExit(settings.getDataPanelSettings());
  }

}
