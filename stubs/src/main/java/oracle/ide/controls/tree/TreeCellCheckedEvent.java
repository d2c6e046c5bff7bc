// Stand-in for the IDE host's check-box tree event: a node's check box was checked or unchecked.
package oracle.ide.controls.tree;

import java.util.EventObject;

import javax.swing.tree.TreePath;

public class TreeCellCheckedEvent extends EventObject
{
  private final TreePath path;

  public TreeCellCheckedEvent(Object source, TreePath path)
  {
    super(source);
    this.path = path;
  }

  public TreePath getPath()
  {
    return path;
  }
}
