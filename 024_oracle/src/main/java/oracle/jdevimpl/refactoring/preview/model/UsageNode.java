// Stand-in for the IDE's usages tree node (oracle.jdevimpl.refactoring.preview.model.UsageNode): a node of the preview's tree (the title, a file, a line's usages). Kept with the project code (the package has no first-commit files).
package oracle.jdevimpl.refactoring.preview.model;

import javax.swing.tree.DefaultMutableTreeNode;

public class UsageNode extends DefaultMutableTreeNode
{
  /** What the node shows: 0 the title, 1 a package, 2 a file by its path, 3 a file by its name, 4 a line's usages. */
  private final int nodeType;

  public UsageNode(Object userObject)
  {
    this(userObject, 0);
  }

  public UsageNode(Object userObject, int nodeType)
  {
    super(userObject);
    this.nodeType = nodeType;
  }

  public int getNodeType()
  {
    return nodeType;
  }
}
