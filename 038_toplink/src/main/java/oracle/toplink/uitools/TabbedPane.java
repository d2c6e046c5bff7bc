package oracle.toplink.uitools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A tabbed pane is a container of multiple visual tabs that each has an icon, a title, a tool tip text, 
 * an enabled and a visible aspect and a view component. Only one tab can be selected at a time and the 
 * others are hidden. To enable a quicker access to the information contained in a tab, the icon has to 
 * be meaningful.
 * <p>
 * A tabbed pane allows the same functionality as the javax.swing.JTabbedPane but provides additional 
 * functionality:
 * <ul>
 *   <li>Visible/hidden tab support</li>
 *   <li>Notification when a tab is about to be selected and when it becomes selected</li>
 *   <li>Notification when tabs are added or removed</li>
 * </ul>
 */
public class TabbedPane extends JTabbedPane implements ITabbedPane
{
	/** The index of the selected tab */
	private int internalSelectedIndex;
/** Flag preventing re-entry into the setSelectedIndexImp() method */

	private boolean locked;
/** The flag indicating if the tabbed pane can fire listener notifications */

	private boolean notifyListenersAllowed;
/** The property change listener hooked to each tabs of this tabbed pane */

	private PropertyChangeListener tabPropertyChangeListener;
/** The ordered list of tabs known by this tabbed pane */

	private Vector tabs;
/** The ID used to retrieve a topic from a help set */

	private String topicID;
	
	/** The property name for selection changes */
	public static final String SELECTED_INDEX_CHANGED_PROPERTY = "selectedIndex";

	/** Event type indicating that tabs were added in the interval from index0 to index1 */
	public static final int TAB_INTERVAL_ADDED = 0;

	/** Event type indicating that tabs were removed in the interval from index0 to index1 */
	public static final int TAB_INTERVAL_REMOVED = 1;
	
	/** A cached reference to the {@link oracle.toplink.uitools.TabbedPaneSelectionListener} class */
	private static Class tabbedPaneSelectionListenerClass;
	
	/** A cached reference to the {@link javax.swing.event.ListDataListener} class */
	private static Class listDataListenerClass;

/**
 * Creates a tabbed pane with no tab. 
 */
public TabbedPane() 
{
	this.initialize();
}

/**
 * Returns the index of the tab in the tabbed pane that accept the given index according to the list 
 * composed of all of the tabs, visible and invisible.
 */

public int addInvisibleTabsToIndex(int tabIndex)
{
	// -1 means no selection and maps to itself.
	if (tabIndex == -1)
		return -1;
	
	int totalTabCount = this.getTotalTabCount();
	// Counts down the visible tabs still to pass. Once it goes negative, the tab at the given
	// visible index has been reached and realTabIndex stops growing. Example: for Visible, Hidden,
	// Visible, a tabIndex of 1 gives 2. A leading hidden tab maps index 0 to 1, and a tabIndex
	// equal to the visible count yields the total count.
	int visibleTabCount = tabIndex;
	int realTabIndex = 0;

	for (int index = 0; (index < totalTabCount) && (visibleTabCount >= 0); index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isVisible())
			visibleTabCount --;
		
		if (visibleTabCount >= 0)
			realTabIndex ++;
	}
	
	return realTabIndex;
}
/**
 * Adds the given listener for notification when a change occurs in the tabbed pane.
 * 
 * @param listener javax.swing.event.ListDataListener
 */
public void addListDataListener(ListDataListener listener)
{
	if (listener != null) 
	{
		EventListenerList listenerList = this.getListeners();
		// The class is looked up once and cached in a static field. These listeners share
		// JComponent's listenerList, keyed by that class. Null listeners are ignored.
		listenerList.add(listDataListenerClass == null ? (listDataListenerClass = TabbedPane.loadClass("javax.swing.event.ListDataListener")) : listDataListenerClass, listener);
	}
}
/**
 * Inserts the given tab at the specified location in the tabbed pane and listens to the property
 * changes of the inserted tab. If the insert was successful, the tabbed pane fires a contents changed
 * event with the TAB_INTERVAL_ADDED type.
 * <p>
 * Note: This method is a shortcut to the {@link #insertTab(int, TabbedPaneTab) insert} method.
 * 
 * @param index The position within the list of all of the tabs managed by this tabbed pane
 * @param tab The tab to append
 * @return The added tab
 */
public TabbedPaneTab addTab(int index, TabbedPaneTab tab)
{
	return this.insertTab(index, tab);
}
/**
 * Appends a tab having the given properties and fires a contents changed event with the TAB_INTERVAL_ADDED type.
 * This method simply creates a new tab thanks to the given properties and calls the
 * {@link #insertTab(int, TabbedPaneTab) insert} method.
 *
 * @param title The label
 * @param icon The icon of the tab to be created and added
 * @param component The child component for the tab to be created and added
 * @return The created and added tab
 */
