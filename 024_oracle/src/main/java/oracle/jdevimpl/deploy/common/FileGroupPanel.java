/*
 * Edits the name and, for a packaging file group, the archive target directory of the file group
 * that FileGroupsEditor finds in the traversable context. onEntry copies the group's values into
 * the two text fields and hides the target row for other groups. onExit trims both fields and
 * writes them back, so edits reach the group only when the page is left.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The page of one file group: its name and, for a packaging group, the directory of the archive
 * its files go to.
 */
public class FileGroupPanel extends DefaultTraversablePanel
{
  private final JTextField _name = new JTextField(30);
  private final JTextField _targetDir = new JTextField(30);
  private final JLabel _targetDirLabel = new JLabel();

  public FileGroupPanel()
  {
    setLayout(new GridBagLayout());
    JLabel nameLabel = new JLabel();
    addRow(0, nameLabel, CommonArb.getString(CommonArb.FILE_GROUP_NAME_FIELD), _name);
    addRow(1, _targetDirLabel, CommonArb.getString(CommonArb.TARGET_DIRECTORY_IN_ARCHIVE), _targetDir);
    setHelpID("f1_depfg_html");
  }

  private void addRow(int row, JLabel label, String text, JComponent field)
  {
    ResourceUtils.resLabel(label, field, text);
    Insets insets = new Insets(0, 0, 5, 5);
    add(label, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, insets, 0, 0));
    // Only row 1 gets vertical weight, so it takes the spare height and, with the north-west
    // anchor, both rows stay at the top of the page.
    add(field, new GridBagConstraints(1, row, 1, 1, 1, row == 1 ? 1 : 0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  public void onEntry(TraversableContext tc)
  {
    FileGroup group = FileGroupsEditor.getFileGroup(tc);
    // A null name shows as an empty field; onExit then stores an empty string rather than null.
    _name.setText(group.getName() != null ? group.getName() : "");
    boolean packaging = group instanceof PackagingFileGroup;
    _targetDirLabel.setVisible(packaging);
    _targetDir.setVisible(packaging);
    // Clearing the field for a non-packaging group keeps a previous group's directory from
    // lingering in the hidden field.
    _targetDir.setText(packaging ? ((PackagingFileGroup) group).getTargetDirectory() : "");
  }

  public void onExit(TraversableContext tc)
  {
    FileGroup group = FileGroupsEditor.getFileGroup(tc);
    group.setName(_name.getText().trim());
    if (group instanceof PackagingFileGroup)
      ((PackagingFileGroup) group).setTargetDirectory(_targetDir.getText().trim());
  }
}
