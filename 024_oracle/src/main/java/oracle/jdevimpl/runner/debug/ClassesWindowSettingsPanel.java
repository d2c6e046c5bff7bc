/*
 * Swing options page for a classes view. It lets the user choose which of four columns show,
 * whether class loaders and packages appear and whether each is a tree or a list, and the sort
 * column and direction. The constructor builds every control and stacks three sub-panels. onEntry
 * loads the controls from the ClassesWindowSettings object stored under the "ClassesWindowOptions"
 * key in the traversal context, and onExit writes them back into it. Between those calls, item
 * events from the two show checkboxes enable or disable their tree/list radio pairs.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.runner.RunMgrArb;

public final class ClassesWindowSettingsPanel
  extends DefaultTraversablePanel
  implements ItemListener
{

  /**
   * Every control is created before the make*Panel helpers run, because those helpers add the
   * fields directly. Each tree/list pair shares a ButtonGroup, so at most one of the two is
   * selected.
   */
  public ClassesWindowSettingsPanel()
  {
    HelpSystem.getHelpSystem().registerTopic(this, "f1_deb_classwinsetpanel_html");
    showColumnNameCheckBox = new JCheckBox();
    showColumnCountCheckBox = new JCheckBox();
    showColumnMemoryCheckBox = new JCheckBox();
    showColumnFilenameCheckBox = new JCheckBox();
    showClassLoadersCheckBox = new JCheckBox();
    showClassLoadersTreeRadio = new JRadioButton();
    showClassLoadersListRadio = new JRadioButton();
    showPackagesCheckBox = new JCheckBox();
    showPackagesTreeRadio = new JRadioButton();
    showPackagesListRadio = new JRadioButton();
    sortLabel = new JLabel();
    sortColumnComboBox = new JComboBox();
    sortAscendingCheckBox = new JCheckBox();

    ResourceUtils.resButton(showColumnNameCheckBox, DbgArb.getString(781));
    ResourceUtils.resButton(showColumnCountCheckBox, DbgArb.getString(782));
    ResourceUtils.resButton(showColumnMemoryCheckBox, DbgArb.getString(783));
    ResourceUtils.resButton(showColumnFilenameCheckBox, DbgArb.getString(784));
    
    ResourceUtils.resButton(showClassLoadersCheckBox, DbgArb.getString(776));
    showClassLoadersCheckBox.addItemListener(this);
    ResourceUtils.resButton(showClassLoadersTreeRadio, DbgArb.getString(777));
    ResourceUtils.resButton(showClassLoadersListRadio, DbgArb.getString(778));
    ButtonGroup classLoadersTreeListGroup = new ButtonGroup();
    classLoadersTreeListGroup.add(showClassLoadersTreeRadio);
    classLoadersTreeListGroup.add(showClassLoadersListRadio);

    ResourceUtils.resButton(showPackagesCheckBox, DbgArb.getString(773));
    showPackagesCheckBox.addItemListener(this);
    ResourceUtils.resButton(showPackagesTreeRadio, DbgArb.getString(774));
    ResourceUtils.resButton(showPackagesListRadio, DbgArb.getString(775));
    ButtonGroup packagesTreeListGroup = new ButtonGroup();
    packagesTreeListGroup.add(showPackagesTreeRadio);
    packagesTreeListGroup.add(showPackagesListRadio);

    ResourceUtils.resLabel(sortLabel, sortColumnComboBox, DbgArb.getString(779));
    // Only entry positions are stored: onEntry selects by the saved sort column index, and onExit
    // saves the selected index. Reordering these four entries would change what a saved value
    // means.
    String sortColumns[] = new String [] {
      DbgArb.getString(584),
      DbgArb.getString(585),
      DbgArb.getString(586),
      DbgArb.getString(587)
    };
    sortColumnComboBox.setModel(new NonNullableComboBoxModel(sortColumns));
    ResourceUtils.resButton(sortAscendingCheckBox, DbgArb.getString(780));

    // Rows go down by gridy and span the full width. A final empty label with weighty 1.0 takes
    // all spare height, so the three rows stay packed at the top.
    setLayout(new GridBagLayout());

    // ChooseColumnsPanel
    int gridy = 0;
    // Starts at zero and is filled by makeChooseColumnsPanel with its titled border's insets. The
    // misc and sort panels then pad left and right by those values, so their contents line up with
    // the boxes inside the title. That is why the columns panel is built first.
    Insets borderInsets = new Insets(0,0,0,0);
    add(makeChooseColumnsPanel(borderInsets),
      new GridBagConstraints(
        0, gridy++, GridBagConstraints.REMAINDER, 1,
        1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 5, 0, 5),
        0, 0));

    // MiscPanel
    add(makeMiscPanel(borderInsets),
      new GridBagConstraints(
        0, gridy++, GridBagConstraints.REMAINDER, 1,
        1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(15, 5, 0, 5),
        0, 0));

    // SortPanel
    add(makeSortPanel(borderInsets),
      new GridBagConstraints(
        0, gridy++, GridBagConstraints.REMAINDER, 1,
        1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(15, 5, 0, 5),
        0, 0));

    // bottom filler
    add(new JLabel(),
      new GridBagConstraints(
        0, gridy, GridBagConstraints.REMAINDER, 1,
        1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 5, 0, 5),
        0, 0));
  }

  /**
   * When returnedInsets is non-null, its four fields are overwritten with the titled border's
   * insets, which hands the measurement back through the caller's object. A null argument only
   * skips this step.
   */
  private JPanel makeChooseColumnsPanel(Insets returnedInsets)
  {
    JPanel panel = new JPanel(new GridLayout(0, 2));
    Border border = BorderFactory.createTitledBorder(RunMgrArb.getString(RunMgrArb.COMMON_SETTINGS_COLUMNS));
    panel.setBorder(border);

    if (returnedInsets != null)
    {
      Insets insets = border.getBorderInsets(panel);
      returnedInsets.top = insets.top;
      returnedInsets.left = insets.left;
      returnedInsets.bottom = insets.bottom;
      returnedInsets.right = insets.right;
    }

    panel.add(showColumnNameCheckBox);
    panel.add(showColumnCountCheckBox);
    panel.add(showColumnMemoryCheckBox);
    panel.add(showColumnFilenameCheckBox);
    return panel;
  }

  /**
   * Places the class-loader and package groups side by side. A null borderInsets would throw here.
   * In each group the checkbox shares row 0 with an empty label of weightx 1.0, which keeps the
   * checkbox at the left. Its two radios sit below, indented 20 pixels.
   */
  private JPanel makeMiscPanel(Insets borderInsets)
  {
    JPanel panel = new JPanel(new GridLayout(0, 2));
    panel.setBorder(BorderFactory.createEmptyBorder(0, borderInsets.left, 0, borderInsets.right));

    // ClassLoaders panel
    {
        JPanel classLoadersPanel = new JPanel(new GridBagLayout());
        int gridy = 0;
        classLoadersPanel.add(showClassLoadersCheckBox,
          new GridBagConstraints(
            0, gridy, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 5),
            0, 0));
        classLoadersPanel.add(new JLabel(),
          new GridBagConstraints(
            1, gridy++, 1, 1,
            1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 5),
            0, 0));
        classLoadersPanel.add(showClassLoadersTreeRadio,
          new GridBagConstraints(
            0, gridy++, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 20, 0, 5),
            0, 0));
        classLoadersPanel.add(showClassLoadersListRadio,
          new GridBagConstraints(
            0, gridy++, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 20, 0, 5),
            0, 0));
        panel.add(classLoadersPanel);
    }

    // Packages panel
    {
        JPanel packagesPanel = new JPanel(new GridBagLayout());
        int gridy = 0;
        packagesPanel.add(showPackagesCheckBox,
          new GridBagConstraints(
            0, gridy,1,1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 5),
            0, 0));
        packagesPanel.add(new JLabel(),
          new GridBagConstraints(
            1, gridy++, 1, 1,
            1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 5),
            0, 0));
        packagesPanel.add(showPackagesTreeRadio,
          new GridBagConstraints(
            0, gridy++, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 20, 0, 5),
            0, 0));
        packagesPanel.add(showPackagesListRadio,
          new GridBagConstraints(
            0, gridy, 1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 20, 0, 5),
            0, 0));
        panel.add(packagesPanel);
    }
    return panel;
  }

  /**
   * Advances gridx on one constraints object. This works because GridBagLayout keeps its own copy
   * of the constraints at each add. The last cell has weightx 1.0, so spare width falls to its
   * right and the row stays left aligned.
   */
  private JPanel makeSortPanel(Insets borderInsets)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(BorderFactory.createEmptyBorder(0, borderInsets.left, 0, borderInsets.right));
    GridBagConstraints gbc = new GridBagConstraints(
      0, 0, 1, 1,
      0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(0, 0, 0, 5),
      0, 0);
    panel.add(sortLabel, gbc);
    ++gbc.gridx;
    panel.add(sortColumnComboBox, gbc);
    ++gbc.gridx;
    gbc.weightx = 1.0;
    panel.add(sortAscendingCheckBox, gbc);
    return panel;
  }

  // ItemListener
  public void itemStateChanged(ItemEvent ie)
  {
    // Only the two show checkboxes register this listener. Both select and deselect events rerun
    // the matching enable method, which reads the checkbox's current state.
    Object source = ie.getSource();
    if (source == showClassLoadersCheckBox)
    {
      enableClassLoadersRadios();
    }
    else if (source == showPackagesCheckBox)
    {
      enablePackagesRadios();
    }
  }

  /**
   * Disabling keeps the radio selection, so the chosen layout comes back when the checkbox is
   * turned on again. The package radios follow the same rule.
   */
  private void enableClassLoadersRadios()
  {
    boolean enable = showClassLoadersCheckBox.isSelected();
    showClassLoadersTreeRadio.setEnabled(enable);
    showClassLoadersListRadio.setEnabled(enable);
  }

  private void enablePackagesRadios()
  {
    boolean enable = showPackagesCheckBox.isSelected();
    showPackagesTreeRadio.setEnabled(enable);
    showPackagesListRadio.setEnabled(enable);
  }

  // TraversablePanel
  public void onEntry(TraversableContext tc)
  {
    ClassesWindowSettings settings = (ClassesWindowSettings)tc.find("ClassesWindowOptions");

    // Indexes 1 to 3 feed the Count, Memory and Filename boxes, so the array needs at least four
    // entries. Index 0 is not read because the Name box is forced on.
    boolean[] visible = settings.getColumnVisible();

    // Name column is always selected and cannot be changed
    showColumnNameCheckBox.setSelected(true);
    showColumnNameCheckBox.setEnabled(false);
    showColumnCountCheckBox.setSelected(visible[1]);
    showColumnMemoryCheckBox.setSelected(visible[2]);
    showColumnFilenameCheckBox.setSelected(visible[3]);

    showClassLoadersCheckBox.setSelected(settings.isShowClassLoaders());
    if (settings.isShowClassLoadersAsTree())
    {
      showClassLoadersTreeRadio.setSelected(true);
    }
    else
    {
      showClassLoadersListRadio.setSelected(true);
    }
    // Called directly because setSelected raises an item event only when the state changes. If the
    // checkbox already matched the stored value, the radios could otherwise keep a stale enabled
    // state.
    enableClassLoadersRadios();

    showPackagesCheckBox.setSelected(settings.isShowPackages());
    if (settings.isShowPackagesAsTree())
    {
      showPackagesTreeRadio.setSelected(true);
    }
    else
    {
      showPackagesListRadio.setSelected(true);
    }
    enablePackagesRadios();

    // The combo box has four entries, so only -1 to 3 are accepted. Any other stored value makes
    // setSelectedIndex throw IllegalArgumentException.
    sortColumnComboBox.setSelectedIndex(settings.getSortColumn());
    sortAscendingCheckBox.setSelected(settings.isSortAscending());
  }

  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    ClassesWindowSettings settings = (ClassesWindowSettings)tc.find("ClassesWindowOptions");

    // The flags go into the array that getColumnVisible returns rather than through a setter.
    // Index 0 is set true to match the locked Name box.
    boolean[] visible = settings.getColumnVisible();
    visible[0] = true; // Name column always visible
    visible[1] = showColumnCountCheckBox.isSelected();
    visible[2] = showColumnMemoryCheckBox.isSelected();
    visible[3] = showColumnFilenameCheckBox.isSelected();

    settings.setShowClassLoaders(showClassLoadersCheckBox.isSelected());
    // Saved from the radios even while they are disabled, so turning a group off keeps its tree or
    // list choice.
    settings.setShowClassLoadersAsTree(showClassLoadersTreeRadio.isSelected());
    settings.setShowPackages(showPackagesCheckBox.isSelected());
    settings.setShowPackagesAsTree(showPackagesTreeRadio.isSelected());

    int sortIndex = sortColumnComboBox.getSelectedIndex();
    // -1 means nothing is selected, and then the stored sort column stays as it was.
    if (sortIndex != -1) settings.setSortColumn(sortIndex);

    settings.setSortAscending(sortAscendingCheckBox.isSelected());
  }

  private JCheckBox showColumnNameCheckBox;
  private JCheckBox showColumnCountCheckBox;
  private JCheckBox showColumnMemoryCheckBox;
  private JCheckBox showColumnFilenameCheckBox;

  private JCheckBox showClassLoadersCheckBox;
  private JRadioButton showClassLoadersTreeRadio;
  private JRadioButton showClassLoadersListRadio;

  private JCheckBox showPackagesCheckBox;
  private JRadioButton showPackagesTreeRadio;
  private JRadioButton showPackagesListRadio;

  private JLabel sortLabel;
  private JComboBox sortColumnComboBox;
  private JCheckBox sortAscendingCheckBox;
}