public TabbedPaneTab addTab(String title, Icon icon, JComponent component)
{
	TabbedPaneTab tab = new TabbedPaneTab(title, icon, component);
	return this.insertTab(this.getTotalTabCount(), tab);
}
/**
 * Appends a tab having the given properties. This tab will have no icon.
 * The tab is appended to the end of the tabbed pane. If the insert was successful, the tabbed pane
 * fires a contents changed event with the TAB_INTERVAL_ADDED type.
 * <p>
 * Note: This method simply creates a new tab thanks to the given properties and calls the
 * {@link #insertTab(int, TabbedPaneTab) insert} method.
 * 
 * @param title The label
 * @param component The child component for the tab to be appended
 * @return The added tab
 */
public TabbedPaneTab addTab(String title, JComponent component) 
{
	TabbedPaneTab tab = new TabbedPaneTab(title, component);
	return this.insertTab(this.getTotalTabCount(), tab);
}
/**
 * Appends the given tab and fires a contents changed event with the TAB_INTERVAL_ADDED type.
 * <p>
 * Note: This method is a shortcut to the {@link #insertTab(int, TabbedPaneTab) insert} method.
 * 
 * @param tab The tab to append
 * @return The added tab
 */
public TabbedPaneTab addTab(TabbedPaneTab tab) 
{
	return this.insertTab(this.getTotalTabCount(), tab);
}
/**
 * Adds the given listener for notification when a tab is about to be selected and when it has
 * been selected.
 */
public void addTabbedPaneSelectionListener(TabbedPaneSelectionListener listener)
{
	if (listener != null) 
	{
		EventListenerList listenerList = this.getListeners();
		listenerList.add(tabbedPaneSelectionListenerClass == null ? (tabbedPaneSelectionListenerClass = TabbedPane.loadClass("oracle.toplink.uitools.TabbedPaneSelectionListener")) : tabbedPaneSelectionListenerClass, listener);
	}
}
/**
 * Removes all of the tabs managed by this tabbed pane. If the clear was successfull, the tabbed pane
 * fires a contents changed event with the TAB_INTERVAL_REMOVED type.
 */
public void clearTabs()
{
	int count = this.getTotalTabCount();
	
	// An empty pane returns without firing a removal event.
	if (count == 0)
		return;		

	// The superclass holds only visible tabs, so it is emptied using its own count. Removing from
	// the last tab down keeps the remaining indices stable.
	int index = super.getTabCount();
	
	while (--index >= 0)
		super.removeTabAt(index);
	
	PropertyChangeListener listener = this.getTabPropertyChangeListener();
	
	index = count;
	
	while (--index >= 0)
	{
		TabbedPaneTab tab = (TabbedPaneTab) this.tabs.get(index);
		tab.setParent(null);
		tab.removePropertyChangeListener(listener);
	}

	this.tabs.clear();
	// One event covers the whole former range, from 0 to count - 1.
	this.fireIntervalRemoved(this, TAB_INTERVAL_REMOVED, 0, count - 1);		
}
/**
 * Returns the index of the tab behind the given index within the list managed by the tabbed pane
 * according to the visibility property of all of the tabs within the list from this tabbed pane.
 * <p>Example:<br>
 * Given values
 * <ul>
 *   <li>tab visibility = Visible, Not visible, Visible</li>
 *   <li>given index = 2</li>
 * </ul>
 * Result: 1
 * 
 * @see #getActualSelectedIndex()
 */
public int convertIndexToVisibleIndex(int tabIndex)
{
	// Subtracts one for each hidden tab before tabIndex. The tab at tabIndex itself is not
	// examined, so for a hidden tab the result is the slot it would take when shown. -1 comes back
	// unchanged, and tabIndex may equal the total count.
	int index = tabIndex;
	
	while (--index >= 0)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (!tab.isVisible())
			tabIndex --;
	}
	
	return tabIndex;
}
/** 
 * Creates the property change listener hooked to each tabs of this tabbed pane
 */
protected PropertyChangeListener createTabPropertyChangeListener()
{
	return new TabPropertyChangeHandler();
}
/**
 * Notifies the list data listeners that tabs have been added in the interval from index0 to index1.
 */

protected void fireIntervalAdded(Object source, int type, int index0, int index1) 
{
	// The event is built lazily, only once a listener is found, and the same instance is passed to
	// all of them. The other fire methods follow the same pattern.
	ListDataListener[] listDataListeners = (ListDataListener[]) this.getListeners(listDataListenerClass == null ? (listDataListenerClass = TabbedPane.loadClass("javax.swing.event.ListDataListener")) : listDataListenerClass);
	ListDataEvent listDataEvent = null;
	int index = listDataListeners.length;
	
	while(--index >= 0)
	{
		if (listDataEvent == null) 
			listDataEvent = new ListDataEvent(source, type, index0, index1); 
	
		listDataListeners[index].intervalAdded(listDataEvent);
	}
}
/**
 * Notifies the list data listeners that tabs have been removed in the interval from index0 to index1.
 */
protected void fireIntervalRemoved(Object source, int type, int index0, int index1) 
{
	ListDataListener[] listDataListeners = (ListDataListener[]) this.getListeners(listDataListenerClass == null ? (listDataListenerClass = TabbedPane.loadClass("javax.swing.event.ListDataListener")) : listDataListenerClass);
	ListDataEvent listDataEvent = null;
	int index = listDataListeners.length;
	
	while (--index >= 0) 
	{
		if (listDataEvent == null) 
			listDataEvent = new ListDataEvent(source, type, index0, index1);
	
		listDataListeners[index].intervalRemoved(listDataEvent);
	}
}
/** 
 * Sends notification that the given tab has been selected to every tabbed pane selection listener
 * of this tabbed pane. 
 */
