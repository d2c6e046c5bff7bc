package oracle.jdevimpl.ejb.explorer;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbMethodInfo;

/**
 * The structure of a bean as the structure window shows it (EjbAddin registers it for the entity,
 * session and message-driven containers): its fields and its methods, each an element whose
 * properties edit it and whose source it goes to.
 */
public class EjbExplorer
{
  private final DefaultMutableTreeNode _root = new DefaultMutableTreeNode();

  public EjbExplorer()
  {
  }

  /** The fields, then the methods, of the container's bean. */
  public TreeNode buildTree(Object container)
  {
    _root.removeAllChildren();
    EjbEngine engine = container instanceof EjbContainer ? ((EjbContainer) container).getEjbEngine() : null;
    if (engine == null)
      return _root;
    _root.setUserObject(container);
    EjbFieldInfo[] fields = engine.getFields();
    for (int i = 0; fields != null && i < fields.length; i++)
      _root.add(new DefaultMutableTreeNode(new FieldExplorerElement(engine, fields[i]), false));
    EjbMethodInfo[] methods = engine.getMethods();
    for (int i = 0; methods != null && i < methods.length; i++)
      _root.add(new DefaultMutableTreeNode(new MethodExplorerElement(engine, methods[i]), false));
    return _root;
  }
}
