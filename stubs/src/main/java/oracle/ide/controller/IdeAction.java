// Stand-in for the IDE host's command action: a Swing action for a command id; its controllers decide its state and run it.
package oracle.ide.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.ArrayResourceBundle;

public class IdeAction extends oracle.ide.controls.ToggleAction
{
  /** Client property of a menu or popup that holds the Context its actions run in. */
  public static final String CONTEXT_PROPERTY = "oracle.ide.Context";

  private static final Map<Integer, IdeAction> actions = new HashMap<Integer, IdeAction>();

  private final int commandId;
  private String command;
  private final String category;
  private final Object data;
  private final List<Controller> controllers = new ArrayList<Controller>();

  protected IdeAction(int commandId, String command, String name, String category,
                      Integer mnemonic, Icon icon, Object data, boolean enabled)
  {
    super(name, icon);
    this.commandId = commandId;
    this.command = command;
    this.category = category;
    this.data = data;
    // the IDE's actions also give their data as the value "UserData"
    if (data != null)
      putValue("UserData", data);
    if (mnemonic != null)
      putValue(MNEMONIC_KEY, mnemonic);
    setEnabled(enabled);
  }

  /** The host reads an '&' in a name as the mark of its mnemonic: the name shows without it, its letter is the mnemonic. */
  public void putValue(String key, Object value)
  {
    int mark = NAME.equals(key) && value instanceof String ? mnemonicMark((String) value) : -1;
    if (mark >= 0)
    {
      String name = (String) value;
      if (super.getValue(MNEMONIC_KEY) == null)
        super.putValue(MNEMONIC_KEY, Integer.valueOf(Character.toUpperCase(name.charAt(mark + 1))));
      value = name.substring(0, mark) + name.substring(mark + 1);
    }
    super.putValue(key, value);
  }

  /** Where the '&' marking name's mnemonic stands, or -1. */
  static int mnemonicMark(String name)
  {
    int i = name == null ? -1 : name.indexOf('&');
    return i >= 0 && i < name.length() - 1 && name.charAt(i + 1) != '&' ? i : -1;
  }

  /** The action of a command id, created with the command's name when there is none yet. */
  public static IdeAction get(int commandId)
  {
    IdeAction action = find(commandId);
    if (action != null)
      return action;
    action = get(commandId, null, Ide.findCmdName(commandId), null, null, null, null, true);
    action.nameFromCommandId = true;
    return action;
  }

  /** The action of a command id; the first call creates it from the arguments, later calls return it. */
  public static synchronized IdeAction get(int commandId, String command, String name, String category,
                                           Integer mnemonic, Icon icon, Object data, boolean enabled)
  {
    IdeAction action = actions.get(commandId);
    if (action == null)
    {
      action = new IdeAction(commandId, command, name, category, mnemonic, icon, data, enabled);
      actions.put(commandId, action);
    }
    return action;
  }

  /** As above, with the icon taken from the bundle entry iconKey. */
  public static IdeAction get(int commandId, String command, String name, String category,
                              Integer mnemonic, ArrayResourceBundle bundle, int iconKey, Object data,
                              boolean enabled)
  {
    Icon icon = bundle != null ? bundle.getIconImpl(iconKey) : null;
    return get(commandId, command, name, category, mnemonic, icon, data, enabled);
  }

  /** The action of a command id, or null. */
  public static synchronized IdeAction find(int commandId)
  {
    return actions.get(commandId);
  }

  public int getCommandId()
  {
    return commandId;
  }

  /** The command class name given at creation, or null. */
  public String getCommand()
  {
    return command;
  }

  public String getCategory()
  {
    return category;
  }

  public Object getData()
  {
    return data;
  }

  /** Adds a controller once; controllers are asked in the order added. */
  public synchronized void addController(Controller controller)
  {
    if (controller != null && !controllers.contains(controller))
      controllers.add(controller);
  }

  public synchronized void removeController(Controller controller)
  {
    controllers.remove(controller);
  }

  /** The first controller, or null. */
  public synchronized Controller getController()
  {
    return controllers.isEmpty() ? null : controllers.get(0);
  }

  private synchronized List<Controller> controllers()
  {
    List<Controller> all = new ArrayList<Controller>(controllers);
    if (original != null)
      for (Controller c : original.controllers())
        if (!all.contains(c))
          all.add(c);
    return all;
  }

  /** The action's controllers (a local copy's, then its original's), then the controller of context's view. */
  private static List<Controller> controllers(IdeAction action, Context context)
  {
    List<Controller> all = action.controllers();
    Controller viewController = context != null && context.getView() != null ? context.getView().getController() : null;
    if (viewController != null && !all.contains(viewController))
      all.add(viewController);
    return all;
  }

  /** Lets the controllers set the state for context; true when one answered. */
  public boolean updateAction(Context context)
  {
    for (Controller c : controllers(this, context))
      if (c.update(this, context))
        return true;
    return false;
  }

  /** Updates the action for context and, when it is enabled, hands it to the first controller that handles it. */
  public boolean performAction(Context context)
  {
    updateAction(context);
    if (!isEnabled())
      return false;
    for (Controller c : controllers(this, context))
      if (c.handleEvent(this, context))
        return true;
    return false;
  }

  public boolean performAction()
  {
    return performAction(Context.newIdeContext());
  }

  /** Runs in the context of the popup or menu the source sits in, else in the IDE's current context. */
  public void actionPerformed(ActionEvent e)
  {
    performAction(contextOf(e == null ? null : e.getSource()));
  }