protected void fireTabSelected(int tabIndex, int previousIndex, TabbedPaneTab tab)
{
	TabbedPaneSelectionListener[] tabbedPaneSelectionListeners = (TabbedPaneSelectionListener[]) this.getListeners(tabbedPaneSelectionListenerClass == null ? (tabbedPaneSelectionListenerClass = TabbedPane.loadClass("oracle.toplink.uitools.TabbedPaneSelectionListener")) : tabbedPaneSelectionListenerClass);
	TabbedPaneSelectionEvent e = null;
	int index = tabbedPaneSelectionListeners.length;
	
	while (--index >= 0)
	{
		if (e == null)
			e = new TabbedPaneSelectionEvent(TabbedPane.this, tabIndex, previousIndex, tab);
		
		tabbedPaneSelectionListeners[index].tabSelected(e);
	}
}
/** 
 * Sends notification that the given tab is about to be selected to every tabbed pane selection
 * listener of this tabbed pane. 
 */
protected void fireTabWillBecomeSelected(Object source, int tabIndex, int previousIndex, TabbedPaneTab tab)
{
	TabbedPaneSelectionListener[] tabbedPaneSelectionListeners = (TabbedPaneSelectionListener[]) this.getListeners(tabbedPaneSelectionListenerClass == null ? (tabbedPaneSelectionListenerClass = TabbedPane.loadClass("oracle.toplink.uitools.TabbedPaneSelectionListener")) : tabbedPaneSelectionListenerClass);
	TabbedPaneSelectionEvent e = null;
	int index = tabbedPaneSelectionListeners.length;
	
	while (--index >= 0)
	{
		if (e == null)
			e = new TabbedPaneSelectionEvent(TabbedPane.this, tabIndex, previousIndex, tab);
		
		tabbedPaneSelectionListeners[index].tabWillBecomeSelected(e);
	}
}
/**
 * Returns the index of the tab according to all of the visible and invisible tabs within the list in
 * the tabbed pane.
 * 
 * @see #addInvisibleTabsToIndex(int)
 */
public int getActualSelectedIndex()
{
	return this.addInvisibleTabsToIndex(this.getSelectedIndex());
}
/**
 * @return The ITabbedPane component represented by this instance, which is itself.
 */
public JComponent getComponent()
{
	return this;
}
/**
 * Return the index of the current selected tab.
 */
protected int getInternalSelectedIndex()
{
	return internalSelectedIndex;
}
/**
 * Returns a list of all of the event listeners added to this tabbed pane. 
 */
protected EventListenerList getListeners()
{
	return this.listenerList;
}
/**
 * Returns the next enabled tab following the one being represented by the given index. This
 * method search for enabled tabs within the list of possible tabs for this tabbed pane. Please be aware
 * that hidden tabs are included in this search.
 */
public TabbedPaneTab getNextEnabledTab(int tabIndex)
{
	int count = this.getTotalTabCount();
	
	// Starts after tabIndex; -1 searches from the first tab. Hidden tabs are included.
	for (int index = tabIndex + 1; index < count; index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isEnabled())
			return tab;
	}
	
	return null;
}
/**
 * Returns the index of the next enabled tab following the one being represented by the given index. This
 * method search for enabled tabs within the list of possible tabs for this tabbed pane. Please be aware
 * that hidden tabs are included in this search.
 */
public int getNextEnabledTabIndex(int tabIndex)
{
	int count = this.getTotalTabCount();
	
	for (int index = tabIndex + 1; index < count; index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isEnabled())
			return index;
	}
	
	return -1;
}
/**
 * Iterates from the current tab index to the next one until it finds a tab which is visible and enabled.
 * If none is found after the given index, this method searches backwards from the given index.
 *
 * @param tabIndex The current tab index to indicate from where to begin searching
 * @return The next selectable tab if successful; null otherwise
 * @see #getNextVisibleTab
 */
public TabbedPaneTab getNextSelectableTab(int tabIndex)
{
	int size = this.getTotalTabCount();
	
	for (int index = tabIndex + 1; index < size; index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isVisible() && tab.isEnabled())
		    return tab;
	}
	
	// Falls back to searching backwards, so null means there is no visible, enabled tab other than
	// the one at tabIndex. The starting tab is never returned.
	return this.getPreviousSelectableTab(tabIndex);
}
/**
 * Iterates from the current tab index to the next one until it finds a tab which is visible and enabled.
 * If none is found after the given index, this method searches backwards from the given index.
 *
 * @param tabIndex The current tab index to indicate from where to begin searching
 * @return The index of the next tab if successful; -1 otherwise
 * @see #getNextVisibleTab
 */
public int getNextSelectableTabIndex(int tabIndex)
{
	int size = this.getTotalTabCount();
	
	for (int index = tabIndex + 1; index < size; index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isVisible() && tab.isEnabled())
		    return index;
	}
	
	// As in getNextSelectableTab, -1 means there is no visible, enabled tab other than the
	// starting one.
	return this.getPreviousSelectableTabIndex(tabIndex);	
}
/**
 * Returns the next visible tab following the one being represented by the given index. This
 * method search for visible tabs within the list of possible tabs for this tabbed pane.
 */
