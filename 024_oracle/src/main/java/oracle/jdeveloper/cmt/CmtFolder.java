package oracle.jdeveloper.cmt;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A folder of the component structure: the models of one name (or, without a
 * model, the root of the whole structure). It is a node of the structure's tree
 * (the parent of its models' root nodes), standing for no subcomponent.
 */
public class CmtFolder extends DefaultMutableTreeNode implements CmtModelNode
{
  private final CmtModel _model;

  public CmtFolder(CmtModel model)
  {
    super(model);
    _model = model;
  }

  /**
   * The name of the folder's models ("" for the root).
   */
  public String getShortLabel()
  {
    return (_model != null) ? _model.getName() : "";
  }

  public CmtSubcomponent getSubcomponent()
  {
    return null;
  }

  public String getName()
  {
    return getShortLabel();
  }

  public java.util.Iterator getChildren()
  {
    return java.util.Collections.list(children()).iterator();
  }

  public CmtModel getCmtModel()
  {
    return _model;
  }

  public String toString()
  {
    return getShortLabel();
  }
}
