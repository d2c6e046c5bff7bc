package oracle.jdevimpl.uieditor;

import oracle.ide.palette.PaletteItem;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PaletteWindow;

/**
 * The palette tool chosen for the designer: the class of the component the next creation adds,
 * until the tool is used.
 */
public final class UIUtils
{
  private UIUtils()
  {
  }

  private static PaletteWindow palette()
  {
    PaletteManager mgr = PaletteManager.getPaletteManager();
    return (mgr != null) ? mgr.getPaletteWindow() : null;
  }

  /** The qualified class name of the item chosen on the palette, or null for the pointer. */
  public static String getToolName()
  {
    PaletteWindow palette = palette();
    PaletteItem item = (palette != null) ? palette.getSelectedItem() : null;
    return (item != null && !item.isPointer()) ? item.getClassName() : null;
  }

  /** The chosen tool has made its component: the palette goes back to the pointer. */
  public static void toolUsed()
  {
    PaletteWindow palette = palette();
    if (palette != null)
      palette.setSelectedItem(null);
  }
}