public TabbedPaneTab getNextVisibleTab(int tabIndex)
{
	int count = this.getTotalTabCount();
	
	for (int index = tabIndex + 1; index < count; index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isVisible())
			return tab;
	}
	
	return null;
}
/**
 * Returns the index of the next visible tab following the one being represented by the given index. This
 * method search for visible tabs within the list of possible tabs for this tabbed pane.
 */
public int getNextVisibleTabIndex(int tabIndex)
{
	int count = this.getTotalTabCount();
	
	for (int index = tabIndex + 1; index < count; index++)
	{
		TabbedPaneTab tab = this.getTab(index);
		
		if (tab.isVisible())
			return index;
	}
	
	return -1;
}
/**
 * Returns the previous enabled tab preceding the one being represented by the given index. This
 * method search for enabled tabs within all of the possible tabs for this tabbed pane. Please be aware
 * that hidden tabs are included in this search.
 */
public TabbedPaneTab getPreviousEnabledTab(int tabIndex)
{
	int index = tabIndex;
	TabbedPaneTab tab;
	
	// The index is decremented before the first check, so the tab at tabIndex is skipped. Passing
	// the total count searches from the last tab.
	do
		if (--index < 0)
			return null;
		else
			tab = this.getTab(index);
	while (!tab.isEnabled());
	
	return tab;
}
/**
 * Returns the index of the previous enabled tab preceding the one being represented by the given index. This
 * method search for enabled tabs within all of the possible tabs for this tabbed pane. Please be aware
 * that hidden tabs are included in this search.
 */
public int getPreviousEnabledTabIndex(int tabIndex)
{
	int index = tabIndex;
	TabbedPaneTab tab;
	
	do
		if (--index < 0)
			return -1;
		else
			tab = this.getTab(index);
	while (!tab.isEnabled());
	
	return index;
}
/**
 * Iterates backwards from the given index until it finds a tab which is visible and enabled.
 *
 * @param tabAction The current tab index to indicate from where to begin searching
 * @return The previous selectable tab if successful; null otherwise
 * @see #getPreviousVisibleTab
 */
protected TabbedPaneTab getPreviousSelectableTab(int tabAction)
{
	int index = tabAction;
	TabbedPaneTab tab;
	
	do
		if (--index < 0)
			return null;
		else
			tab = this.getTab(index);
	while (!tab.isVisible() || !tab.isEnabled());
	
	return tab;
}
/**
 * Iterates backwards from the given index until it finds a tab which is visible and enabled.
 *
 * @param tabAction The current tab index to indicate from where to begin searching
 * @return The index of the previous tab if successful; -1 otherwise
 * @see #getPreviousVisibleTabIndex
 */
protected int getPreviousSelectableTabIndex(int tabAction)
{
	int index = tabAction;
	TabbedPaneTab tab;
	
	do
		if (--index < 0)
			return -1;
		else
			tab = this.getTab(index);
	while (!tab.isVisible() || !tab.isEnabled());
	
	return index;
}
/**
 * Returns the previous visible tab preceding the one being represented by the given index. This
 * method search for visible tabs within all of the possible tabs for this tabbed pane.
 */
public TabbedPaneTab getPreviousVisibleTab(int tabIndex)
{
	int index = tabIndex;
	TabbedPaneTab tab;
	
	do
		if (--index < 0)
			return null;
		else
			tab = this.getTab(index);
	while (!tab.isVisible());
	
	return tab;
}
/**
 * Returns the index of the previous visible tab preceding the one being represented by the given index. This
 * method search for visible tabs within all of the possible tabs for this tabbed pane.
 */
public int getPreviousVisibleTabIndex(int tabIndex)
{
	int index = tabIndex;
	TabbedPaneTab tab;
	
	do
		if (--index < 0)
			return -1;
		else
			tab = this.getTab(index);
	while (!tab.isVisible());
	
	return index;
}
/**
 * Returns the currently selected tab.
 */
public TabbedPaneTab getSelectedTab()   
{ 
	// The superclass selection is a visible index; it is mapped into the full list before the
	// lookup.
	int index = this.getActualSelectedIndex();
	
	if (index != -1)
		return (TabbedPaneTab) this.getTabsImp().get(index);
	else
		return null;
}
/**
 * Returns the tab having the given index. Note that the invisible tabs are included into this list.
 */
public TabbedPaneTab getTab(int index) 
{
	return (TabbedPaneTab) this.getTabsImp().get(index);
}
/**
 * Returns the bounding rectangle of the tab at index.
 * 
 * @param index - the index of the tab for which the bounding rectangle is to be returned
 * @return the bounding rectangle of the given tab
 */
public Rectangle getTabBounds(int index) 
{
	return this.getUI().getTabBounds(this, index);	
}
/**
 * Returns the index of the given tab within the tabbed pane.
 */
