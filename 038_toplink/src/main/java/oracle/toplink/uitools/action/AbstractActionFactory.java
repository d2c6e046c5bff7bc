package oracle.toplink.uitools.action;

import java.util.Hashtable;

import javax.swing.Action;

/**
 * The base of the action factories: a named set of actions, each registered
 * under its id with its class (or class name) and made the first time it is
 * asked for; the same action is handed out afterwards. Subclasses register
 * their actions in {@link #registerActions()}.
 */
public abstract class AbstractActionFactory implements ActionFactory
{
	private final Hashtable actions = new Hashtable();
	private String name;

public AbstractActionFactory()
{
	super();
	initialize();
	registerActions();
}

/**
 * A factory known by the name (e.g. "session").
 */
public AbstractActionFactory(String name)
{
	this();
	setName(name);
}

/**
 * The action registered under the id, or null.
 */
public Action getAction(String actionID)
{
	LazyAction action = (LazyAction) actions.get(actionID);
	return (action == null) ? null : action.getAction();
}

public String getName()
{
	return name;
}

protected void initialize()
{
}

public void registerAction(String actionID, Class actionClass)
{
	actions.put(actionID, new LazyAction(actionClass));
}

public void registerAction(String actionID, String actionClassName)
{
	actions.put(actionID, new LazyAction(actionClassName));
}

/**
 * Registers the actions of this factory.
 */
protected abstract void registerActions();

public void setName(String name)
{
	this.name = name;
}

public void registerAction(String actionID, LazyAction action)
{
	actions.put(actionID, action);
}

/**
 * The registered actions (not yet made), by id.
 */
protected Hashtable getActionMap()
{
	return actions;
}
}
