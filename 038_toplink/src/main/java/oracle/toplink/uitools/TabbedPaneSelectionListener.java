package oracle.toplink.uitools;

import java.util.EventListener;

/**
 * A listener interface for dealing with tab selection events of a tabbed pane.
 */
public interface TabbedPaneSelectionListener  extends EventListener
{
	/**
	 * Invoked when a tab of a tabbed pane is about to be selected.
	 * 
	 * @param tse The TabbedPaneSelectionEvent which needs to be dealt
	 */
	public void tabWillBecomeSelected(TabbedPaneSelectionEvent tse);

	/**
	 * Invoked when the selected tab has changed within the tabbed pane.
	 * 
	 * @param tse The TabbedPaneSelectionEvent which needs to be dealt
	 */
	public void tabSelected(TabbedPaneSelectionEvent tse);
	
}
