package oracle.jdevimpl.uieditor.menucanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdevimpl.uieditor.uicanvas.Model;
import oracle.jdevimpl.uieditor.uicanvas.NodeMemento;

/**
 * The model of one menu root of a designed class (a menu bar or popup menu and the items added
 * to it); without a root it is the empty model of its kind. Its nodes are the UI model's.
 */
public class MenuDesignerModel extends Model
{
  /** The name the menu models are filed under. */
  public static final String MODEL_NAME = "Menu";

  public MenuDesignerModel(CmtComponents manager, CmtComponentSource source, NodeMemento root)
  {
    super(manager, source, root);
  }

  public String getName()
  {
    return MODEL_NAME;
  }
}
