package oracle.toplink.uitools;

import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.toplink.uitools.help.HelpTopicID;

/**
 * This interface defines the API necessary to manipulate tabs. It enables
 * developers to write a new tabbed pane class from the ground up, or create
 * some other variant.
 */
public interface ITabbedPane extends HelpTopicID {


	/**
	 * Add the given tab and return it.
	 */
	TabbedPaneTab addTab(TabbedPaneTab tab);

	
	/**
	 * Add a tab with the given label and view and return it.
	 */
	TabbedPaneTab addTab(String label, JComponent view);

	
	/**
	 * Add a tab with the given label, icon and view and return it.
	 */
	TabbedPaneTab addTab(String label, Icon icon, JComponent view);

	
	/**
	 * Add the given tab at the given index and return it.
	 */
	TabbedPaneTab addTab(int index, TabbedPaneTab tab);


	/**
	 * Add the given listener to the listener list. The listener will receive
	 * any tab selection changes. This is part of the delegation responsibilities
	 * that a concrete ITabbedPane must have.
	 * 
	 * @param listener Once added to the list, the listener will receive any
	 * tab selection changes. Cannot be null.
	 */
	void addTabbedPaneSelectionListener(TabbedPaneSelectionListener listener);
	
	
	/**
	 * Clear all existing tabs.
	 */
	void clearTabs();


	/**
	 * Return the actual Component into which all the tabs are placed.
	 */
	JComponent getComponent();
	

	/**
	 * Return the index of the currently selected tab.
	 */
	int getSelectedIndex();

	
	/**
	 * Return the tab at the given index.
	 */
	TabbedPaneTab getTab(int index);


	/**
	 * Return the bounds of the tab at the given index.
	 */
	Rectangle getTabBounds(int index);


	/**
	 * Return the number of tabs in the tabbed pane.
	 */
	int getTabCount();


	/**
	 * Return the index for the given tab.
	 */
	int getTabIndex(TabbedPaneTab tab);

	
	/**
	 * Insert the given tab at the given index and return it.
	 */
	TabbedPaneTab insertTab(int index, TabbedPaneTab tab);


	/**
	 * Remove the given tab. The tab at that index is returned as a reference.
	 */
	TabbedPaneTab removeTab(int index);
	
	
	/**
	 * Remove the given listener from the listener list. The listener will no
	 * longer receive tab selection changes. This is part of the delegation
	 * responsibilities that a concrete ITabbedPane must have.
	 * 
	 * @param listener Once removed to the list, the listener will no longer
	 * receive any tab selection changes. Cannot be null.
	 */
	void removeTabbedPaneSelectionListener(TabbedPaneSelectionListener listener);


	/**
	 * Make the tab at the given index the selected tab.
	 */
	void setSelectedIndex(int index);

	
	/**
	 * Make the given tab the selected tab.
	 */
	void setSelectedTab(TabbedPaneTab tab);


	/**
	 * Return an Iterator of tabs contained in this tabbed pane.
	 * 
	 * @return iterator An iterator of TabbedPaneTab objects.
	 */
	Iterator tabs();
}
