// Stand-in for the IDE host's component palette window: tells its listeners of the items chosen.
package oracle.ide.palette;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.docking.DockableWindow;

public abstract class PaletteWindow extends DockableWindow
{
  private final List<PaletteListener> listeners = new CopyOnWriteArrayList<PaletteListener>();

  public PaletteWindow(String viewId)
  {
    super(viewId);
  }

  private oracle.ide.controller.ContextMenu contextMenu;

  /** The palette's context menu (made on first use). */
  public synchronized oracle.ide.controller.ContextMenu getContextMenu()
  {
    if (contextMenu == null)
      contextMenu = new oracle.ide.controller.ContextMenu();
    return contextMenu;
  }

  /** The editor whose pages the palette shows: the current editor. */
  public oracle.ide.editor.Editor getEditor()
  {
    return oracle.ide.editor.EditorManager.getEditorManager().getCurrentEditor();
  }

  public void addPaletteListener(PaletteListener listener)
  {
    listeners.add(listener);
  }

  public void removePaletteListener(PaletteListener listener)
  {
    listeners.remove(listener);
  }

  private final List<ADAPaletteListener> adaListeners = new CopyOnWriteArrayList<ADAPaletteListener>();

  /** Listeners told when an item is chosen for the default place (from the keyboard). */
  public void addADAPaletteListener(ADAPaletteListener listener)
  {
    adaListeners.add(listener);
  }

  public void removeADAPaletteListener(ADAPaletteListener listener)
  {
    adaListeners.remove(listener);
  }

  /** An item chosen with the keyboard: each listener may create it at its default place. */
  public void fireDefaultCreate(PaletteEvent event)
  {
    for (ADAPaletteListener l : adaListeners)
      l.defaultCreate(event);
  }

  private PaletteItem selectedItem;

  /** The item chosen on the palette, or null for none (the pointer). */
  public synchronized PaletteItem getSelectedItem()
  {
    return selectedItem;
  }

  /** Chooses an item (null: the pointer) and tells the listeners. */
  public void setSelectedItem(PaletteItem item)
  {
    synchronized (this)
    {
      selectedItem = item;
    }
    PaletteEvent event = new PaletteEvent(this);
    for (PaletteListener l : listeners)
      l.selectionChanged(event);
  }
}
