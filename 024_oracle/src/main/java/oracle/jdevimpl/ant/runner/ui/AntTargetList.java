package oracle.jdevimpl.ant.runner.ui;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list of a build file's targets (AntTargetListCellData entries, shown by their names).
 */
class AntTargetList extends JList
{
  AntTargetList(ListModel model)
  {
    super(model);
  }
}
