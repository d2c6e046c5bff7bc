package oracle.toplink.uitools;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

/**
 * Shows the wait cursor over the attached windows while work is running.
 * <code>show</code> and <code>hide</code> nest: the wait cursor goes away
 * with the last <code>hide</code>, or at once with <code>hideCompletely</code>.
 */
public final class WaitCursor
{
	private static final Vector windows = new Vector();
	private static int count;

private WaitCursor()
{
	super();
}

/**
 * Attaches a window; it shows the wait cursor while one is shown.
 */
public static synchronized void attach(Component window)
{
	if ((window == null) || windows.contains(window))
		return;
	windows.add(window);
	if (count > 0)
		window.setCursor(CursorConstants.WAIT_CURSOR);
}

public static synchronized void detach(Component window)
{
	if (windows.remove(window) && (count > 0))
		window.setCursor(CursorConstants.DEFAULT_CURSOR);
}

public static synchronized void hide()
{
	if (count == 0)
		return;
	count--;
	if (count == 0)
		update(CursorConstants.DEFAULT_CURSOR);
}

public static synchronized void hideCompletely()
{
	if (count == 0)
		return;
	count = 0;
	update(CursorConstants.DEFAULT_CURSOR);
}

public static synchronized void show()
{
	count++;
	if (count == 1)
		update(CursorConstants.WAIT_CURSOR);
}

private static void update(java.awt.Cursor cursor)
{
	for (Iterator iter = windows.iterator(); iter.hasNext(); )
		((Component) iter.next()).setCursor(cursor);
}
}
