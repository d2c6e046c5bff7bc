/*
 * Lays out one check box for each grouping criterion in GROUPS and binds them to the
 * JavaExplorerOptions that the traversable context holds under KEY_SETTINGS. onEntry checks each
 * box whose group appears anywhere in the stored group order. onExit writes back the checked
 * groups in GROUPS order, not in the order stored before, and then passes the options to
 * JavaExplorerOptionsPanel.applyOptions.
 */
package oracle.jdevimpl.java.explorer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

/**
 * The groups page of the Java structure settings: by which criteria the structure pane groups a
 * class's members (JavaExplorerOptions' group order: the checked groups, in the order listed).
 */
public final class JavaGroupOptionsPanel extends DefaultTraversablePanel {
  /**
   * Sets both the row order of the boxes and the order in which checked groups are written back.
   */
  private static final int[] GROUPS = {
    JavaExplorerOptions.GROUP_STATIC_INSTANCE, JavaExplorerOptions.GROUP_TYPE, JavaExplorerOptions.GROUP_ACCESS };

  /**
   * Index i of a box always matches index i of GROUPS.
   */
  private final JCheckBox[] checkbox_group = new JCheckBox[GROUPS.length];

  public JavaGroupOptionsPanel() {
    setLayout(new GridBagLayout());
    // Strings 271-273: one for each group.
    for (int i = 0; i < GROUPS.length; i++) {
      checkbox_group[i] = new JCheckBox();
      ResourceUtils.resButton(checkbox_group[i], JavaArb.getString(271 + i));
      // Only the last row takes extra vertical weight, so all boxes stay packed at the top.
      add(checkbox_group[i], new GridBagConstraints(0, i, 1, 1, 1.0, i == GROUPS.length - 1 ? 1.0 : 0.0,
                                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                                    new Insets(2, 5, 2, 5), 0, 0));
    }
  }

  public void onEntry(TraversableContext tc) {
    JavaExplorerOptions options = (JavaExplorerOptions)tc.find(JavaExplorerOptions.KEY_SETTINGS);
    int[] order = options.getGroupOrder();
    for (int i = 0; i < GROUPS.length; i++) {
      boolean on = false;
      // A null order leaves every box unchecked.
      for (int j = 0; order != null && j < order.length; j++)
        on |= order[j] == GROUPS[i];
      checkbox_group[i].setSelected(on);
    }
  }

  public void onExit(TraversableContext tc) {
    JavaExplorerOptions options = (JavaExplorerOptions)tc.find(JavaExplorerOptions.KEY_SETTINGS);
    int n = 0;
    // Sized for all groups and trimmed afterwards; e.g. with type and access checked, n is 2 and
    // the saved order is {GROUP_TYPE, GROUP_ACCESS}.
    int[] order = new int[GROUPS.length];
    for (int i = 0; i < GROUPS.length; i++)
      if (checkbox_group[i].isSelected())
        order[n++] = GROUPS[i];
    int[] groupOrder = new int[n];
    System.arraycopy(order, 0, groupOrder, 0, n);
    options.setGroupOrder(groupOrder);
    // Runs only after the new order has been stored in the options.
    JavaExplorerOptionsPanel.applyOptions(options);
  }
}