public int getTabIndex(TabbedPaneTab tab)
{
	return this.getTabsImp().indexOf(tab);
}
/**
 * Returns the property change listener hooked to each tabs of this tabbed pane
 */
protected PropertyChangeListener getTabPropertyChangeListener()
{
	// Created lazily, once, and shared by all tabs. This way removeTab and clearTabs detach the
	// same instance that insertTab attached.
	if (this.tabPropertyChangeListener == null)
		this.tabPropertyChangeListener = this.createTabPropertyChangeListener();
	
	return this.tabPropertyChangeListener;
}
/**
 * Returns a list of all of the tabs, both visible and invisible (at the same time) that this
 * tabbed pane manages.
 */
public List getTabs()
{
	// Returns a copy, so callers can change it without affecting the pane; tabs() iterates the
	// same kind of copy.
	return (Vector) this.getTabsImp().clone();	
}
/**
 * Returns a reference on the implementation list of the tabs. Modifying the content of the list
 * is not recommended. If the caller doesn't want to modify it then do not use this method;
 * use {@link #getTabs()} instead.
 */
protected Vector getTabsImp()
{
	return this.tabs;
}
/**
 * Returns the ID that is used by a help set to open the help on this tabbed pane. If no ID was set,
 * this method retrieves the ID of the currently selected tab.
 */
public String getTopicID()
{
	// Without an explicit ID, the selected tab's ID is used; the result is null if nothing is
	// selected either.
	if ((this.topicID == null) && (this.getSelectedIndex() != -1))
		return this.getSelectedTab().getTopicID();
	else	
		return this.topicID;
}
/**
 * returns the count of tabs known by this tabbed pane. Note that the invisible tabs are included
 * into this list.
 * 
 * @see #getTabCount()
 */
public int getTotalTabCount() { return this.getTabsImp().size(); }
/**
 * returns the count of tabs that are visible within this tabbed pane.
 * 
 * @see #getTabCount()
 */
public int getVisibleTabCount()
{
	int count = 0;
	
	for (Iterator iter = this.tabs(); iter.hasNext(); )
		if (((TabbedPaneTab) iter.next()).isVisible())
			count++;
			
	return count;
}
/**
 * returns the first tab index with a given title. If the title is not found, return -1.
 */
public int indexOfTab(String title)
{
	if (title == null)
		title = "";
		
	// Loops over visible indices and maps each one to the full list. A null title is matched as an
	// empty one.
	for (int index = 0; index < this.getTabCount(); index++)
	{
		int realSelectedIndex = this.addInvisibleTabsToIndex(index);
		TabbedPaneTab tab = this.getTab(realSelectedIndex);
		String tabTitle = tab.getText();
		
		if (title.equals(tabTitle))
		{
			if (tab.isVisible())
				return index;
			else
				return 0;
		}	
	}
	
	return -1;
}
/**
 * Initializes this tabbed pane instance: creates the tab list, resets the selection and sets the
 * tab placement and layout policy.
 */
protected void initialize()
{
	this.tabs = new Vector();
	// Matches an empty JTabbedPane, whose selected index is -1.
	this.setInternalSelectedIndex(-1);
	this.setTabPlacement(JTabbedPane.TOP);
	// Routes selection changes made on the superclass into setSelectedIndexImp.
	this.addChangeListener(new ChangeHandler());
	this.setNotifyListenersAllowed(true);
	this.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
}
/**
 * Inserts the given tab at the specified location in the tabbed pane and listens to the property
 * changes of the inserted tab. If the insert was successful, the tabbed pane fires a contents changed
 * event with the TAB_INTERVAL_ADDED type.
 * 
 * @param index The position within the list of all of the tabs managed by this tabbed pane
 * @param tab The tab to append
 * @return The added tab
 */
public TabbedPaneTab insertTab(int index, TabbedPaneTab tab)
{
	// The index counts hidden tabs; an index equal to the total count appends. A null tab throws
	// NullPointerException at setParent.
	if (index > this.getTotalTabCount())
		throw new IndexOutOfBoundsException("The index is out of bound: " + index + " > " + this.getTotalTabCount());
	else if (index < 0)
		throw new IndexOutOfBoundsException("The index is out of bound: " + index + " < 0");
	
	tab.setParent(this);
	tab.addPropertyChangeListener(this.getTabPropertyChangeListener());
	// The tab enters the full list before the superclass insert. A state change fired by that
	// insert is then handled by ChangeHandler with indices mapped over a list that already holds
	// the tab.
	this.getTabsImp().add(index, tab);
	// Listeners receive the full-list index before the tab appears in the superclass. Hidden tabs
	// get the event too but never reach the superclass.
	this.fireIntervalAdded(this, TAB_INTERVAL_ADDED, index, index);
	
	if(tab.isVisible())
	{
		index = this.convertIndexToVisibleIndex(index);
		super.insertTab(tab.getText(), tab.getIconResource().getSmallIcon(), tab.getView(), tab.getToolTipText(), index);
	}
	
	return tab;
}
/**
 * Inserts a tab having the given properties at the specified location in
 * the tabbed pane. If the insert was successfull, the tabbed pane fires a contents changed
 * event with the TAB_INTERVAL_ADDED type.
 * <p>
 * Note: This method simply creates a new tab thanks to the given properties and calls the
 * {@link #insertTab(int, TabbedPaneTab) insert} method. A component that is not a JComponent
 * is wrapped into a panel.
 */
