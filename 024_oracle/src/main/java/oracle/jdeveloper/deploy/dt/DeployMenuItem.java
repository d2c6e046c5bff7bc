/*
 * A deployment command's IdeAction, its command id and a menu item for it, built once and exposed
 * as final public fields. Two constructors get the action from Deployment.createIdeAction; the
 * third takes it as given.
 */
package oracle.jdeveloper.deploy.dt;

import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * A deployment command: its IdeAction, the action's command id and a menu item that invokes it.
 */
public final class DeployMenuItem
{
  public final int id;
  public final IdeAction action;
  public final JMenuItem menuItem;

  public DeployMenuItem(String command, String label, IdeAction action)
  {
    this.action = action;
    // With an action, the id is the action's own command id; with a null action, the id is found
    // or created from the command string.
    this.id = (action != null) ? action.getCommandId() : Ide.findOrCreateCmdID(command);
    // A menu item built on the action takes its text and behaviour from the action; without one it
    // is a plain item showing label.
    this.menuItem = (action != null) ? new JMenuItem(action) : new JMenuItem(label);
  }

  public DeployMenuItem(String command, String label, Controller controller)
  {
    this(command, label, Deployment.createIdeAction(command, label, controller));
  }

  public DeployMenuItem(String command, String label)
  {
    this(command, label, Deployment.createIdeAction(command, label));
  }
}
