package oracle.jdevimpl.uieditor;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.ide.palette.PaletteEvent;
import oracle.ide.palette.PaletteItem;
import oracle.ide.palette.PaletteListener;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PaletteWindow;
import oracle.ide.view.View;

/**
   Listens to the palette and keeps the cursor of the registered Views in
   sync with the palette selection: a crosshair while a non-pointer item
   is selected, the default cursor otherwise.
*/
public final class CursorManager
  implements PaletteListener
{
  // null makes the components fall back to their
  // parent's cursor, restoring their default look...
  private static final Cursor DEFAULT = null;

  // used when a non-pointer item is selected in the palette
  private static final Cursor CROSSHAIR = new Cursor(Cursor.CROSSHAIR_CURSOR);

  /**
   * Single instance, created lazily under the getInstance lock.
   */
  private static CursorManager INSTANCE;
  
  private ArrayList views;
  private Cursor cursor;
  private PaletteWindow palette;

  {
    views = new ArrayList(5);
    cursor = DEFAULT;
  }

  // make thread-safe!
  public static synchronized CursorManager getInstance()
  {
    if (INSTANCE == null)
    {
      INSTANCE = new CursorManager();
    }

    return INSTANCE;
  }

  private CursorManager()
  {
    // ensure that we're bootstrapped w/ the correct state...
    PaletteManager mgr = PaletteManager.getPaletteManager();

    // Without a palette manager or window, the cursor stays at the default and no palette events
    // arrive.
    palette = (mgr != null) ? mgr.getPaletteWindow() : null;

    if (palette != null)
    {
      PaletteItem item = palette.getSelectedItem();

      if ((item != null) &&
          (!item.isPointer()))
      {
        cursor = CROSSHAIR;
      }
      // The listener is added once and never removed by this class.
      palette.addPaletteListener(this);
    }
  }

  /**
     Registration of a view within the canvas.
     
     @param view The view
  */
  public synchronized void registerView(View view)
  {
    // A view registered twice is kept once, and its cursor is set only on the first registration.
    if (!views.contains(view))
    {
      views.add(view);

      // make sure we're in tune...
      Component gui = view.getGUI();

      // A view without a GUI is still tracked and gets the cursor on the next update.
      if (gui != null)
      {
        gui.setCursor(cursor);
      }
    }
  }

  /**
     Unregisters a View that is no longer needed.

     @param view The view
   */
  public synchronized void unregisterView(View view)
  {
    if (views.contains(view))
    {
      Component gui = view.getGUI();

      if (gui != null)
      {
        // Restores the inherited cursor before the view is dropped, so it does not keep a
        // crosshair.
        gui.setCursor(DEFAULT);
      }
      views.remove(view);
    }
  }

  public Cursor getCursor()
  {
    return cursor;
  }

  /**
   Is called after a PaletteWindow is opened.
   */
  public void paletteOpened(PaletteEvent e)
  {
    // make sure we're in tune...
    if (palette != null)
    {
      // The cursor follows the palette's current selection, not the event. With no palette, the
      // previous cursor is kept.
      PaletteItem item = palette.getSelectedItem();

      if ((item != null) &&
          (!item.isPointer()))
      {
        cursor = CROSSHAIR;
      }
      else
      {
        cursor = DEFAULT;
      }
    }
    updateViews();
  }

  /**
     Is called when a PaletteWindow containing this PaletteListener is closed.
   */
  public void paletteClosed(PaletteEvent e)
  {
    // Once the palette is closed no item is active, so this is always the default.
    cursor = DEFAULT;
    updateViews();
  }

  /**
     Is called when a Palette Item is selected.
   */
  public void selectionChanged(PaletteEvent e)
  {
    // make sure we're in tune...
    if (palette != null)
    {
      PaletteItem item = palette.getSelectedItem();

      if ((item != null) &&
          (!item.isPointer()))
      {
        cursor = CROSSHAIR;
      }
      else
      {
        cursor = DEFAULT;
      }
    }
    updateViews();
  }
  
  // same handling as selectionChanged(...)
  public void itemPressed(PaletteEvent e)
  {
    // make sure we're in tune...
    if (palette != null)
    {
      PaletteItem item = palette.getSelectedItem();

      if ((item != null) &&
          (!item.isPointer()))
      {
        cursor = CROSSHAIR;
      }
      else
      {
        cursor = DEFAULT;
      }
    }
    updateViews();
  }

  /**
     Is called when sticky mode is activated.
   */
  public void stickyModeActivated(PaletteEvent e) {}


  /**
     Is called when sticky mode is deactivated.
   */
  public void stickyModeDeactivated(PaletteEvent e) {}

  /**
   Applies the current cursor to all registered views.
   */
  private synchronized void updateViews()
  {
    Iterator i = views.iterator();

    if (i != null)
    {
      while (i.hasNext())
      {
        // Views whose GUI is null are skipped.
        Component gui = ((View)i.next()).getGUI();

        // make sure we're in tune...
        if (gui != null)
        {
          gui.setCursor(cursor);
        }
      }
    }
  }
}
