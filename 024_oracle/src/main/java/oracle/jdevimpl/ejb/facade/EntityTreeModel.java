// The session facade dialog's tree: one node per entity (its builder's label) with a check box per facade method it can build; methods the session bean has are checked at first. Checking one it lacks adds it, clearing one it has removes it.
package oracle.jdevimpl.ejb.facade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdevimpl.audit.swing.CheckBoxTreeModel;

public class EntityTreeModel extends CheckBoxTreeModel
{
  /** The method builders' nodes, in tree order. */
  private final List _methodNodes = new ArrayList();

  /** A tree over the entity builders (EntityBuilder) given. */
  public EntityTreeModel(List entities)
  {
    super(new DefaultMutableTreeNode());
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
    for (Iterator it = entities.iterator(); it.hasNext(); )
    {
      EntityBuilder entity = (EntityBuilder) it.next();
      DefaultMutableTreeNode entityNode = new DefaultMutableTreeNode(entity.getLabel());
      root.add(entityNode);
      for (Iterator m = entity.getMethodBuilders().iterator(); m.hasNext(); )
      {
        final MethodBuilder builder = (MethodBuilder) m.next();
        DefaultMutableTreeNode methodNode = new DefaultMutableTreeNode(builder)
        {
          public String toString()
          {
            return builder.getMethodSignature();
          }
        };
        entityNode.add(methodNode);
        _methodNodes.add(methodNode);
        if (Boolean.TRUE.equals(builder.exists()))
          super.setChecked(methodNode, true);
      }
    }
  }

  /** Immutable methods keep their state. */
  public void setChecked(Object node, boolean checked)
  {
    if (node instanceof DefaultMutableTreeNode
        && ((DefaultMutableTreeNode) node).getUserObject() instanceof MethodBuilder
        && ((MethodBuilder) ((DefaultMutableTreeNode) node).getUserObject()).isImmutable())
      return;
    super.setChecked(node, checked);
  }

  /** The builders of the checked methods the session bean does not have yet. */
  public List getAddedMethodBuilders()
  {
    List added = new ArrayList();
    for (Iterator it = _methodNodes.iterator(); it.hasNext(); )
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) it.next();
      MethodBuilder builder = (MethodBuilder) node.getUserObject();
      if (isChecked(node) && !Boolean.TRUE.equals(builder.exists()))
        added.add(builder);
    }
    return added;
  }

  /** The builders of the cleared methods the session bean has. */
  public List getRemovedMethodBuilders()
  {
    List removed = new ArrayList();
    for (Iterator it = _methodNodes.iterator(); it.hasNext(); )
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) it.next();
      MethodBuilder builder = (MethodBuilder) node.getUserObject();
      if (!isChecked(node) && Boolean.TRUE.equals(builder.exists()))
        removed.add(builder);
    }
    return removed;
  }
}
