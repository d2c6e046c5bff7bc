// Stand-in for the IDE's XML editor: the controller of an XML editor usage: maps IDE commands to the named actions of the active editor's component.
package oracle.bali.xml.gui.jdev;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;

public class XmlController implements Controller
{
  private final XmlUsage _usage;
  private final Map<Integer, String> _names = new HashMap<Integer, String>();

  public XmlController(XmlUsage usage, Object parent)
  {
    _usage = usage;
    initActionMappings();
  }

  /** Registers the controller of an editor usage (the context menu is the one its editors show); this stand-in keeps none. */
  public static void registerXmlController(XmlController controller, ContextMenu contextMenu)
  {
  }

  public XmlUsage getXmlUsage()
  {
    return _usage;
  }

  protected void initActionMappings()
  {
  }

  protected void registerActionMapping(String actionName, int commandId)
  {
    _names.put(Integer.valueOf(commandId), actionName);
  }

  protected void registerActionMapping(String actionName, int commandId, float section, float weight)
  {
    registerActionMapping(actionName, commandId);
  }

  /** The action name mapped to commandId, or null. */
  public String getActionName(int commandId)
  {
    return _names.get(Integer.valueOf(commandId));
  }

  protected View getJDevView(Context context)
  {
    return context == null ? null : context.getView();
  }

  /** The GUI of this controller's usage in the context's XML context, when it is the active one. */
  protected XmlGui getXmlGuiIfActive(Context context)
  {
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    return xmlContext == null ? null : xmlContext.getGui(_usage);
  }

  /** Runs the action of the view's component mapped to the command, when a GUI of the usage is active. */
  public boolean handleEvent(IdeAction action, Context context)
  {
    Action swingAction = findAction(action, context);
    if (swingAction == null)
      return false;
    swingAction.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionName(action.getCommandId())));
    return true;
  }

  public boolean update(IdeAction action, Context context)
  {
    if (getActionName(action.getCommandId()) == null)
      return false;
    Action swingAction = findAction(action, context);
    action.setEnabled(swingAction != null && swingAction.isEnabled());
    return true;
  }

  private Action findAction(IdeAction action, Context context)
  {
    String name = getActionName(action.getCommandId());
    if (name == null || getXmlGuiIfActive(context) == null)
      return null;
    View view = getJDevView(context);
    Component gui = view == null ? null : view.getGUI();
    return gui instanceof JComponent ? ((JComponent) gui).getActionMap().get(name) : null;
  }
}
