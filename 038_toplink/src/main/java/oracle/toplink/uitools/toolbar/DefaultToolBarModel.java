/*
 * Keeps the tool bar's items in one list in display order and reports every add and remove to the
 * model data listeners with the changed index range and, for removals, the removed items. The
 * typed add, remove and indexOf overloads all work on the same list and differ only in the
 * argument type they accept. copy makes a model through createToolBarModelForCopy carrying the
 * name, component factory and items.
 */
package oracle.toplink.uitools.toolbar;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;

import oracle.toplink.uitools.action.LazyAction;

/**
 * The default tool bar model: the list of the tool bar's items (actions,
 * lazy actions, action names, components, separators and spaces). Each
 * change is reported to the model data listeners; the component factory
 * turns action names into components.
 */
public class DefaultToolBarModel extends AbstractToolBarModel
{
	/**
	 * Items of any accepted kind; duplicates are allowed, and indexOf and remove find the first
	 * one.
	 */
	private final Vector data = new Vector();
	private ComponentFactory componentFactory;

public DefaultToolBarModel()
{
	super();
}

public DefaultToolBarModel(String name)
{
	super(name);
}

public boolean add(Action action)
{
	return addItem(action);
}

public boolean add(LazyAction action)
{
	return addItem(action);
}

public boolean add(Component component)
{
	return addItem(component);
}

public boolean add(String actionName)
{
	return addItem(actionName);
}

public void add(int index, Action action)
{
	addItem(index, action);
}

public void add(int index, LazyAction action)
{
	addItem(index, action);
}

public void add(int index, Component component)
{
	addItem(index, component);
}

public void add(int index, String actionName)
{
	addItem(index, actionName);
}

public boolean addAll(Collection c)
{
	return addAll(getSize(), c);
}

public boolean addAll(int index, Collection c)
{
	// An empty collection changes nothing, fires no event and returns false.
	if (c.isEmpty())
		return false;
	data.addAll(index, c);
	// The event covers the inserted range: three items at index 2 report 2 to 4.
	fireIntervalAdded(this, index, index + c.size() - 1);
	return true;
}

private boolean addItem(Object item)
{
	// Appending at the current size always succeeds, so the boolean adds always return true.
	addItem(data.size(), item);
	return true;
}

private void addItem(int index, Object item)
{
	data.add(index, item);
	fireIntervalAdded(this, index, index);
}

public ToolBarModel copy()
{
	// createToolBarModelForCopy must return a DefaultToolBarModel or this cast fails.
	DefaultToolBarModel copy = (DefaultToolBarModel) createToolBarModelForCopy();
	copy.setName(getName());
	copy.setComponentFactory(getComponentFactory());
	// Items go straight into the copy's list, so filling it fires no events; the item objects are
	// shared between both models.
	copy.getData().addAll(data);
	return copy;
}

protected ToolBarModel createToolBarModelForCopy()
{
	return new DefaultToolBarModel();
}

public Object get(int index)
{
	return data.get(index);
}

public ComponentFactory getComponentFactory()
{
	return componentFactory;
}

/**
 * The live list of this model's items.
 */
protected Vector getData()
{
	return data;
}

public int getSize()
{
	return data.size();
}

public int indexOf(Action action)
{
	return data.indexOf(action);
}

public int indexOf(LazyAction action)
{
	return data.indexOf(action);
}

public int indexOf(Component component)
{
	return data.indexOf(component);
}

public int indexOf(Action action, int idx)
{
	return data.indexOf(action, idx);
}

public int indexOf(LazyAction action, int idx)
{
	return data.indexOf(action, idx);
}

public int indexOf(Component component, int idx)
{
	return data.indexOf(component, idx);
}

public Iterator iterator()
{
	// Iterates over a snapshot, so the model may change during iteration, and removing through
	// this iterator leaves the model as it is.
	return new ArrayList(data).iterator();
}

public Object remove(int index)
{
	Object item = data.remove(index);
	fireIntervalRemoved(this, index, index, Collections.singletonList(item));
	return item;
}

public boolean remove(Action action)
{
	return removeItem(action);
}

public boolean remove(LazyAction action)
{
	return removeItem(action);
}

public boolean remove(Component component)
{
	return removeItem(component);
}

public void remove(int fromIndex, int toIndex)
{
	// The range is inclusive; fromIndex past toIndex removes nothing and fires no event.
	if (fromIndex > toIndex)
		return;
	// The removed items are copied first because subList is a live view that clear empties.
	Collection removed = new ArrayList(data.subList(fromIndex, toIndex + 1));
	data.subList(fromIndex, toIndex + 1).clear();
	fireIntervalRemoved(this, fromIndex, toIndex, removed);
}

public void removeAll()
{
	// On an empty model this is remove(0, -1), which returns without an event.
	remove(0, data.size() - 1);
}

private boolean removeItem(Object item)
{
	// Only the first equal item is removed; false when none is found.
	int index = data.indexOf(item);
	if (index == -1)
		return false;
	remove(index);
	return true;
}

public void setComponentFactory(ComponentFactory componentFactory)
{
	this.componentFactory = componentFactory;
}
}
