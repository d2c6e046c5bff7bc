package oracle.toplink.uitools;

/**
 * An empty implementation of {@link TabbedPaneSelectionListener}; subclasses override only the
 * methods they need.
 */
public class TabbedPaneSelectionAdapter implements TabbedPaneSelectionListener
{
	/**
	 * Constructor for subclasses.
	 */
	public TabbedPaneSelectionAdapter()
	 {
	}

	/**
	 * Invoked when a tab of a tabbed pane is about to be selected.
	 * 
	 * @param e The TabbedPaneSelectionEvent which needs to be dealt
	 */
	public void tabWillBecomeSelected(TabbedPaneSelectionEvent e)
	{
	}

	/**
	 * Invoked when the selected tab has changed within the tabbed pane.
	 * 
	 * @param e The TabbedPaneSelectionEvent which needs to be dealt
	 */
	public void tabSelected(TabbedPaneSelectionEvent e)
	{
	}

}
