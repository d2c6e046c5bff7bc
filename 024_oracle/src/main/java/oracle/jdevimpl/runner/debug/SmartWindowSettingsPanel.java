/*
 * Preferences page for the smart data window. The page edits the SmartWindowSettings object that
 * the traversable context holds under KEY_SETTINGS. The constructor stacks four rows: the column
 * chooser of a DataPanelSettingsPanel, two labelled spin boxes and a sort check box. onEntry loads
 * the stored values into these controls. onExit writes them back, and it passes the data panel
 * settings to the same DataPanelSettingsPanel, which edits the settings' own DataPanelSettings
 * object.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

/**
 * The Smart Data window preferences page: its columns and data options, how many source lines and recent locations give its expressions, and whether they are sorted.
 */
public final class SmartWindowSettingsPanel extends DefaultTraversablePanel
{
  private final DataPanelSettingsPanel dataPanel = new DataPanelSettingsPanel();
  /**
   * Both spin boxes accept 0 through Integer.MAX_VALUE, so 0 lines or 0 locations can be stored.
   */
  private final NumericSpinBox linesBox = new NumericSpinBox(0, Integer.MAX_VALUE);
  private final NumericSpinBox locationsBox = new NumericSpinBox(0, Integer.MAX_VALUE);
  private final JCheckBox sortCheckBox = new JCheckBox();

  public SmartWindowSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_smartwindowsettings_html");
    setLayout(new GridBagLayout());
    // gridwidth 0 is REMAINDER, so each component takes a whole row, and gridy++ moves the next
    // one down.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    // The chooser comes from the same dataPanel that onEntry and onExit call, so its controls are
    // the ones that get loaded and saved.
    add(dataPanel.makeChooseColumnsPanel(null), gbc);
    gbc.gridy++;
    add(labelled("Lines around the Execution Point:", linesBox), gbc);
    gbc.gridy++;
    add(labelled("Recent Locations:", locationsBox), gbc);
    gbc.gridy++;
    ResourceUtils.resButton(sortCheckBox, "Sort Expressions");
    add(sortCheckBox, gbc);
    gbc.gridy++;
    // The blank label takes all leftover height, which keeps the rows packed at the top of the
    // page.
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  /**
   * Builds a single row with the label at its natural width and a 5-pixel gap after it; the field
   * gets all extra width (weightx 1). resLabel gets the field as well as the text.
   */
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
    // The settings object is looked up again on each entry and exit, so the page always edits
    // whatever object the context currently holds.
    SmartWindowSettings settings = (SmartWindowSettings) context.find(SmartWindowSettings.KEY_SETTINGS);
    dataPanel.onEntry(settings.getDataPanelSettings());
    linesBox.setIntValue(settings.getNumberOfLines());
    locationsBox.setIntValue(settings.getNumberOfLocations());
    sortCheckBox.setSelected(settings.isSortExpressions());
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    SmartWindowSettings settings = (SmartWindowSettings) context.find(SmartWindowSettings.KEY_SETTINGS);
    // getDataPanelSettings returns the settings' own instance, so dataPanel.onExit writes straight
    // into the stored settings.
    dataPanel.onExit(settings.getDataPanelSettings());
    // The setters fire no change event.
    settings.setNumberOfLines(linesBox.getIntValue());
    settings.setNumberOfLocations(locationsBox.getIntValue());
    settings.setSortExpressions(sortCheckBox.isSelected());
  }
}