public void insertTab (String title, Icon icon, Component component, String tip, int index)
{
	// This overrides JTabbedPane.insertTab, which the inherited addTab overloads call. Tabs added
	// through the inherited API are therefore also wrapped in a TabbedPaneTab and tracked here.
	// Here the index counts hidden tabs.
	JComponent view;
	
	if (component instanceof JComponent)
		view = (JComponent) component;
	else
	{
		view = new JPanel(new BorderLayout());
		view.add(component, BorderLayout.CENTER);
	}		
	
	TabbedPaneTab tab = new TabbedPaneTab(title, icon, view);
	tab.setToolTipText(tip);
	this.insertTab(index, tab);
}
/**
 * Returns whether the selection update is locked against re-entry.
 */
protected boolean isLocked()
{
	return locked;
}
/**
 * Returns the flag indicating if the tabbed pane can fire listener notifications.
 */
protected boolean isNotifyListenersAllowed()
{
	return notifyListenersAllowed;
}
/**
 * Returns whether the tab is enabled or not for a given tab index. The tab is returned thanks
 * to the give index; no process is made to protect the caller against hiden tabs. 
 * 
 * @see #isEnabledAt(int)
 */
public boolean isTabEnabled(int index)
{
	// The index counts hidden tabs.
	if (index < 0 || index >= this.getTotalTabCount())
			throw new IndexOutOfBoundsException("The index "+ index + " is out of range: [0, " + this.getTotalTabCount() + "]");

	return this.getTab(index).isEnabled();
}
/**
 * Returns whether the tab is visible or not for a given tab index. The tab is returned thanks
 * to the give index; no process is made to protect the caller against hiden tabs. 
 * 
 * @see #isEnabledAt(int)
 */
public boolean isTabVisible(int index)
{
	if (index < 0 || index >= this.getTotalTabCount())
			throw new IndexOutOfBoundsException("The index "+ index + " is out of range: [0, " + this.getTotalTabCount() + "]");

	return this.getTab(index).isVisible();
}
/**
 * Removes the given listener from the notified listener list for change made in this tabbed pane. 
 */
public void removeListDataListener(ListDataListener listener)
{
	EventListenerList listenerList = this.getListeners();
	listenerList.remove(listDataListenerClass == null ? (listDataListenerClass = TabbedPane.loadClass("javax.swing.event.ListDataListener")) : listDataListenerClass, listener);	
}
/**
 * Removes a tab having the given index within the tabbed pane, stops listening to the property
 * changes of the removed tab and returns it. If the removal was successfull, the tabbed pane fires a contents changed
 * event with the TAB_INTERVAL_REMOVED type.
 * 
 * @param index The position within the list of all of the tabs managed by this tabbed pane
 * @return The removed tab
 */
public TabbedPaneTab removeTab(int index)
{
	if (index >= this.getTotalTabCount())
		throw new IndexOutOfBoundsException("The index is out of bound: " + index + " >= " + this.getTotalTabCount());
	else if (index < 0)
		throw new IndexOutOfBoundsException("The index is out of bound: " + index + " < 0");
	
	// Converted from the full index before removal. The superclass is touched only when the tab
	// was visible.
	int tabIndex = this.convertIndexToVisibleIndex(index);
	// Removed from the full list before the superclass, so a state change fired by
	// super.removeTabAt is mapped over the remaining tabs.
	TabbedPaneTab tab = (TabbedPaneTab) this.getTabsImp().remove(index);
	
	if (tab.isVisible())
		super.removeTabAt(tabIndex);
	
	tab.setParent(null);
	tab.removePropertyChangeListener(this.getTabPropertyChangeListener());
	this.fireIntervalRemoved(this, TAB_INTERVAL_REMOVED, index, index);
	
	return tab;
}
/**
 * If the focus is not within the tabbed pane and it has tabs, requests the focus for the view of the
 * selected tab, or of the first tab if none is selected; otherwise, the tabbed pane requests the focus.
 */
public void requestFocus()
{
	Component focusOwner = FocusManager.getCurrentKeyboardFocusManager().getFocusOwner(); 
	
	// Container.isAncestorOf returns false for a null focus owner, so when nothing owns the focus
	// it also goes to a tab view. Without a selection, the first tab in the full list is used.
	if ((!this.isAncestorOf(focusOwner)) && (this.getTabCount() > 0))
	{
		TabbedPaneTab tab = this.getSelectedTab();
		
		if (tab == null)
			tab = this.getTab(0);
			
		tab.getView().requestFocus();
	}
	else
		super.requestFocus();
}
/**
 * Removes the tab at index. After the component associated with index is removed,
 * all components with indices greater than index are decremented by one. 
 */
public void removeTabAt(int index) 
{
	// Overrides JTabbedPane. The index is taken in the full list, hidden tabs included.
	this.removeTab(index);
}
/**
 * Removes the given tab selection listener.
 */