  private static Context contextOf(Object source)
  {
    Component c = source instanceof Component ? (Component) source : null;
    while (c != null)
    {
      if (c instanceof JComponent)
      {
        Object context = ((JComponent) c).getClientProperty(CONTEXT_PROPERTY);
        if (context instanceof Context)
          return (Context) context;
      }
      c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent();
    }
    return Context.newIdeContext();
  }

  public String toString()
  {
    return String.valueOf(getValue(NAME));
  }

  private final List<PropertyResolver> resolvers = new ArrayList<PropertyResolver>();

  /** Properties this action has no value for are asked of resolver. */
  public synchronized void addPropertyResolver(oracle.ideri.util.BundlePropertyResolver resolver)
  {
    resolvers.add(resolver);
  }

  public Object getValue(String key)
  {
    // the command's name stands in for a name only until a resolver gives one
    Object value = nameFromCommandId && NAME.equals(key) ? null : super.getValue(key);
    if (value != null)
      return value;
    synchronized (this)
    {
      for (PropertyResolver r : resolvers)
      {
        value = r.get(key);
        if (value != null)
          return value;
      }
    }
    if (!NAME.equals(key))
      return null;
    // the command's name: given as the name, or standing in for an action made without a label
    // (its bundle has no text)
    return nameFromCommandId ? super.getValue(key) : oracle.ide.Ide.findCmdName(commandId);
  }

  /** The class name of the command this action runs. */
  public void setCommand(String commandClass)
  {
    command = commandClass;
  }

  /** The checked state of a check-box or radio menu item. */
  public void setState(boolean state)
  {
    putValue(javax.swing.Action.SELECTED_KEY, Boolean.valueOf(state));
  }

  // the action of a command id named name with its mnemonic key (its controllers handle it)
  public static IdeAction get(int commandId, String name, Integer mnemonic)
  {
    return get(commandId, null, name, null, mnemonic, (Icon) null, null, true);
  }

  /** The action of a command id named name, run by the command class named command. */
  public static IdeAction get(int commandId, String command, String name)
  {
    return get(commandId, command, name, null, null, (Icon) null, null, true);
  }

  /** As the bundle-icon form, the command given as an object (a command, or null). */
  public static IdeAction get(int commandId, Object command, String name, String category,
                              Integer mnemonic, ArrayResourceBundle bundle, int iconKey, Object data,
                              boolean enabled)
  {
    return get(commandId, command == null ? null : command.getClass().getName(), name, category, mnemonic,
               bundle, iconKey, data, enabled);
  }

  /** As the bundle-icon form; a null iconKey means no icon. */
  public static IdeAction get(int commandId, String command, String name, String category,
                              Integer mnemonic, ArrayResourceBundle bundle, Integer iconKey, Object data,
                              boolean enabled)
  {
    Icon icon = bundle != null && iconKey != null ? bundle.getIconImpl(iconKey) : null;
    return get(commandId, command, name, category, mnemonic, icon, data, enabled);
  }

  /** The action a local copy was made from, or null. */
  private IdeAction original;

  /** A copy of this action for one view (its controllers added to the copy run before this action's). */
  public IdeAction newLocalAction(oracle.ide.view.View view)
  {
    IdeAction local = new IdeAction(getCommandId(), getCommand(), (String) getValue(NAME), getCategory(),
                                    (Integer) getValue(MNEMONIC_KEY), (Icon) getValue(SMALL_ICON), getData(), isEnabled());
    local.original = this;
    for (String key : new String[] { "Check" })
      local.putValue(key, getValue(key));
    return local;
  }

  public boolean getState()
  {
    return Boolean.TRUE.equals(getValue(javax.swing.Action.SELECTED_KEY));
  }

  /** As the bundle-icon form; iconKey is a bundle entry (Integer) or an image path beside the bundle class (String). */
  public static IdeAction get(int commandId, String command, String name, String category,
                              Integer mnemonic, ArrayResourceBundle bundle, Object iconKey, Object data,
                              boolean enabled)
  {
    Icon icon = null;
    if (bundle != null && iconKey instanceof Integer)
      icon = bundle.getIconImpl((Integer) iconKey);
    else if (bundle != null && iconKey instanceof String)
    {
      java.net.URL url = bundle.getClass().getResource((String) iconKey);
      icon = url != null ? new javax.swing.ImageIcon(url) : null;
    }
    return get(commandId, command, name, category, mnemonic, icon, data, enabled);
  }

  /** A copy of the command's action for one view. */
  public static IdeAction newLocalAction(int commandId, oracle.ide.view.View view)
  {
    return get(commandId).newLocalAction(view);
  }

  /** Lets the controllers set the state for the IDE's current context. */
  public boolean updateAction()
  {
    return updateAction(Context.newIdeContext());
  }

  /** Properties this action has no value for are asked of resolver. */
  public synchronized void addPropertyResolver(PropertyResolver resolver)
  {
    resolvers.add(resolver);
  }

  /** The action was made from its command id alone: its name is the command's until a resolver names it. */
  private boolean nameFromCommandId;

  /** Drops the action of the command id. */
  public static synchronized void remove(Integer commandId)
  {
    actions.remove(commandId);
  }

  // a controller for the action of a command id (the action made now if there is none yet)
  public static void addController(int commandId, Controller controller)
  {
    get(commandId).addController(controller);
  }
}
