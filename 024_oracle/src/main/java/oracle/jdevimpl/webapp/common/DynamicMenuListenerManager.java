package oracle.jdevimpl.webapp.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.editor.WebAppEditor;

/**
 * The providers of the menu items the page editors add to their context menus for the current
 * selection (table, form, page properties ...).
 */
public final class DynamicMenuListenerManager
{
  private static final DynamicMenuListenerManager _sInstance = new DynamicMenuListenerManager();

  private final List _providers = new ArrayList();

  private DynamicMenuListenerManager()
  {
  }

  public static DynamicMenuListenerManager getInstance()
  {
    return _sInstance;
  }

  /** Adds provider once. */
  public synchronized void addProvider(DynamicMenuItemsProvider provider)
  {
    if (!_providers.contains(provider))
      _providers.add(provider);
  }

  /** The menu items every provider gives for the editor and context, in registration order. */
  public Collection gatherDynamicActions(WebAppEditor editor, Context context)
  {
    List providers;
    synchronized (this)
    {
      providers = new ArrayList(_providers);
    }
    List items = new ArrayList();
    for (Iterator i = providers.iterator(); i.hasNext();)
    {
      Collection c = ((DynamicMenuItemsProvider) i.next()).gatherDynamicActions(editor, context);
      if (c != null)
        items.addAll(c);
    }
    return items;
  }

  /** Gives the menu items (JMenuItems) of an editor's context menu for its context. */
  public interface DynamicMenuItemsProvider
  {
    Collection gatherDynamicActions(WebAppEditor editor, Context context);
  }
}