public void removeTabbedPaneSelectionListener(TabbedPaneSelectionListener listener)
{
	EventListenerList listenerList = this.getListeners();
	listenerList.remove(tabbedPaneSelectionListenerClass == null ? (tabbedPaneSelectionListenerClass = TabbedPane.loadClass("oracle.toplink.uitools.TabbedPaneSelectionListener")) : tabbedPaneSelectionListenerClass, listener);	
}
/**
 * Sets the index of the currently selected tab.
 */
protected void setInternalSelectedIndex(int internalSelectedIndex) { this.internalSelectedIndex = internalSelectedIndex; }
/**
 * Sets whether the selection update is locked against re-entry.
 */
protected void setLocked(boolean locked) { this.locked = locked; }
/**
 * Sets the flag indicating if the tabbed pane can fire listener notifications.
 */
protected void setNotifyListenersAllowed(boolean notifyListenersAllowed) { this.notifyListenersAllowed = notifyListenersAllowed; }
/**
 * Sets the selected tab. Automatically updates the internal index of the selected tab and fire
 * a notification event to the listeners.
 * 
 * @param selectedIndex The index of the tab to select
 */
public void setSelectedIndex(int selectedIndex) 
{
	// The old index is the superclass's current visible selection.
	this.setSelectedIndexImp(this.getSelectedIndex(), selectedIndex, true);
}
/**
 * Every selection change ends here. The arguments are visible indices, as JTabbedPane uses them,
 * while the selection events carry indices into the full list that also counts hidden tabs. A call
 * made while locked returns at once. This is how the state change fired by super.setSelectedIndex
 * below is absorbed instead of notifying listeners a second time.
 */
protected void setSelectedIndexImp(int oldSelectedIndex, int selectedIndex, boolean updateSuperClass)
{
	if (this.isLocked())
		return;

	if (selectedIndex >= this.getTabCount())
		throw new IndexOutOfBoundsException("The selected index is out of bound: " + selectedIndex + " >= " + this.getTabCount());

	int realSelectedIndex = this.addInvisibleTabsToIndex(selectedIndex);

	// Nothing happens when the visible index is unchanged, so re-selecting the current tab fires
	// no event. A negative index clears the selection; otherwise the mapped tab must be visible.
	if ((oldSelectedIndex != selectedIndex) && ((selectedIndex <= - 1) || this.isTabVisible(realSelectedIndex)))
	{
		TabbedPaneTab tab = null;
		int oldRealSelectedIndex = this.addInvisibleTabsToIndex(oldSelectedIndex);
				
		if (selectedIndex > - 1)
			tab = this.getTab(realSelectedIndex);
		
		// The will-become-selected event goes out before the superclass switches, so listeners
		// still see the previous tab shown.
		if (this.isNotifyListenersAllowed())
			this.fireTabWillBecomeSelected(this, realSelectedIndex, oldRealSelectedIndex, tab);
		
		// False when called from ChangeHandler, where the superclass already holds the new index.
		if (updateSuperClass)
			if (!this.isLocked())
			{
				this.setLocked(true);
				super.setSelectedIndex(selectedIndex);
				this.setLocked(false);
			}
			
		// The old index has to be kept here because stateChanged arrives after the superclass
		// already reports the new one; ChangeHandler reads the previous value from this field.
		this.setInternalSelectedIndex(selectedIndex);
		// The property change carries visible indices and is sent even while notifications are
		// disallowed. Only the selection listener events depend on that flag.
		this.firePropertyChange(SELECTED_INDEX_CHANGED_PROPERTY, oldSelectedIndex, selectedIndex);
		
		if (this.isNotifyListenersAllowed())
				this.fireTabSelected(realSelectedIndex, oldRealSelectedIndex, tab);
	}	
}
/**
 * Selects the given tab if it is visible. A null tab clears the selection.
 */
public void setSelectedTab(TabbedPaneTab tab)
{
	// Check if the tab is visible
	if (tab != null && !tab.isVisible())
		return;
	
	// indexOf gives a full-list index, or -1 when this pane does not hold the tab, which clears
	// the selection. Either value is converted to a visible index for setSelectedIndex.
	int index = tab != null ? this.getTabsImp().indexOf(tab) : - 1;
	
	// Convert the given index into the equivalent visible index if tab is not null
	index = this.convertIndexToVisibleIndex(index);
	this.setSelectedIndex(index);
}
/**
 * Sets the Visible aspect of a given tab, showing or hiding it in the tabbed pane and updating
 * the selection accordingly.
 * 
 * @param index The index of the tab which visible aspect has to change
 * @param visible The new visible aspect
 */
