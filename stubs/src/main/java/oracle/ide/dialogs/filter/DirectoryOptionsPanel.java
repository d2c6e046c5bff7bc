// Stand-in for the IDE host's directory options panel: the choice, when adding a directory of files, to copy the files into the project instead of using them in place.
package oracle.ide.dialogs.filter;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class DirectoryOptionsPanel extends JPanel
{
  private final JCheckBox copyFiles = new JCheckBox("Copy Files to Project Directory");

  public DirectoryOptionsPanel()
  {
    super(new BorderLayout());
    add(copyFiles, BorderLayout.NORTH);
  }

  /** Whether the files are to be copied into the project. */
  public boolean getCopyFiles()
  {
    return copyFiles.isSelected();
  }

  public void setCopyFiles(boolean copy)
  {
    copyFiles.setSelected(copy);
  }
}
