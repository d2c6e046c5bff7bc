package oracle.jdevimpl.uieditor.menucanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.uieditor.AbstractFactory;
import oracle.jdeveloper.uieditor.UIEditorCanvas;
import oracle.jdevimpl.uieditor.DefaultCanvas;

/**
 * The factory of the menu models. The component factory already adds them to a source (with
 * the UI models, in one pass over the init method), so annotate adds nothing; a menu model is
 * shown on a message canvas (the menu designer's canvas is not in).
 */
public class MenuFactory extends AbstractFactory
{
  public void annotate(CmtComponentSource source, CmtComponents manager)
  {
  }

  public Class getModelClass()
  {
    return MenuDesignerModel.class;
  }

  protected UIEditorCanvas createView()
  {
    return new DefaultCanvas();
  }

  protected String getCategory()
  {
    return null;
  }
}