public void setTabVisible(int index, boolean visible)
{
	if (index < 0 || index >= this.getTotalTabCount())
			throw new ArrayIndexOutOfBoundsException
							(	"The given index is out of bounds, index=" 
							+	index 
							+	", total tab count =" 
							+	this.getTotalTabCount()
							);

	TabbedPaneTab tab = this.getTab(index);
	boolean selectionChanged = false;
	int selectedIndex = this.getSelectedIndex();
	int selectedVisibleIndex = selectedIndex;
	// The visible slot the tab occupies, or would occupy once shown, skipping hidden tabs before
	// it. It is computed while the tab still carries its old visibility flag.
	int visibleIndex = this.convertIndexToVisibleIndex(index);
	
	// If the tab will become invisible and it is the currently selected tab, update the selection
	if (!visible && (selectedVisibleIndex == visibleIndex)) 
	{
		// The replacement is chosen while the tab is still in the superclass and still flagged
		// visible, so the conversion below counts it. Example: with three visible tabs and the
		// middle one selected and being hidden, the next selectable full index 2 converts to
		// visible index 2. That tab becomes selected before the middle one is removed. If no other
		// tab is selectable, -1 clears the selection.
		int nextSelectableIndex = this.getNextSelectableTabIndex(index);
		nextSelectableIndex = this.convertIndexToVisibleIndex(nextSelectableIndex);
		
		if (nextSelectableIndex != visibleIndex)
		{
			selectionChanged = true;
			this.setSelectedIndex(nextSelectableIndex);
		}
	}				

	// The superclass is changed at the visible slot computed above, so a tab being shown lands
	// where its place in the full list puts it among the visible tabs.
	if(visible)
		super.insertTab(tab.getText(), tab.getIconResource().getSmallIcon(), tab.getView(), tab.getToolTipText(), visibleIndex);
	else
		super.removeTabAt(visibleIndex);

	// If the tab becomes visible and it is the currently selected tab, update the selection
	if(visible && (selectedVisibleIndex == visibleIndex))
	{
		int nextSelectableIndex = this.getNextSelectableTabIndex(index);
		nextSelectableIndex = this.convertIndexToVisibleIndex(nextSelectableIndex);
		
		if(nextSelectableIndex != visibleIndex)
		{
			selectionChanged = true;
			this.setSelectedIndex(nextSelectableIndex);
		}
	}
	
	// Update the tab
	tab.setVisible(visible);
	
	// If a selection change already took place, leave
	if (selectionChanged)
		return;
	// Passing through -1 with notifications off makes the next call differ from the current index.
	// Listeners therefore receive will-become-selected and selected events for whatever tab now
	// occupies the slot, even though the visible index did not change. The property change for the
	// -1 step is still fired.
	if (selectedVisibleIndex == visibleIndex) {
		this.setNotifyListenersAllowed(false);
		this.setSelectedIndex(- 1);
		this.setNotifyListenersAllowed(true);
		this.setSelectedIndex(selectedVisibleIndex);
	} else if ((selectedVisibleIndex - 1 == visibleIndex)
		|| (selectedVisibleIndex > visibleIndex))
	{
		this.setNotifyListenersAllowed(false);
		this.setSelectedIndex(- 1);
		this.setNotifyListenersAllowed(true);
		this.setSelectedIndex(visible ? selectedVisibleIndex + 1 : selectedVisibleIndex - 1);		
	}
}
/**
 * Sets the ID that is used by a help set to open the help on this tabbed pane. 
 */
public void setTopicID(String topicID)
{
	this.topicID = topicID;
}
/**
 * Returns an iterator over a copy of all of the tabs, visible and invisible.
 */
public Iterator tabs()
{
	return this.getTabs().iterator();
}
/**
 * Backs the cached class lookups. A missing class surfaces as NoClassDefFoundError rather than a
 * checked exception.
 */
static Class loadClass(String className)
{
	try
	{
		return Class.forName(className);	
	}	
	catch (ClassNotFoundException cause)
	{
		throw new NoClassDefFoundError(cause.getMessage());
	}
}
protected class ChangeHandler implements ChangeListener
{
public void stateChanged(ChangeEvent e) 
{
	// Catches selection changes made on the superclass or its model without going through
	// setSelectedIndex. It is ignored while setSelectedIndexImp holds the lock.
	TabbedPane.this.setSelectedIndexImp(TabbedPane.this.getInternalSelectedIndex(), TabbedPane.this.getSelectedIndex(), false);
}
}
protected class TabPropertyChangeHandler implements PropertyChangeListener
{
public void propertyChange(PropertyChangeEvent e)
{
	String propertyName = e.getPropertyName();
	TabbedPaneTab tab = (TabbedPaneTab) e.getSource();
	// Position in the full list, hidden tabs included.
	int index = TabbedPane.this.getTabIndex(tab);
	// Position among the visible tabs, as the superclass setters expect.
	int visibleIndex = TabbedPane.this.convertIndexToVisibleIndex(index);
	// A hidden tab has no slot in the superclass; showing it reads its text, icon, view and tip.
	if (!tab.isVisible() && propertyName != "visible")
		return;
	
	if (propertyName == "enabled")
		TabbedPane.this.setEnabledAt(visibleIndex, tab.isEnabled());
	else if (propertyName == "iconResource")
		TabbedPane.this.setIconAt(visibleIndex, tab.getIconResource().getSmallIcon());	
	else if (propertyName == "text")
		TabbedPane.this.setTitleAt(visibleIndex, tab.getText());	
	else if (propertyName == "toolTipText")
		TabbedPane.this.setToolTipTextAt(visibleIndex, tab.getToolTipText());	
	else if (propertyName == "view")
		TabbedPane.this.setComponentAt(visibleIndex, tab.getView());
	else if (propertyName == "visible")
		TabbedPane.this.setTabVisible(index, tab.isVisible());	
}
}
}
