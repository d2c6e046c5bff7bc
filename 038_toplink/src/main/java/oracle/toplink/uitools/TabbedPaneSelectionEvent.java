package oracle.toplink.uitools;

import java.util.EventObject;

/**
 * Event sent to {@link TabbedPaneSelectionListener}s when a tab of a
 * {@link TabbedPane} becomes selected.
 */
public class TabbedPaneSelectionEvent extends EventObject
{
	private final int tabIndex;
	private final int previousIndex;
	private final TabbedPaneTab tab;

public TabbedPaneSelectionEvent(Object source, int tabIndex, int previousIndex, TabbedPaneTab tab)
{
	super(source);
	this.tabIndex = tabIndex;
	this.previousIndex = previousIndex;
	this.tab = tab;
}

public TabbedPaneTab getTab()
{
	return tab;
}
}
