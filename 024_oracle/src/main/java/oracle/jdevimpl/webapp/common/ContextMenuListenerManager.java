package oracle.jdevimpl.webapp.common;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

/**
 * The context-menu listeners of the web page editors (tables, forms, templates ...), reached
 * through one delegating listener that the editors' and the explorer's context menus hold.
 */
public final class ContextMenuListenerManager
{
  private static final ContextMenuListenerManager _sInstance = new ContextMenuListenerManager();

  private final CopyOnWriteArrayList _listeners = new CopyOnWriteArrayList();

  private final ContextMenuListener _delegatingListener = new ContextMenuListener()
  {
    public void menuWillShow(ContextMenu popup)
    {
      for (Iterator i = _listeners.iterator(); i.hasNext();)
        ((ContextMenuListener) i.next()).menuWillShow(popup);
    }

    public void menuWillHide(ContextMenu popup)
    {
      for (Iterator i = _listeners.iterator(); i.hasNext();)
        ((ContextMenuListener) i.next()).menuWillHide(popup);
    }

    /** The first listener that handles the default action ends the search. */
    public boolean handleDefaultAction(Context context)
    {
      for (Iterator i = _listeners.iterator(); i.hasNext();)
        if (((ContextMenuListener) i.next()).handleDefaultAction(context))
          return true;
      return false;
    }
  };

  private ContextMenuListenerManager()
  {
  }

  public static ContextMenuListenerManager getContextMenuListenerManager()
  {
    return _sInstance;
  }

  /** Adds listener once, after those added before. */
  public void addContextMenuListener(ContextMenuListener listener)
  {
    _listeners.addIfAbsent(listener);
  }

  /** The listener that hands each call on to the registered ones, in order. */
  public ContextMenuListener getDelegatingContextMenuListener()
  {
    return _delegatingListener;
  }
}
