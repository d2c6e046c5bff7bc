package oracle.toplink.uitools;

import java.awt.event.ActionEvent;

/**
 * Event sent by a {@link DropDownButton} when an entry of its drop-down menu
 * is chosen: the index of the entry and the entry itself.
 */
public class DropDownActionEvent extends ActionEvent
{
	private final int index;
	private final Object item;

public DropDownActionEvent(Object source, String command, int index, Object item)
{
	super(source, ACTION_PERFORMED, command);
	this.index = index;
	this.item = item;
}

public int getIndex()
{
	return index;
}

public Object getItem()
{
	return item;
}
}
