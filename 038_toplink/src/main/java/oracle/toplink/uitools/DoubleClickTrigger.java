package oracle.toplink.uitools;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Tells whether a mouse event ends a double click of the left button.
 */
public class DoubleClickTrigger
{
public DoubleClickTrigger()
{
	super();
}

public boolean isDoubleClick(MouseEvent event)
{
	return SwingUtilities.isLeftMouseButton(event) && (event.getClickCount() == 2);
}
}
