package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ButtonGroup;
import javax.swing.JTextField;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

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
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    add(dataPanel.makeChooseColumnsPanel(null), gbc);
    gbc.gridy++;
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  private static JPanel labelled(String text, JComponent field)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, text);
    panel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    panel.add(field, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    return panel;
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
