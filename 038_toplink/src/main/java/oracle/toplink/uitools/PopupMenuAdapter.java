package oracle.toplink.uitools;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A popup menu listener whose methods do nothing; subclasses override those
 * they need.
 */
public abstract class PopupMenuAdapter implements PopupMenuListener
{
public void popupMenuCanceled(PopupMenuEvent e)
{
}

public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
{
}

public void popupMenuWillBecomeVisible(PopupMenuEvent e)
{
}
}
