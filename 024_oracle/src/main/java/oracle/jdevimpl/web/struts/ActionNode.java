package oracle.jdevimpl.web.struts;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * An action mapping of a struts-config.xml listed under its StrutsConfigNode: its path is its
 * label; type 0 forwards to, type 1 includes its associated page, type 2 runs its action class.
 * As the navigator's listener for action nodes, a double click opens the associated page.
 */
public final class ActionNode extends Node implements ContextMenuListener
{
  private final StrutsConfigNode _configNode;
  private String _label;
  private String _actionType;
  private URL _associatedURL;
  private int _type = -1;

  ActionNode(StrutsConfigNode configNode)
  {
    _configNode = configNode;
  }

  public String getShortLabel()
  {
    return _label;
  }

  void setShortLabel(String label)
  {
    _label = label;
  }

  void setActionType(String actionType)
  {
    _actionType = actionType;
  }

  void setAssociatedURL(URL associatedURL)
  {
    _associatedURL = associatedURL;
  }

  void setType(int type)
  {
    _type = type;
  }

  public void menuWillShow(ContextMenu popup)
  {
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    Element element = context != null ? context.getElement() : null;
    if (!(element instanceof ActionNode) || ((ActionNode) element)._associatedURL == null)
    {
      return false;
    }
    EditorManager.getEditorManager().openDefaultEditorInFrame(((ActionNode) element)._associatedURL);
    return true;
  }
}
