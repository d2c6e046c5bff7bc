// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the base of a canvas, with its owning editor and model.
package oracle.jdeveloper.uieditor;

import java.awt.Component;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;
import oracle.jdeveloper.cmt.CmtModel;

public abstract class AbstractCanvas implements UIEditorCanvas
{
  private View owner;
  private CmtModel model;
  private ContextMenu contextMenu;

  public View owner()
  {
    return owner;
  }

  public void setOwner(View owner)
  {
    this.owner = owner;
  }

  public CmtModel getModel()
  {
    return model;
  }

  public void setModel(CmtModel model)
  {
    this.model = model;
  }

  /** The canvas's context menu, made on first use. */
  public ContextMenu getContextMenu()
  {
    if (contextMenu == null)
      contextMenu = new ContextMenu();
    return contextMenu;
  }

  public Toolbar getToolbar()
  {
    return null;
  }

  public Controller getController()
  {
    return null;
  }

  public void stateChanged(int state)
  {
  }

  public Component getDefaultFocusComponent()
  {
    return getGUI();
  }

  public void activate()
  {
  }

  public void deactivate()
  {
  }

  public void close()
  {
  }
}
