/*
 * Preference page for the heap window. The constructor stacks three rows in one column: a column
 * chooser, the soft and weak reference check box, and a labelled depth spin box. onEntry loads
 * these controls from the HeapWindowSettings that the traversable context holds under
 * KEY_SETTINGS, and onExit writes the controls back into that same object.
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
 * The Heap window preferences page: its columns and data options, whether soft and weak references are ignored when looking for an object's referrers, and how many levels are followed.
 */
public final class HeapWindowSettingsPanel extends DefaultTraversablePanel
{
  private final DataPanelSettingsPanel dataPanel = new DataPanelSettingsPanel();
  private final JCheckBox ignoreSoftWeakCheckBox = new JCheckBox();
  /**
   * The spin box is bounded from 0 up to Integer.MAX_VALUE.
   */
  private final NumericSpinBox maximumDepthBox = new NumericSpinBox(0, Integer.MAX_VALUE);

  public HeapWindowSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_heapwindowsettings_html");
    setLayout(new GridBagLayout());
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component spans the whole row.
    // gridy is raised before each later add to put the next component on its own row.
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0);
    add(dataPanel.makeChooseColumnsPanel(null), gbc);
    gbc.gridy++;
    ResourceUtils.resButton(ignoreSoftWeakCheckBox, "Ignore Soft and Weak References");
    add(ignoreSoftWeakCheckBox, gbc);
    gbc.gridy++;
    add(labelled("Maximum Depth:", maximumDepthBox), gbc);
    gbc.gridy++;
    // The empty label in the last row takes all spare vertical space, which keeps the controls at
    // the top of the page.
    gbc.weighty = 1.0;
    add(new JLabel(), gbc);
  }

  /**
   * Builds a one-row panel: the label at its preferred width, then the field stretched over the
   * remaining width, with 5 pixels between them.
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
    HeapWindowSettings settings = (HeapWindowSettings) context.find(HeapWindowSettings.KEY_SETTINGS);
    dataPanel.onEntry(settings.getDataPanelSettings());
    ignoreSoftWeakCheckBox.setSelected(settings.isIgnoreSoftWeak());
    // The spin box shows the stored depth, which is 10 for default settings.
    maximumDepthBox.setIntValue(settings.getMaximumDepth());
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    HeapWindowSettings settings = (HeapWindowSettings) context.find(HeapWindowSettings.KEY_SETTINGS);
    dataPanel.onExit(settings.getDataPanelSettings());
    settings.setIgnoreSoftWeak(ignoreSoftWeakCheckBox.isSelected());
    // The depth is stored as the spin box gives it, with no further check here.
    settings.setMaximumDepth(maximumDepthBox.getIntValue());
  }
}
