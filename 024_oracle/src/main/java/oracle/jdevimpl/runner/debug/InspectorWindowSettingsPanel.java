/*
 * Preference page for the inspector windows. The constructor lays out only the data panel's column
 * chooser. onEntry and onExit pass the DataPanelSettings of the InspectorWindowSettings found
 * under KEY_SETTINGS to that chooser, to load it and then to store it.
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
 * The Inspector windows preferences page: their columns and data options.
 */
public final class InspectorWindowSettingsPanel extends DefaultTraversablePanel
{
  private final DataPanelSettingsPanel dataPanel = new DataPanelSettingsPanel();

  public InspectorWindowSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_datawindowsettingspanel_html");
    setLayout(new GridBagLayout());
    // A gridwidth of 0 is REMAINDER, so the chooser spans the whole row.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    add(dataPanel.makeChooseColumnsPanel(null), gbc);
    gbc.gridy++;
    // The empty filler label takes the spare height, so the chooser stays at the top.
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  public void onEntry(TraversableContext context)
  {
    InspectorWindowSettings settings = (InspectorWindowSettings) context.find(InspectorWindowSettings.KEY_SETTINGS);
    dataPanel.onEntry(settings.getDataPanelSettings());
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    InspectorWindowSettings settings = (InspectorWindowSettings) context.find(InspectorWindowSettings.KEY_SETTINGS);
    dataPanel.onExit(settings.getDataPanelSettings());
  }
}
