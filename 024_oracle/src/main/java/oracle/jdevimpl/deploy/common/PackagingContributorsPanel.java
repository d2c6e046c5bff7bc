/*
 * Shows one check box per contributor type in TYPES and a list of the packaging file group's
 * contributors as display text. onEntry checks a box when the group holds a contributor of that
 * type and rebuilds the list. onExit rebuilds the group's contributor array from the boxes. The
 * list reflects the group as it was on entry and is not refreshed by ticking boxes, so a change
 * shows up only the next time the page is entered.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The contributors page of a packaging file group: a check box for each of the project's own
 * contributors (output directory, source path, additional class path, HTML root, dependencies)
 * and the group's contributors in packing order. Unchecking drops the contributor; checking adds
 * it after the others.
 */
public class PackagingContributorsPanel extends DefaultTraversablePanel
{
  /** The contributor types the check boxes stand for, in the order of the boxes. */
  private static final int[] TYPES = { 2, 6, 3, 5, 7 };
  /**
   * Message keys of the box captions, parallel to TYPES: LABELS[i] captions the box for TYPES[i],
   * so both arrays must keep the same length and order.
   */
  private static final int[] LABELS = { 101, 102, 103, 104, 87 };

  /**
   * Index i of the boxes matches index i of TYPES; boxOf maps a type back to this index.
   */
  private final JCheckBox[] _boxes = new JCheckBox[TYPES.length];
  /**
   * Holds display strings, not Contributor objects, so nothing is read back from it; onExit works
   * only from the boxes and the group's own array.
   */
  private final DefaultListModel _order = new DefaultListModel();

  public PackagingContributorsPanel()
  {
    setLayout(new BorderLayout(0, 5));
    JPanel boxes = new JPanel(new GridLayout(TYPES.length, 1));
    for (int i = 0; i < TYPES.length; i++)
    {
      _boxes[i] = new JCheckBox();
      ResourceUtils.resButton(_boxes[i], CommonArb.getString(LABELS[i]));
      boxes.add(_boxes[i]);
    }
    add(boxes, BorderLayout.NORTH);
    JList order = new JList(_order);
    JPanel orderPanel = new JPanel(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, order, CommonArb.getString(CommonArb.ORDER_OF_CONTRIBUTORS_LIST));
    orderPanel.add(label, BorderLayout.NORTH);
    orderPanel.add(new JScrollPane(order), BorderLayout.CENTER);
    add(orderPanel, BorderLayout.CENTER);
    setHelpID("f1_depfgcontrib_html");
  }

  public void onEntry(TraversableContext tc)
  {
    Contributor[] contributors = FileGroupsEditor.getPackagingFileGroup(tc).getContributors();
    for (int i = 0; i < TYPES.length; i++)
      _boxes[i].setSelected(indexOf(contributors, TYPES[i]) >= 0);
    _order.clear();
    for (int i = 0; contributors != null && i < contributors.length; i++)
      if (contributors[i] != null)
        _order.addElement(displayName(contributors[i]));
  }

  public void onExit(TraversableContext tc)
  {
    PackagingFileGroup group = FileGroupsEditor.getPackagingFileGroup(tc);
    Contributor[] old = group.getContributors();
    List kept = new ArrayList();
    for (int i = 0; old != null && i < old.length; i++)
    {
      // A null entry maps to type -1, which no box has; the null test below still drops it.
      int box = boxOf(old[i] != null ? old[i].getType() : -1);
      // Contributors whose type has no box (types 1, 4 and 8, for example) are kept
      // unconditionally, and those with a box only while it is checked, all in their old order.
      // For example old types [1, 2, 7], with the type-2 box unchecked and the type-6 and type-7
      // boxes checked, give [1, 7] here and [1, 7, 6] after the loop below.
      if (old[i] != null && (box < 0 || _boxes[box].isSelected()))
        kept.add(old[i]);
    }
    for (int i = 0; i < TYPES.length; i++)
      if (_boxes[i].isSelected() && indexOf(old, TYPES[i]) < 0)
        kept.add(new Contributor(TYPES[i], null));
    group.setContributors((Contributor[]) kept.toArray(new Contributor[kept.size()]));
  }

  private static int indexOf(Contributor[] contributors, int type)
  {
    for (int i = 0; contributors != null && i < contributors.length; i++)
      if (contributors[i] != null && contributors[i].getType() == type)
        return i;
    return -1;
  }

  private static int boxOf(int type)
  {
    for (int i = 0; i < TYPES.length; i++)
      if (TYPES[i] == type)
        return i;
    return -1;
  }

  /** The list text of a contributor: its location, or the project part it stands for. */
  private static String displayName(Contributor contributor)
  {
    // Types 1 and 4 show the platform path of their location, or the unknown text when it is null;
    // other listed types show a fixed caption, and any unlisted type falls back to the unknown
    // text.
    switch (contributor.getType())
    {
      case 1:
      case 4:
        return contributor.getLocation() != null
          ? URLFileSystem.getPlatformPathName(contributor.getLocation()) : CommonArb.getString(CommonArb.UNKNOWN_LIST_ITEM);
      case 2:
        return CommonArb.getString(CommonArb.PROJECT_OUTPUT_DIRECTORY_LIST_ITEM);
      case 3:
        return CommonArb.getString(CommonArb.PROJECT_ADDITIONAL_CLASSPATH_LIST_ITEM);
      case 5:
        return CommonArb.getString(CommonArb.PROJECT_HTML_ROOT_DIRECTORY_LIST_ITEM);
      case 6:
        return CommonArb.getString(CommonArb.PROJECT_SOURCE_PATH_LIST_ITEM);
      case 7:
        return CommonArb.getString(CommonArb.PROJECT_DEPENDENCIES_LIST_ITEM);
      case 8:
        return CommonArb.getString(CommonArb.PROFILE_DEPENDENCIES_LIST_ITEM);
      default:
        return CommonArb.getString(CommonArb.UNKNOWN_LIST_ITEM);
    }
  }
}
