// Stand-in for the IDE's usages tree node (oracle.jdevimpl.refactoring.preview.model.UsageNode): a node of the preview's tree (the title, a file, a line's usages). Kept with the project code (the package has no first-commit files).
package oracle.jdevimpl.refactoring.preview.model;

import javax.swing.tree.DefaultMutableTreeNode;

public class UsageNode extends DefaultMutableTreeNode
{
  public UsageNode(Object userObject)
  {
    super(userObject);
  }
}
