package oracle.jdeveloper.cmt;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A folder of the component structure: the models of one name (or, without a
 * model, the root of the whole structure).
 */
public class CmtFolder extends DefaultMutableTreeNode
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

  public String toString()
  {
    return getShortLabel();
  }
}
